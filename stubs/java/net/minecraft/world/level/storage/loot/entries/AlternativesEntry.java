// Stand-in for Minecraft: the loot entry giving its first child that applies.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class AlternativesEntry {
    public static Builder alternatives(LootPoolEntryContainer.Builder<?>... children) {
        return new Builder(List.of(children));
    }

    /**
     * Chained otherwise calls nest a new alternatives entry here; Minecraft's builder appends to
     * its own children instead.
     */
    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final List<LootPoolEntryContainer.Builder<?>> children;

        Builder(List<LootPoolEntryContainer.Builder<?>> children) {
            this.children = children;
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        @Override
        protected void writeFields(JsonObject json) {
            json.addProperty("type", "minecraft:alternatives");
            JsonArray array = new JsonArray();
            children.forEach(child -> array.add(child.toJson()));
            json.add("children", array);
        }
    }
}
