/*
 * Creates the resource key for a space_suffocation damage type in the dimensionsintime namespace.
 * Only the key is built here; damage types themselves are loaded from data.
 */
package org.lanlalio.dimensionsintime.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class ModDamageTypes {
    public static final ResourceKey<DamageType> SPACE_SUFFOCATION = register("space_suffocation");
    private static ResourceKey<DamageType> register(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE,
                ResourceLocation.fromNamespaceAndPath("dimensionsintime", name));
    }
}
