// Stand-in for Minecraft: a named tag of a registry; members come from data/<ns>/tags/<registry>/<path>.json on the classpath.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Members are read from classpath JSON on the first contains call and cached per key, unlike
 * Minecraft, where tags are bound to the registry when data packs load.
 */
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new ConcurrentHashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public boolean contains(ResourceLocation id) {
        Set<ResourceLocation> members = MEMBERS.get(this);
        if (members == null) {
            members = new HashSet<>();
            collect(location, members, new HashSet<>());
            MEMBERS.put(this, Collections.unmodifiableSet(members));
        }
        return members.contains(id);
    }

    private void collect(ResourceLocation tag, Set<ResourceLocation> members, Set<ResourceLocation> visited) {
        if (!visited.add(tag)) {
            return;
        }
        String file = "data/" + tag.getNamespace() + "/tags/" + registry.location().getPath() + "/" + tag.getPath() + ".json";
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources(file))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        // Every matching file adds to the set, since a file's replace field is not
                        // read.
                        String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                        if (entry.startsWith("#")) {
                            collect(ResourceLocation.parse(entry.substring(1)), members, visited);
                        } else {
                            members.add(ResourceLocation.parse(entry));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
