// Stand-in for Minecraft: writes the loot tables of its sub-providers under data/<ns>/loot_table/.
package net.minecraft.data.loot;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final Set<ResourceKey<LootTable>> requiredTables;
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables, List<SubProviderEntry> subProviders, CompletableFuture<HolderLookup.Provider> registries) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_table");
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
        this.registries = registries;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        HolderLookup.Provider lookup = registries.join();
        Set<ResourceKey<LootTable>> written = new HashSet<>();
        for (SubProviderEntry entry : subProviders) {
            // Tables are written as they arrive, with no validation and no duplicate check, so a
            // key produced twice overwrites its file, whereas Minecraft validates all tables and
            // rejects duplicates before writing.
            entry.provider().apply(lookup).generate((key, builder) -> {
                written.add(key);
                DataProvider.saveStable(output, builder.setParamSet(entry.paramSet()).toJson(key.location()), pathProvider.json(key.location()));
            });
        }
        for (ResourceKey<LootTable> key : requiredTables) {
            if (!written.contains(key)) {
                throw new IllegalStateException("Missing built-in loot table: " + key.location());
            }
        }
        return CompletableFuture.completedFuture(null);
    }

    public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider, LootContextParamSet paramSet) {
    }
}
