// Stand-in for Minecraft: the server's registry access; data-driven entries are known by key only.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess EMPTY = new RegistryAccess() {
        @Override
        public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
            // This stub gives holders with null values; Minecraft's EMPTY throws.
            return key -> new Holder.Reference<>(key, null);
        }
    };
}
