/*
 * Defines two SimpleTier tool tiers that harvest what netherite harvests, with 3001 or 2801 uses
 * and matching ingot repair. The repair ingredient is read from ModItems only when the supplier is
 * called.
 */
package org.lanlalio.dimensionsintime.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.SimpleTier;

public class ModToolTiers {
    public static final Tier DALEKANIUM = new SimpleTier(
            BlockTags.INCORRECT_FOR_NETHERITE_TOOL, 3001, 12f,
            5f, 20, () -> Ingredient.of(ModItems.DALEKANIUM_INGOT.get()));

    public static final Tier CYBERSTEEL = new SimpleTier(
            BlockTags.INCORRECT_FOR_NETHERITE_TOOL, 2801, 11f,
            4.5f, 20, () -> Ingredient.of(ModItems.CYBERSTEEL_INGOT.get()));
}
