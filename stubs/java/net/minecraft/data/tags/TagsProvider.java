// Stand-in for Minecraft: writes the tags built in addTags under data/<ns>/tags/<registry>/.
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final Map<TagKey<T>, TagAppender<T>> builders = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    /**
     * The modId and existingFileHelper arguments are ignored here, while NeoForge uses the helper
     * to check that referenced tags exist.
     */
    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + registryKey.location().getPath());
        this.lookupProvider = lookupProvider;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) {
        return builders.computeIfAbsent(tag, key -> new TagAppender<>());
    }

    // The tags this provider made, once it has run.
    public CompletableFuture<TagLookup<T>> contentsGetter() {
        return contents;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        builders.clear();
        // Blocks on the lookup with join and writes every file before returning a completed
        // future, where Minecraft chains this work on the lookup future.
        addTags(lookupProvider.join());
        builders.forEach((tag, appender) -> {
            JsonObject json = new JsonObject();
            JsonArray values = new JsonArray();
            appender.values.forEach(values::add);
            json.add("values", values);
            DataProvider.saveStable(output, json, pathProvider.json(tag.location()));
        });
        contents.complete(tag -> Optional.ofNullable(builders.get(tag)));
        return CompletableFuture.completedFuture(null);
    }

    public interface TagLookup<T> extends Function<TagKey<T>, Optional<TagAppender<T>>> {
    }

    public static class TagAppender<T> {
        // Entries as written, "ns:path".
        protected final List<String> values = new ArrayList<>();
    }
}
