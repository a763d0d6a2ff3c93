// Stand-in for Minecraft: the registry implementation (insertion-ordered, ids by registration order).
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultKey;
    private final Map<ResourceKey<T>, T> byKey = new LinkedHashMap<>();
    private final Map<ResourceLocation, T> byLocation = new LinkedHashMap<>();
    private final Map<T, ResourceKey<T>> keys = new IdentityHashMap<>();
    private final Map<T, Integer> ids = new IdentityHashMap<>();
    private final List<T> byId = new ArrayList<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
    }

    /**
     * No frozen check here, unlike Minecraft, which throws when a frozen registry is written to.
     */
    public void register(ResourceKey<T> id, T value) {
        if (byKey.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        byKey.put(id, value);
        byLocation.put(id.location(), value);
        keys.put(value, id);
        ids.put(value, byId.size());
        byId.add(value);
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public ResourceLocation getKey(T value) {
        ResourceKey<T> id = keys.get(value);
        return id != null ? id.location() : defaultKey;
    }

    @Override
    public T get(ResourceLocation id) {
        T value = id == null ? null : byLocation.get(id);
        // Minecraft falls back to a default key like this only in its defaulted registry subclass.
        return value != null || defaultKey == null ? value : byLocation.get(defaultKey);
    }

    @Override
    public T get(ResourceKey<T> id) {
        return get(id.location());
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byLocation.containsKey(id);
    }

    @Override
    public Set<ResourceLocation> keySet() {
        return byLocation.keySet();
    }

    @Override
    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        return byKey.entrySet();
    }

    @Override
    public int getId(T value) {
        // This gives -1 even when a default key is set, whereas Minecraft's defaulted registry
        // gives the default's id.
        return ids.getOrDefault(value, DEFAULT);
    }

    @Override
    public T byId(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id) : null;
    }

    @Override
    public int size() {
        return byId.size();
    }

    @Override
    public Iterator<T> iterator() {
        return byId.iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key.location() + "]";
    }
}
