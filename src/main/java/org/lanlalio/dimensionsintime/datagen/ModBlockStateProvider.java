/*
 * Writes blockstate, block model and item model JSON for the mod's blocks. Full cubes go through
 * blockWithItem, which textures every face from the block's own texture and adds a matching item
 * model. Slabs, stairs, walls, the pressure plate and the button reuse a parent block's texture,
 * and blockItem then points their item models at the block model of the same name. The sapling and
 * leaves helpers build cross and leaves-parented models with the cutout render type.
 */
package org.lanlalio.dimensionsintime.datagen;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

import org.lanlalio.dimensionsintime.block.ModBlocks;

public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "dimensionsintime", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        blockWithItem(ModBlocks.MOON_SOIL_BLOCK);
        blockWithItem(ModBlocks.MOON_STONE_BLOCK);
        blockWithItem(ModBlocks.MOON_COBBLESTONE_BLOCK);

        blockWithItem(ModBlocks.SILICON_ORE_BLOCK);
        blockWithItem(ModBlocks.DEEPSLATE_SILICON_ORE_BLOCK);

        blockWithItem(ModBlocks.DALEKANIUM_BLOCK);
        blockWithItem(ModBlocks.CYBERSTEEL_BLOCK);

        blockWithItem(ModBlocks.MOON_STONE_BRICKS_BLOCK);
        blockWithItem(ModBlocks.CHISELED_MOON_STONE_BRICKS_BLOCK);
        blockWithItem(ModBlocks.SMOOTH_MOON_STONE_BLOCK);

        // The second argument is the double-slab model, here the full moon stone model written by
        // blockWithItem above, whose path matches its texture path; the third textures the half
        // slab's sides, bottom and top.
        slabBlock(ModBlocks.MOON_STONE_SLAB_BLOCK.get(), blockTexture(ModBlocks.MOON_STONE_BLOCK.get()),
                blockTexture(ModBlocks.MOON_STONE_BLOCK.get()));
        stairsBlock(ModBlocks.MOON_STONE_STAIRS_BLOCK.get(),
                blockTexture(ModBlocks.MOON_STONE_BLOCK.get()));

        // UncheckedModelFile skips the existence check, so the item model relies on slabBlock and
        // stairsBlock having written a model named exactly after the block id.
        blockItem(ModBlocks.MOON_STONE_SLAB_BLOCK);
        blockItem(ModBlocks.MOON_STONE_STAIRS_BLOCK);

        slabBlock(ModBlocks.MOON_COBBLESTONE_SLAB_BLOCK.get(), blockTexture(ModBlocks.MOON_COBBLESTONE_BLOCK.get()),
                blockTexture(ModBlocks.MOON_COBBLESTONE_BLOCK.get()));
        stairsBlock(ModBlocks.MOON_COBBLESTONE_STAIRS_BLOCK.get(),
                blockTexture(ModBlocks.MOON_COBBLESTONE_BLOCK.get()));

        blockItem(ModBlocks.MOON_COBBLESTONE_SLAB_BLOCK);
        blockItem(ModBlocks.MOON_COBBLESTONE_STAIRS_BLOCK);

        wallBlock(ModBlocks.MOON_COBBLESTONE_WALL_BLOCK.get(),
                blockTexture(ModBlocks.MOON_COBBLESTONE_BLOCK.get()));

        slabBlock(ModBlocks.MOON_STONE_BRICKS_SLAB_BLOCK.get(), blockTexture(ModBlocks.MOON_STONE_BRICKS_BLOCK.get()),
                blockTexture(ModBlocks.MOON_STONE_BRICKS_BLOCK.get()));
        stairsBlock(ModBlocks.MOON_STONE_BRICKS_STAIRS_BLOCK.get(),
                blockTexture(ModBlocks.MOON_STONE_BRICKS_BLOCK.get()));

        blockItem(ModBlocks.MOON_STONE_BRICKS_SLAB_BLOCK);
        blockItem(ModBlocks.MOON_STONE_BRICKS_STAIRS_BLOCK);

        wallBlock(ModBlocks.MOON_STONE_BRICKS_WALL_BLOCK.get(),
                blockTexture(ModBlocks.MOON_STONE_BRICKS_BLOCK.get()));

        // The double-slab model is given by name instead of the full block, so that model must be
        // present under the mod's block models (it is shipped in src/main/resources).
        slabBlock(ModBlocks.SMOOTH_MOON_STONE_SLAB_BLOCK.get(), ResourceLocation.fromNamespaceAndPath("dimensionsintime", "block/smooth_moon_stone_slab_double"),
                ResourceLocation.fromNamespaceAndPath("dimensionsintime", "block/smooth_moon_stone_slab_side"),
                blockTexture(ModBlocks.SMOOTH_MOON_STONE_BLOCK.get()),
                blockTexture(ModBlocks.SMOOTH_MOON_STONE_BLOCK.get()));
        // Points the item at the half-slab model that the slabBlock call above names after the
        // block.
        blockItem(ModBlocks.SMOOTH_MOON_STONE_SLAB_BLOCK);

        pressurePlateBlock(ModBlocks.MOON_STONE_PRESSURE_PLATE.get(),
                blockTexture(ModBlocks.MOON_STONE_BLOCK.get()));
        buttonBlock(ModBlocks.MOON_STONE_BUTTON.get(),
                blockTexture(ModBlocks.MOON_STONE_BLOCK.get()));
        // Uses the model named after the plate, its raised state; pressurePlateBlock also writes a
        // _down model for the pressed state.
        blockItem(ModBlocks.MOON_STONE_PRESSURE_PLATE);
    }

    /**
     * Builds a cross-shaped model named by the block's registry path, using the cutout render type
     * so transparent texture pixels are not drawn; simpleBlock writes no item model.
     */
    private void saplingBlock(DeferredBlock<Block> blockRegistryObject) {
        simpleBlock(blockRegistryObject.get(),
                models().cross(BuiltInRegistries.BLOCK.getKey(blockRegistryObject.get()).getPath(), blockTexture(blockRegistryObject.get())).renderType("cutout"));
    }

    /**
     * Parents minecraft:block/leaves and fills its "all" texture slot with the block's texture,
     * also writing an item model.
     */
    private void leavesBlock(DeferredBlock<Block> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(),
                models().singleTexture(
                        BuiltInRegistries.BLOCK.getKey(blockRegistryObject.get()).getPath(),
                        ResourceLocation.parse("minecraft:block/leaves"),
                        "all", blockTexture(blockRegistryObject.get())).renderType("cutout"));
    }

    /**
     * cubeAll uses the texture at block/<registry path> for all six faces.
     */
    private void blockWithItem(DeferredBlock<?> deferredBlock) {
        simpleBlockWithItem(deferredBlock.get(), cubeAll(deferredBlock.get()));
    }

    private void blockItem(DeferredBlock<?> deferredBlock) {
        simpleBlockItem(deferredBlock.get(), new ModelFile.UncheckedModelFile("dimensionsintime:block/" + deferredBlock.getId().getPath()));
    }

    /**
     * Appends the suffix to the model path, so an appendix of "_top" would reference
     * dimensionsintime:block/<id>_top.
     */
    private void blockItem(DeferredBlock<?> deferredBlock, String appendix) {
        simpleBlockItem(deferredBlock.get(), new ModelFile.UncheckedModelFile("dimensionsintime:block/" + deferredBlock.getId().getPath() + appendix));
    }
}
