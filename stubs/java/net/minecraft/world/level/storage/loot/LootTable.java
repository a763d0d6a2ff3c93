// Stand-in for Minecraft: a loot table, built as the JSON the game reads.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTable {
    public static Builder lootTable() {
        return new Builder();
    }

    public static class Builder {
        private final List<LootPool.Builder> pools = new ArrayList<>();
        /**
         * Starts null here, so toJson throws unless setParamSet was called; Minecraft's builder
         * starts from a default set.
         */
        private LootContextParamSet paramSet;

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool);
            return this;
        }

        public Builder setParamSet(LootContextParamSet paramSet) {
            this.paramSet = paramSet;
            return this;
        }

        public JsonObject toJson(ResourceLocation randomSequence) {
            JsonObject json = new JsonObject();
            json.addProperty("type", paramSet.name().toString());
            JsonArray array = new JsonArray();
            pools.forEach(pool -> array.add(pool.toJson()));
            json.add("pools", array);
            json.addProperty("random_sequence", randomSequence.toString());
            return json;
        }
    }
}
