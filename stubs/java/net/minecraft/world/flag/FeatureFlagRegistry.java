// Stand-in for Minecraft: the known feature flags.
package net.minecraft.world.flag;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * Flags are plain sets of names here, unlike Minecraft's bit masks.
 */
public class FeatureFlagRegistry {
    private final Set<ResourceLocation> names;

    public FeatureFlagRegistry(Set<ResourceLocation> names) {
        this.names = names;
    }

    public FeatureFlagSet allFlags() {
        return new FeatureFlagSet(names);
    }
}
