/*
 * Declares the mod's blocks in one deferred register under the dimensionsintime namespace, with
 * each entry also getting a same-named BlockItem in ModItems.ITEMS through registerBlock.
 * Suppliers run only when the registry fires, after register attaches BLOCKS to the mod event bus;
 * the ITEMS register has to be attached by its own owner. Some suppliers read another block
 * through get(), so that block must already be registered when they run. Control blocks use
 * unbreakable, lootless settings, while the moon stone family shares plain stone settings.
 */
package org.lanlalio.dimensionsintime.block;

import java.util.function.Supplier;

import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.lanlalio.dimensionsintime.item.ModItems;

public class ModBlocks {
    /**
     * Block ids are formed as dimensionsintime:<name>, using the name passed to registerBlock.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("dimensionsintime");

    /**
     * Hardness -1 makes the block unbreakable in survival, 3600000 is the vanilla bedrock blast
     * resistance, noLootTable gives no drops, and noOcclusion stops it hiding neighbour faces,
     * which the small lever shape needs.
     */
    public static final DeferredBlock<Block> MAIN_LEVER_BLOCK = registerBlock("main_lever",
            () -> new MainLeverBlock(BlockBehaviour.Properties.of().strength(-1,3600000).sound(SoundType.STONE).noLootTable().noOcclusion()));

    /**
     * Same unbreakable, lootless, non-occluding settings as the main lever.
     */
    public static final DeferredBlock<Block> COORDINATE_HANDLER_BLOCK = registerBlock("coordinate_handler",
            () -> new CoordinateHandlerBlock(BlockBehaviour.Properties.of().strength(-1,3600000).sound(SoundType.STONE).noLootTable().noOcclusion()));

    /**
     * Hardness 0.7 with sand sounds; the block falls under gravity.
     */
    public static final DeferredBlock<Block> MOON_SOIL_BLOCK = registerBlock("moon_soil",
            () -> new MoonSoilBlock(BlockBehaviour.Properties.of().strength(0.7f).sound(SoundType.SAND)));

    /**
     * requiresCorrectToolForDrops means it drops only when mined with a suitable tool; which tool
     * is decided by block tags, not here.
     */
    public static final DeferredBlock<Block> MOON_STONE_BLOCK = registerBlock("moon_stone",
            () -> new Block(BlockBehaviour.Properties.of().strength(1.5f).sound(SoundType.STONE).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> MOON_COBBLESTONE_BLOCK = registerBlock("moon_cobblestone",
            () -> new Block(BlockBehaviour.Properties.of().strength(1.5f).sound(SoundType.STONE).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> MOON_STONE_BRICKS_BLOCK = registerBlock("moon_stone_bricks",
            () -> new Block(BlockBehaviour.Properties.of().strength(1.5f).sound(SoundType.STONE).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> CHISELED_MOON_STONE_BRICKS_BLOCK = registerBlock("chiseled_moon_stone_bricks",
            () -> new Block(BlockBehaviour.Properties.of().strength(1.5f).sound(SoundType.STONE).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> SMOOTH_MOON_STONE_BLOCK = registerBlock("smooth_moon_stone",
            () -> new Block(BlockBehaviour.Properties.of().strength(1.5f).sound(SoundType.STONE).requiresCorrectToolForDrops()));

    /**
     * The slab and stair variants copy the 1.5 hardness and stone sounds of their base blocks.
     */
    public static final DeferredBlock<SlabBlock> SMOOTH_MOON_STONE_SLAB_BLOCK = registerBlock("smooth_moon_stone_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.of().strength(1.5F).sound(SoundType.STONE).requiresCorrectToolForDrops()));

    public static final DeferredBlock<SlabBlock> MOON_STONE_SLAB_BLOCK = registerBlock("moon_stone_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.of().strength(1.5F).sound(SoundType.STONE).requiresCorrectToolForDrops()));

    /**
     * The stair takes its base block's default state, so MOON_STONE_BLOCK must already be
     * registered when this supplier runs.
     */
    public static final DeferredBlock<StairBlock> MOON_STONE_STAIRS_BLOCK = registerBlock("moon_stone_stairs",
            () -> new StairBlock(MOON_STONE_BLOCK.get().defaultBlockState(),BlockBehaviour.Properties.of().strength(1.5F).sound(SoundType.STONE).requiresCorrectToolForDrops()));

    public static final DeferredBlock<SlabBlock> MOON_COBBLESTONE_SLAB_BLOCK = registerBlock("moon_cobblestone_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.of().strength(1.5F).sound(SoundType.STONE).requiresCorrectToolForDrops()));

    /**
     * Same as the moon stone stairs, with moon cobblestone as the base block.
     */
    public static final DeferredBlock<StairBlock> MOON_COBBLESTONE_STAIRS_BLOCK = registerBlock("moon_cobblestone_stairs",
            () -> new StairBlock(MOON_COBBLESTONE_BLOCK.get().defaultBlockState(),BlockBehaviour.Properties.of().strength(1.5F).sound(SoundType.STONE).requiresCorrectToolForDrops()));

    public static final DeferredBlock<WallBlock> MOON_COBBLESTONE_WALL_BLOCK = registerBlock("moon_cobblestone_wall",
            () -> new WallBlock(BlockBehaviour.Properties.of().strength(1.5F).sound(SoundType.STONE).requiresCorrectToolForDrops()));

    public static final DeferredBlock<SlabBlock> MOON_STONE_BRICKS_SLAB_BLOCK = registerBlock("moon_stone_bricks_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.of().strength(1.5F).sound(SoundType.STONE).requiresCorrectToolForDrops()));

    /**
     * Same pattern with moon stone bricks as the base block.
     */
    public static final DeferredBlock<StairBlock> MOON_STONE_BRICKS_STAIRS_BLOCK = registerBlock("moon_stone_bricks_stairs",
            () -> new StairBlock(MOON_STONE_BRICKS_BLOCK.get().defaultBlockState(),BlockBehaviour.Properties.of().strength(1.5F).sound(SoundType.STONE).requiresCorrectToolForDrops()));

    public static final DeferredBlock<WallBlock> MOON_STONE_BRICKS_WALL_BLOCK = registerBlock("moon_stone_bricks_wall",
            () -> new WallBlock(BlockBehaviour.Properties.of().strength(1.5F).sound(SoundType.STONE).requiresCorrectToolForDrops()));

    /**
     * The STONE block set type makes only players and mobs press the plate, as vanilla stone
     * plates do, and sets its sounds.
     */
    public static final DeferredBlock<PressurePlateBlock> MOON_STONE_PRESSURE_PLATE =registerBlock("moon_stone_pressure_plate",
            () -> new PressurePlateBlock(BlockSetType.STONE, BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.STONE).requiresCorrectToolForDrops()));

    /**
     * 20 is how many ticks the button stays pressed, one second, the same as a vanilla stone
     * button.
     */
    public static final DeferredBlock<ButtonBlock> MOON_STONE_BUTTON =registerBlock("moon_stone_button",
            () -> new ButtonBlock(BlockSetType.STONE, 20,BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.STONE).requiresCorrectToolForDrops()));

    /**
     * Same unbreakable, lootless settings as the other control blocks.
     */
    public static final DeferredBlock<Block> PLANETARY_COMPASS_BLOCK = registerBlock("planetary_compass",
            () -> new PlanetaryCompassBlock(BlockBehaviour.Properties.of().strength(-1,3600000).sound(SoundType.STONE).noLootTable().noOcclusion()));

    /**
     * air() makes the block count as air, and replaceable lets placing a block overwrite it.
     */
    public static final DeferredBlock<Block> PRESSURIZED_AIR_BLOCK = registerBlock("pressurized_air",
            () -> new PressurizedAirBlock(BlockBehaviour.Properties.of().noLootTable().air().replaceable().noOcclusion()));

    /**
     * No collision, random ticks, instant breaking, destruction when pushed by a piston, and light
     * level 2 in every state.
     */
    public static final DeferredBlock<Block> TARDIS_CORAL_BLOCK = registerBlock("tardis_coral",
            () -> new TardisCoralBlock(BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollission().randomTicks().instabreak().sound(SoundType.CROP).pushReaction(PushReaction.DESTROY).lightLevel(p -> 2)));

    public static final DeferredBlock<Block> CORAL_GROWER_BLOCK = registerBlock("coral_grower",
            () -> new CoralGrowerBlock(BlockBehaviour.Properties.of().strength(1.5f).sound(SoundType.METAL)));

    /**
     * ConstantInt.of(0) makes the ore drop no experience; hardness and resistance are both 3.
     */
    public static final DeferredBlock<Block> SILICON_ORE_BLOCK = registerBlock("silicon_ore",
            () -> new DropExperienceBlock(ConstantInt.of(0), BlockBehaviour.Properties.of()
                    .mapColor(MapColor.STONE).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(3.0F, 3.0F)));

    /**
     * ofLegacyCopy copies silicon ore's properties, then colour, hardness 4.5 and deepslate sounds
     * are overridden; it calls SILICON_ORE_BLOCK.get(), so that ore must be registered first.
     */
    public static final DeferredBlock<Block> DEEPSLATE_SILICON_ORE_BLOCK = registerBlock("deepslate_silicon_ore",
            () -> new DropExperienceBlock(ConstantInt.of(0), BlockBehaviour.Properties.ofLegacyCopy(SILICON_ORE_BLOCK.get()).mapColor(MapColor.DEEPSLATE).strength(4.5F, 3.0F).sound(SoundType.DEEPSLATE)));

    /**
     * Hardness 10 and blast resistance 12 with metal sounds; the cybersteel block below uses the
     * same values.
     */
    public static final DeferredBlock<Block> DALEKANIUM_BLOCK = registerBlock("dalekanium_block",
            () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).instrument(NoteBlockInstrument.IRON_XYLOPHONE).requiresCorrectToolForDrops().strength(10.0F, 12.0F).sound(SoundType.METAL)));

    public static final DeferredBlock<Block> CYBERSTEEL_BLOCK = registerBlock("cybersteel_block",
            () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).instrument(NoteBlockInstrument.IRON_XYLOPHONE).requiresCorrectToolForDrops().strength(10.0F, 12.0F).sound(SoundType.METAL)));

    /**
     * Same unbreakable, lootless settings as the main lever.
     */
    public static final DeferredBlock<Block> DOOR_LOCKER_BLOCK = registerBlock("door_locker",
            () -> new DoorLocker(BlockBehaviour.Properties.of().strength(-1,3600000).sound(SoundType.STONE).noLootTable().noOcclusion()));

    public static final DeferredBlock<Block> KEY_GENERATOR_BLOCK = registerBlock("key_generator",
            () -> new KeyGeneratorBlock(BlockBehaviour.Properties.of().strength(-1,3600000).sound(SoundType.STONE).noLootTable().noOcclusion()));



    /**
     * Registers the block and its item under the same name and returns the block holder for the
     * field.
     */
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Supplier<T> block) {
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> void registerBlockItem(String name, DeferredBlock<T> block) {
        // The item supplier calls block.get() only when items register, which happens after
        // blocks, so the block already exists by then.
        ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Only BLOCKS is attached here; the block items come from ModItems' own register.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
