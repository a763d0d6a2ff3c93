/*
 * Declares the mod's three armor materials in a deferred register. Each holder's supplier builds
 * its ArmorMaterial only when the registry event fires, and each repair ingredient is a further
 * supplier, so the ModItems ingots are read lazily rather than while this class loads. register
 * must be handed the mod event bus during mod construction; a holder read before registration
 * completes has no value. Each material's single texture layer reuses the material's own name, and
 * the game derives the armor texture paths from that id.
 */
package org.lanlalio.dimensionsintime.item;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Armor materials: defense per piece, enchantability, equip sound, repair ingredient, one texture
 * layer named after the material, toughness and knockback resistance.
 */
public class ModArmorMaterials {
    /**
     * Registering against the ARMOR_MATERIAL registry key with this namespace gives ids such as
     * dimensionsintime:dalekanium, which LoadTest checks against the game registry.
     */
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS = DeferredRegister.create(Registries.ARMOR_MATERIAL, "dimensionsintime");

    /**
     * Light, like leather, and not repairable: the empty ingredient matches nothing.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> SPACE_SUIT_MATERIAL = ARMOR_MATERIALS.register("space_suit",
            () -> new ArmorMaterial(
                    Map.of(ArmorItem.Type.BOOTS, 1, ArmorItem.Type.LEGGINGS, 2, ArmorItem.Type.CHESTPLATE, 3, ArmorItem.Type.HELMET, 1),
                    9, SoundEvents.ARMOR_EQUIP_LEATHER, () -> Ingredient.of(new ItemLike[]{}),
                    List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "space_suit"))),
                    0f, 0f));

    /**
     * Netherite's defense with a little more toughness and knockback resistance, and enchantability
     * 20 as in ModToolTiers.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> DALEKANIUM_MATERIAL = ARMOR_MATERIALS.register("dalekanium",
            () -> new ArmorMaterial(
                    Map.of(ArmorItem.Type.BOOTS, 3, ArmorItem.Type.LEGGINGS, 6, ArmorItem.Type.CHESTPLATE, 8, ArmorItem.Type.HELMET, 3),
                    20, SoundEvents.ARMOR_EQUIP_NETHERITE, () -> Ingredient.of(new ItemLike[]{ModItems.DALEKANIUM_INGOT.get()}),
                    List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "dalekanium"))),
                    3.5f, 0.15f));

    /**
     * Slightly below dalekanium: netherite's values.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> CYBERSTEEL_MATERIAL = ARMOR_MATERIALS.register("cybersteel",
            () -> new ArmorMaterial(
                    Map.of(ArmorItem.Type.BOOTS, 3, ArmorItem.Type.LEGGINGS, 6, ArmorItem.Type.CHESTPLATE, 8, ArmorItem.Type.HELMET, 3),
                    20, SoundEvents.ARMOR_EQUIP_NETHERITE, () -> Ingredient.of(new ItemLike[]{ModItems.CYBERSTEEL_INGOT.get()}),
                    List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "cybersteel"))),
                    3f, 0.1f));

    /**
     * Hooks the register onto the given bus so that its entries are added during NeoForge's
     * registry event.
     */
    public static void register(IEventBus eventBus) {
        ARMOR_MATERIALS.register(eventBus);
    }
}
