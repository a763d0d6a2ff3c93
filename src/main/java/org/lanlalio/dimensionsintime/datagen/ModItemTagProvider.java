/*
 * Generates the item tag JSON files that place the mod's blocks and items in vanilla item tags.
 * addTags runs once during data generation. It adds moon cobblestone to the stone material tags,
 * the Dalekanium and Cybersteel tools to the tool-type tags, and both armor sets to the slot tags
 * and enchantability tags. Each tag call adds to that tag's builder, so the same item can appear
 * in several tags.
 */
package org.lanlalio.dimensionsintime.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;
import org.lanlalio.dimensionsintime.block.ModBlocks;
import org.lanlalio.dimensionsintime.item.ModItems;

public class ModItemTagProvider extends ItemTagsProvider {
	public ModItemTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, @Nullable ExistingFileHelper existingFileHelper) {
		// The block-tag lookup future is passed on so that block tags could be copied into item
		// tags. The namespace decides where the tag files are written.
		super(output, lookupProvider, blockTags, "dimensionsintime", existingFileHelper);
	}

	@Override
	protected void addTags(HolderLookup.Provider provider) {
		// Recipes that accept any stone crafting material can take moon cobblestone in place of
		// vanilla cobblestone.
		this.tag(ItemTags.STONE_CRAFTING_MATERIALS).add(ModBlocks.MOON_COBBLESTONE_BLOCK.get().asItem());
		this.tag(ItemTags.STONE_TOOL_MATERIALS).add(ModBlocks.MOON_COBBLESTONE_BLOCK.get().asItem());


		// Calls to add chain on one tag builder, so each line fills a single tag with one item
		// from each material.
		this.tag(ItemTags.SWORDS).add(ModItems.DALEKANIUM_SWORD.get()).add(ModItems.CYBERSTEEL_SWORD.get());

		this.tag(ItemTags.PICKAXES).add(ModItems.DALEKANIUM_PICKAXE.get()).add(ModItems.CYBERSTEEL_PICKAXE.get());
		this.tag(ItemTags.AXES).add(ModItems.DALEKANIUM_AXE.get()).add(ModItems.CYBERSTEEL_AXE.get());
		this.tag(ItemTags.SHOVELS).add(ModItems.DALEKANIUM_SHOVEL.get()).add(ModItems.CYBERSTEEL_SHOVEL.get());
		this.tag(ItemTags.HOES).add(ModItems.DALEKANIUM_HOE.get()).add(ModItems.CYBERSTEEL_HOE.get());

		// These slot tags let the armor pieces count as equipment for the matching body slot
		// wherever vanilla checks these tags.
		this.tag(ItemTags.HEAD_ARMOR).add(ModItems.DALEKANIUM_HELMET.get()).add(ModItems.CYBERSTEEL_HELMET.get());
		this.tag(ItemTags.CHEST_ARMOR).add(ModItems.DALEKANIUM_CHESTPLATE.get()).add(ModItems.CYBERSTEEL_CHESTPLATE.get());
		this.tag(ItemTags.LEG_ARMOR).add(ModItems.DALEKANIUM_LEGGINGS.get()).add(ModItems.CYBERSTEEL_LEGGINGS.get());
		this.tag(ItemTags.FOOT_ARMOR).add(ModItems.DALEKANIUM_BOOTS.get()).add(ModItems.CYBERSTEEL_BOOTS.get());

		// Enchantments limited to one slot decide whether they can be applied by checking these
		// tags, so a piece left out here could not take those enchantments.
		this.tag(ItemTags.HEAD_ARMOR_ENCHANTABLE).add(ModItems.DALEKANIUM_HELMET.get()).add(ModItems.CYBERSTEEL_HELMET.get());
		this.tag(ItemTags.CHEST_ARMOR_ENCHANTABLE).add(ModItems.DALEKANIUM_CHESTPLATE.get()).add(ModItems.CYBERSTEEL_CHESTPLATE.get());
		this.tag(ItemTags.LEG_ARMOR_ENCHANTABLE).add(ModItems.DALEKANIUM_LEGGINGS.get()).add(ModItems.CYBERSTEEL_LEGGINGS.get());
		this.tag(ItemTags.FOOT_ARMOR_ENCHANTABLE).add(ModItems.DALEKANIUM_BOOTS.get()).add(ModItems.CYBERSTEEL_BOOTS.get());
		// The general armor tag lists all eight pieces, so enchantments valid on any armor piece
		// accept both sets.
		this.tag(ItemTags.ARMOR_ENCHANTABLE).add(ModItems.DALEKANIUM_HELMET.get())
				.add(ModItems.DALEKANIUM_CHESTPLATE.get())
				.add(ModItems.DALEKANIUM_LEGGINGS.get())
				.add(ModItems.DALEKANIUM_BOOTS.get())
				.add(ModItems.CYBERSTEEL_HELMET.get())
				.add(ModItems.CYBERSTEEL_CHESTPLATE.get())
				.add(ModItems.CYBERSTEEL_LEGGINGS.get())
				.add(ModItems.CYBERSTEEL_BOOTS.get());
	}
}
