// Stand-in for Minecraft: the vanilla blocks the mod and the stand-in use, registered under minecraft:.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class Blocks {
    public static final Block AIR = register("air", new AirBlock(Properties.of().replaceable().noCollission().noLootTable().air()));
    public static final Block STONE = register("stone", new Block(Properties.of().mapColor(MapColor.STONE)
            .instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block BEDROCK = register("bedrock", new Block(Properties.of().mapColor(MapColor.STONE)
            .instrument(NoteBlockInstrument.BASEDRUM).strength(-1.0F, 3600000.0F).noLootTable()));
    public static final Block WATER = register("water", new LiquidBlock(Properties.of().mapColor(MapColor.WATER).replaceable()
            .noCollission().strength(100.0F).pushReaction(PushReaction.DESTROY).noLootTable().sound(SoundType.EMPTY)));
    public static final Block LAVA = register("lava", new LiquidBlock(Properties.of().mapColor(MapColor.FIRE).replaceable()
            .noCollission().randomTicks().strength(100.0F).lightLevel(state -> 15).pushReaction(PushReaction.DESTROY)
            .noLootTable().sound(SoundType.EMPTY)));
    public static final Block OAK_LOG = register("oak_log", new RotatedPillarBlock(Properties.of().mapColor(MapColor.WOOD)
            .strength(2.0F).sound(SoundType.WOOD)));
    public static final Block IRON_BLOCK = register("iron_block", new Block(Properties.of().mapColor(MapColor.METAL)
            .instrument(NoteBlockInstrument.IRON_XYLOPHONE).requiresCorrectToolForDrops().strength(5.0F, 6.0F).sound(SoundType.METAL)));
    public static final Block TNT = register("tnt", new TntBlock(Properties.of().mapColor(MapColor.FIRE).instabreak().sound(SoundType.GRASS)));
    public static final Block LEVER = register("lever", new LeverBlock(Properties.of().noCollission().strength(0.5F)
            .sound(SoundType.STONE).pushReaction(PushReaction.DESTROY)));
    public static final Block IRON_DOOR = register("iron_door", new DoorBlock(BlockSetType.IRON, Properties.of().mapColor(MapColor.METAL)
            .requiresCorrectToolForDrops().strength(5.0F).noOcclusion().pushReaction(PushReaction.DESTROY)));
    public static final Block REDSTONE_LAMP = register("redstone_lamp", new RedstoneLampBlock(Properties.of()
            .lightLevel(state -> state.getValue(RedstoneLampBlock.LIT) ? 15 : 0).strength(0.3F).sound(SoundType.GLASS)));
    public static final Block IRON_TRAPDOOR = register("iron_trapdoor", new TrapDoorBlock(BlockSetType.IRON, Properties.of()
            .mapColor(MapColor.METAL).requiresCorrectToolForDrops().strength(5.0F).noOcclusion()));
    public static final Block LIGHT_WEIGHTED_PRESSURE_PLATE = register("light_weighted_pressure_plate", new WeightedPressurePlateBlock(
            Properties.of().mapColor(MapColor.METAL).noCollission().strength(0.5F).pushReaction(PushReaction.DESTROY)));

    // The stone and deepslate kinds of the vanilla ores that the eight ore tags hold.
    public static final Block COAL_ORE = ore("coal_ore");
    public static final Block DEEPSLATE_COAL_ORE = ore("deepslate_coal_ore");
    public static final Block IRON_ORE = ore("iron_ore");
    public static final Block DEEPSLATE_IRON_ORE = ore("deepslate_iron_ore");
    public static final Block COPPER_ORE = ore("copper_ore");
    public static final Block DEEPSLATE_COPPER_ORE = ore("deepslate_copper_ore");
    public static final Block GOLD_ORE = ore("gold_ore");
    public static final Block DEEPSLATE_GOLD_ORE = ore("deepslate_gold_ore");
    public static final Block REDSTONE_ORE = ore("redstone_ore");
    public static final Block DEEPSLATE_REDSTONE_ORE = ore("deepslate_redstone_ore");
    public static final Block EMERALD_ORE = ore("emerald_ore");
    public static final Block DEEPSLATE_EMERALD_ORE = ore("deepslate_emerald_ore");
    public static final Block LAPIS_ORE = ore("lapis_ore");
    public static final Block DEEPSLATE_LAPIS_ORE = ore("deepslate_lapis_ore");
    public static final Block DIAMOND_ORE = ore("diamond_ore");
    public static final Block DEEPSLATE_DIAMOND_ORE = ore("deepslate_diamond_ore");

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }

    /**
     * Each ore here is a plain Block, so none drops experience and the redstone ores neither glow
     * nor tick, unlike Minecraft, where ores drop experience and redstone ore has its own block
     * class.
     */
    private static Block ore(String name) {
        boolean deepslate = name.startsWith("deepslate_");
        return register(name, new Block(Properties.of().mapColor(deepslate ? MapColor.DEEPSLATE : MapColor.STONE).requiresCorrectToolForDrops()
                .strength(deepslate ? 4.5F : 3.0F, 3.0F).sound(deepslate ? SoundType.DEEPSLATE : SoundType.STONE)));
    }
}
