// Stand-in for Minecraft: a loot function that may carry conditions of its own.
package net.minecraft.world.level.storage.loot.functions;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootItemConditionalFunction {
    public static class Builder implements LootItemFunction.Builder {
        private final JsonObject function;
        private final List<LootItemCondition.Builder> conditions = new ArrayList<>();

        public Builder(JsonObject function) {
            this.function = function;
        }

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition);
            return this;
        }

        @Override
        public JsonObject toJson() {
            // Minecraft's builder builds a loot function object; this stub builds only JSON,
            // copying it so later conditions leave earlier output unchanged.
            JsonObject json = function.deepCopy();
            LootItemCondition.addAll(json, conditions);
            return json;
        }
    }
}
