// Stand-in for Minecraft: the vanilla block tags the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> BUTTONS = vanilla("buttons");
    public static final TagKey<Block> PRESSURE_PLATES = vanilla("pressure_plates");
    public static final TagKey<Block> WALLS = vanilla("walls");
    public static final TagKey<Block> COAL_ORES = vanilla("coal_ores");
    public static final TagKey<Block> IRON_ORES = vanilla("iron_ores");
    public static final TagKey<Block> COPPER_ORES = vanilla("copper_ores");
    public static final TagKey<Block> GOLD_ORES = vanilla("gold_ores");
    public static final TagKey<Block> REDSTONE_ORES = vanilla("redstone_ores");
    public static final TagKey<Block> LAPIS_ORES = vanilla("lapis_ores");
    public static final TagKey<Block> DIAMOND_ORES = vanilla("diamond_ores");
    public static final TagKey<Block> EMERALD_ORES = vanilla("emerald_ores");
    public static final TagKey<Block> MINEABLE_WITH_AXE = vanilla("mineable/axe");
    public static final TagKey<Block> MINEABLE_WITH_HOE = vanilla("mineable/hoe");
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = vanilla("mineable/pickaxe");
    public static final TagKey<Block> MINEABLE_WITH_SHOVEL = vanilla("mineable/shovel");
    public static final TagKey<Block> NEEDS_STONE_TOOL = vanilla("needs_stone_tool");
    public static final TagKey<Block> NEEDS_IRON_TOOL = vanilla("needs_iron_tool");
    public static final TagKey<Block> NEEDS_DIAMOND_TOOL = vanilla("needs_diamond_tool");
    public static final TagKey<Block> INCORRECT_FOR_NETHERITE_TOOL = vanilla("incorrect_for_netherite_tool");

    private static TagKey<Block> vanilla(String name) {
        return create(ResourceLocation.withDefaultNamespace(name));
    }

    public static TagKey<Block> create(ResourceLocation name) {
        return TagKey.create(Registries.BLOCK, name);
    }
}
