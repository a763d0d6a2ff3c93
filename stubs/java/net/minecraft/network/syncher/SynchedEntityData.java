// Stand-in for Minecraft: an entity's synced values, defined once at construction.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int nextId;
    private final Map<EntityDataAccessor<?>, Object> values;

    private SynchedEntityData(Map<EntityDataAccessor<?>, Object> values) {
        this.values = values;
    }

    /**
     * One counter is shared by all classes, while Minecraft numbers ids per entity class
     * hierarchy.
     */
    public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) {
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException("Data value id not defined: " + key.id());
        }
        return (T) values.get(key);
    }

    public <T> void set(EntityDataAccessor<T> key, T value) {
        get(key);
        values.put(key, value);
    }

    // Host: the values a client copy takes from its server entity each tick.
    public List<DataValue<?>> getNonDefaultValues() {
        // Returns every value, while Minecraft returns only values changed from their defaults, or
        // null when there are none.
        List<DataValue<?>> dataValues = new ArrayList<>();
        values.forEach((key, value) -> dataValues.add(new DataValue<>(key.id(), value)));
        return dataValues;
    }

    public void assignValues(List<DataValue<?>> dataValues) {
        for (DataValue<?> dataValue : dataValues) {
            values.keySet().stream().filter(key -> key.id() == dataValue.id()).findFirst().ifPresent(key -> values.put(key, dataValue.value()));
        }
    }

    public record DataValue<T>(int id, T value) {
    }

    public static class Builder {
        private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

        public Builder(Entity entity) {
        }

        public <T> Builder define(EntityDataAccessor<T> key, T value) {
            if (values.containsKey(key)) {
                throw new IllegalArgumentException("Duplicate id value for " + key.id());
            }
            values.put(key, value);
            return this;
        }

        public SynchedEntityData build() {
            return new SynchedEntityData(values);
        }
    }
}
