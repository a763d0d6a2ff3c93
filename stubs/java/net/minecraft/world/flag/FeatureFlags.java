// Stand-in for Minecraft: the vanilla feature flags.
package net.minecraft.world.flag;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class FeatureFlags {
    public static final FeatureFlagRegistry REGISTRY = new FeatureFlagRegistry(Set.of(
            ResourceLocation.withDefaultNamespace("vanilla"),
            ResourceLocation.withDefaultNamespace("bundle"),
            ResourceLocation.withDefaultNamespace("trade_rebalance")));
    public static final FeatureFlagSet DEFAULT_FLAGS = new FeatureFlagSet(Set.of(ResourceLocation.withDefaultNamespace("vanilla")));
}
