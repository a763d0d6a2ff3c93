/*
 * Generates the item model JSON files for the mod's items during data generation. registerModels
 * runs once per data run and emits one model for each call: flat sprites, hand-held tool poses,
 * vanilla spawn-egg templates, and inventory models for wall and button blocks. The wall and
 * button helpers build their model from a vanilla block parent and bind it to the texture of a
 * companion block. All models are written under the dimensionsintime namespace given to the
 * superclass.
 */
package org.lanlalio.dimensionsintime.datagen;

import java.util.LinkedHashMap;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

import org.lanlalio.dimensionsintime.block.ModBlocks;
import org.lanlalio.dimensionsintime.item.ModItems;

public class ModItemModelProvider extends ItemModelProvider {
	private static LinkedHashMap<ResourceKey<TrimMaterial>, Float> trimMaterials = new LinkedHashMap<>();
	public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
		// The namespace decides where model files are written and which mod the generated paths
		// belong to.
		super(output, "dimensionsintime", existingFileHelper);
	}

	@Override
	protected void registerModels() {
		// basicItem writes a model with the flat item/generated parent and uses item/<registry
		// path> as its single layer texture.
		basicItem(ModItems.SPACE_SUIT_TOP.get());
		basicItem(ModItems.SPACE_SUIT_LEGS.get());
		basicItem(ModItems.SPACE_SUIT_BOOTS.get());
		// Item.byBlock looks up the block's item form, so the coral block shows in inventories as
		// a flat sprite rather than a 3D block.
		basicItem(Item.byBlock(ModBlocks.TARDIS_CORAL_BLOCK.get()));

		basicItem(ModItems.ARTRON_ENERGY_BOTTLE.get());

		basicItem(ModItems.PRINTED_CIRCUIT.get());
		basicItem(ModItems.NON_LINEAR_CRYSTAL.get());
		basicItem(ModItems.SILICON.get());

		basicItem(ModItems.DALEKANIUM_INGOT.get());
		basicItem(ModItems.DALEKANIUM_NUGGET.get());
		basicItem(ModItems.DALEKANIUM_HELMET.get());
		basicItem(ModItems.DALEKANIUM_CHESTPLATE.get());
		basicItem(ModItems.DALEKANIUM_LEGGINGS.get());
		basicItem(ModItems.DALEKANIUM_BOOTS.get());

		basicItem(ModItems.STATIC_ELECTRICITY_CELL.get());
		basicItem(ModItems.WEATHER_CONTROLLER.get());
		basicItem(ModItems.GRAVITON_CORE.get());
		basicItem(ModItems.TARDIS_KEY.get());

		basicItem(ModItems.CYBERSTEEL_INGOT.get());
		basicItem(ModItems.CYBERSTEEL_NUGGET.get());
		basicItem(ModItems.CYBERSTEEL_HELMET.get());
		basicItem(ModItems.CYBERSTEEL_CHESTPLATE.get());
		basicItem(ModItems.CYBERSTEEL_LEGGINGS.get());
		basicItem(ModItems.CYBERSTEEL_BOOTS.get());

		basicItem(ModItems.TARDIS_SPAWN_EGG.get());
		// handheldItem uses the item/handheld parent, which holds the sprite angled in the hand
		// like vanilla tools.
		handheldItem(ModItems.DALEKANIUM_PICKAXE.get());
		handheldItem(ModItems.DALEKANIUM_AXE.get());
		handheldItem(ModItems.DALEKANIUM_SHOVEL.get());
		handheldItem(ModItems.DALEKANIUM_HOE.get());
		handheldItem(ModItems.DALEKANIUM_SWORD.get());
		handheldItem(ModItems.CYBERSTEEL_PICKAXE.get());
		handheldItem(ModItems.CYBERSTEEL_AXE.get());
		handheldItem(ModItems.CYBERSTEEL_SHOVEL.get());
		handheldItem(ModItems.CYBERSTEEL_HOE.get());
		handheldItem(ModItems.CYBERSTEEL_SWORD.get());

		// Spawn eggs get the vanilla template as their parent and no texture of their own, so each
		// model needs only the item's registry path.
		withExistingParent(ModItems.DALEK_SPAWN_EGG.getId().getPath(), mcLoc("item/template_spawn_egg"));
		withExistingParent(ModItems.CYBERMAN_SPAWN_EGG.getId().getPath(), mcLoc("item/template_spawn_egg"));
		withExistingParent(ModItems.WEEPING_ANGEL_SPAWN_EGG.getId().getPath(), mcLoc("item/template_spawn_egg"));


		// The second argument supplies only the texture, so a wall item looks like the full block
		// it is made from.
		wallItem(ModBlocks.MOON_COBBLESTONE_WALL_BLOCK, ModBlocks.MOON_COBBLESTONE_BLOCK);
		wallItem(ModBlocks.MOON_STONE_BRICKS_WALL_BLOCK, ModBlocks.MOON_STONE_BRICKS_BLOCK);

		buttonItem(ModBlocks.MOON_STONE_BUTTON, ModBlocks.MOON_STONE_BLOCK);
	}

	/**
	 * Builds an inventory wall model from vanilla block/wall_inventory and fills its "wall"
	 * texture slot. For example, if the texture block's id path is moon_cobblestone_block, the
	 * slot becomes dimensionsintime:block/moon_cobblestone_block, so a block texture under that
	 * exact name must exist.
	 */
	public void wallItem(DeferredBlock<?> block, DeferredBlock<Block> texture) {
		this.withExistingParent(block.getId().getPath(), mcLoc("block/wall_inventory"))
				.texture("wall", ResourceLocation.fromNamespaceAndPath("dimensionsintime","block/" + texture.getId().getPath()));
	}

	/**
	 * Does the same as wallItem but uses block/button_inventory, whose texture slot is named
	 * "texture" rather than "wall".
	 */
	public void buttonItem(DeferredBlock<?> block, DeferredBlock<Block> texture) {
		this.withExistingParent(block.getId().getPath(), mcLoc("block/button_inventory"))
				.texture("texture", ResourceLocation.fromNamespaceAndPath("dimensionsintime","block/" + texture.getId().getPath()));
	}
}
