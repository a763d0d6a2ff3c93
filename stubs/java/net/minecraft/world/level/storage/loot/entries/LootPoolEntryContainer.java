// Stand-in for Minecraft: an entry of a loot pool, built as its JSON.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    public abstract static class Builder<T extends Builder<T>> {
        private final List<LootItemCondition.Builder> conditions = new ArrayList<>();

        protected abstract T getThis();

        public T when(LootItemCondition.Builder condition) {
            conditions.add(condition);
            return getThis();
        }

        // The first child that applies wins: this one, else the other.
        public AlternativesEntry.Builder otherwise(Builder<?> other) {
            return AlternativesEntry.alternatives(this, other);
        }

        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            writeFields(json);
            LootItemCondition.addAll(json, conditions);
            return json;
        }

        protected abstract void writeFields(JsonObject json);
    }
}
