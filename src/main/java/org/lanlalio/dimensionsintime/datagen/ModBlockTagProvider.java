/*
 * Assigns the mod's blocks to block tags that decide which tool mines them, which tool tier their
 * drops need, and which shared groups they belong to. addTags runs once the data run's registry
 * lookup has completed, and repeated tag calls on the same key add to a single builder.
 */
package org.lanlalio.dimensionsintime.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;
import org.lanlalio.dimensionsintime.block.ModBlocks;
import org.lanlalio.dimensionsintime.util.ModTags;

public class ModBlockTagProvider extends BlockTagsProvider {
    public ModBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "dimensionsintime", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // The pickaxe is the tool these blocks break fastest with; for blocks set to require the
        // correct tool, it is also what lets them drop loot.
        tag(BlockTags.MINEABLE_WITH_PICKAXE)
                .add(ModBlocks.MOON_STONE_BLOCK.get())
                .add(ModBlocks.MOON_COBBLESTONE_BLOCK.get())
                .add(ModBlocks.SILICON_ORE_BLOCK.get())
                .add(ModBlocks.DEEPSLATE_SILICON_ORE_BLOCK.get())
                .add(ModBlocks.DALEKANIUM_BLOCK.get())
                .add(ModBlocks.CYBERSTEEL_BLOCK.get())
                .add(ModBlocks.MOON_STONE_BRICKS_BLOCK.get())
                .add(ModBlocks.CHISELED_MOON_STONE_BRICKS_BLOCK.get())
                .add(ModBlocks.SMOOTH_MOON_STONE_BLOCK.get())
                .add(ModBlocks.MOON_STONE_SLAB_BLOCK.get())
                .add(ModBlocks.MOON_STONE_STAIRS_BLOCK.get())
                .add(ModBlocks.MOON_COBBLESTONE_SLAB_BLOCK.get())
                .add(ModBlocks.MOON_COBBLESTONE_STAIRS_BLOCK.get())
                .add(ModBlocks.MOON_COBBLESTONE_WALL_BLOCK.get())
                .add(ModBlocks.MOON_STONE_BRICKS_SLAB_BLOCK.get())
                .add(ModBlocks.MOON_STONE_BRICKS_STAIRS_BLOCK.get())
                .add(ModBlocks.MOON_STONE_BRICKS_WALL_BLOCK.get())
                .add(ModBlocks.SMOOTH_MOON_STONE_SLAB_BLOCK.get())
                .add(ModBlocks.MOON_STONE_PRESSURE_PLATE.get())
                .add(ModBlocks.MOON_STONE_BUTTON.get());

        tag(BlockTags.NEEDS_STONE_TOOL);

        // Combined with the pickaxe tag above, only an iron or better pickaxe counts as the
        // correct tool for the silicon ores.
        tag(BlockTags.NEEDS_IRON_TOOL)
                .add(ModBlocks.SILICON_ORE_BLOCK.get())
                .add(ModBlocks.DEEPSLATE_SILICON_ORE_BLOCK.get());

        // A diamond or netherite pickaxe is needed for these two metal blocks.
        tag(BlockTags.NEEDS_DIAMOND_TOOL)
                .add(ModBlocks.DALEKANIUM_BLOCK.get())
                .add(ModBlocks.CYBERSTEEL_BLOCK.get());

        tag(BlockTags.MINEABLE_WITH_SHOVEL)
                .add(ModBlocks.MOON_SOIL_BLOCK.get());

        // A mod-defined tag that groups the stone and deepslate silicon ore variants.
        tag(ModTags.Blocks.SILICON_ORES)
                .add(ModBlocks.SILICON_ORE_BLOCK.get())
                .add(ModBlocks.DEEPSLATE_SILICON_ORE_BLOCK.get());

        // Wall blocks connect to neighbours in this tag, so both moon walls join up with each
        // other and with vanilla walls.
        tag(BlockTags.WALLS)
                .add(ModBlocks.MOON_COBBLESTONE_WALL_BLOCK.get())
                .add(ModBlocks.MOON_STONE_BRICKS_WALL_BLOCK.get());

        // Joins the vanilla button tag, so logic keyed on that tag also covers the moon stone
        // button.
        tag(BlockTags.BUTTONS)
                .add(ModBlocks.MOON_STONE_BUTTON.get());
        tag(BlockTags.PRESSURE_PLATES)
                .add(ModBlocks.MOON_STONE_PRESSURE_PLATE.get());
    }
}
