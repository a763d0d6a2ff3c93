/*
 * Generates block loot tables for every block in the mod's block register. Most blocks drop
 * themselves; moon stone yields moon cobblestone, slabs drop two items when doubled, and the
 * silicon ores drop silicon unless mined with silk touch. The known-block list comes from that
 * same register, so every block added there needs an entry in generate or the data run fails.
 */
package org.lanlalio.dimensionsintime.datagen;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

import org.lanlalio.dimensionsintime.block.ModBlocks;
import org.lanlalio.dimensionsintime.item.ModItems;

public class ModBlockLootTableProvider extends BlockLootSubProvider {
    /**
     * With an empty explosion-resistant set, explosion decay applies to every drop here; enabling
     * all feature flags keeps any block from being skipped as disabled.
     */
    protected ModBlockLootTableProvider(HolderLookup.Provider registries) {
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected void generate() {
        dropSelf(ModBlocks.MOON_SOIL_BLOCK.get());
        // Mining moon stone yields the cobblestone block rather than the stone itself.
        dropOther(ModBlocks.MOON_STONE_BLOCK.get(), ModBlocks.MOON_COBBLESTONE_BLOCK.get());
        dropSelf(ModBlocks.MOON_COBBLESTONE_BLOCK.get());

        dropSelf(ModBlocks.MOON_STONE_BRICKS_BLOCK.get());
        dropSelf(ModBlocks.CHISELED_MOON_STONE_BRICKS_BLOCK.get());
        dropSelf(ModBlocks.SMOOTH_MOON_STONE_BLOCK.get());

        dropSelf(ModBlocks.TARDIS_CORAL_BLOCK.get());
        dropSelf(ModBlocks.CORAL_GROWER_BLOCK.get());

        dropSelf(ModBlocks.DALEKANIUM_BLOCK.get());
        dropSelf(ModBlocks.CYBERSTEEL_BLOCK.get());

        dropSelf(ModBlocks.CYBERSTEEL_BLOCK.get());

        // createSlabItemTable sets the count to two when the broken state is a double slab, and
        // one otherwise.
        add(ModBlocks.MOON_STONE_SLAB_BLOCK.get(),
                block -> createSlabItemTable(ModBlocks.MOON_STONE_SLAB_BLOCK.get()));
        dropSelf(ModBlocks.MOON_STONE_STAIRS_BLOCK.get());
        add(ModBlocks.MOON_COBBLESTONE_SLAB_BLOCK.get(),
                block -> createSlabItemTable(ModBlocks.MOON_COBBLESTONE_SLAB_BLOCK.get()));
        dropSelf(ModBlocks.MOON_COBBLESTONE_STAIRS_BLOCK.get());
        dropSelf(ModBlocks.MOON_COBBLESTONE_WALL_BLOCK.get());

        add(ModBlocks.MOON_STONE_BRICKS_SLAB_BLOCK.get(),
                block -> createSlabItemTable(ModBlocks.MOON_STONE_BRICKS_SLAB_BLOCK.get()));
        dropSelf(ModBlocks.MOON_STONE_BRICKS_STAIRS_BLOCK.get());
        dropSelf(ModBlocks.MOON_STONE_BRICKS_WALL_BLOCK.get());
        add(ModBlocks.SMOOTH_MOON_STONE_SLAB_BLOCK.get(),
                block -> createSlabItemTable(ModBlocks.SMOOTH_MOON_STONE_SLAB_BLOCK.get()));

        dropSelf(ModBlocks.MOON_STONE_PRESSURE_PLATE.get());
        dropSelf(ModBlocks.MOON_STONE_BUTTON.get());

        // createOreDrop returns the ore block itself under silk touch; otherwise it drops one
        // silicon, raised by Fortune's ore bonus and subject to explosion decay.
        add(ModBlocks.SILICON_ORE_BLOCK.get(),
                block -> createOreDrop(ModBlocks.SILICON_ORE_BLOCK.get(), ModItems.SILICON.get()));
        add(ModBlocks.DEEPSLATE_SILICON_ORE_BLOCK.get(),
                block -> createOreDrop(ModBlocks.DEEPSLATE_SILICON_ORE_BLOCK.get(), ModItems.SILICON.get()));

    }

    /**
     * Builds a silk-touch table whose fallback drops a uniform count from min to max, then applies
     * Fortune's ore bonus, which multiplies the count by a random factor from 1 to level + 1: a
     * base of 2 to 5 with Fortune III gives 2 to 20. lookupOrThrow throws if the enchantment
     * registry is absent.
     */
    protected LootTable.Builder createMultipleOreDrops(Block block, Item item, float min, float max) {
        HolderLookup.RegistryLookup<Enchantment> registrylookup = this.registries.lookupOrThrow(Registries.ENCHANTMENT);
        return this.createSilkTouchDispatchTable(block, this.applyExplosionDecay(block, LootItem.lootTableItem(item).apply(SetItemCountFunction.setCount(UniformGenerator.between(min, max)))
                .apply(ApplyBonusCount.addOreBonusCount(registrylookup.getOrThrow(Enchantments.FORTUNE)))));
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // Maps the register's entries to their blocks; the method reference binds a single stream,
        // so the returned Iterable can be walked only once.
        return ModBlocks.BLOCKS.getEntries().stream().map(Holder::value)::iterator;
    }
}
