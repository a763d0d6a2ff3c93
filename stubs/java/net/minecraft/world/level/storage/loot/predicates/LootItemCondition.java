// Stand-in for Minecraft: a loot condition, built as its JSON.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public interface LootItemCondition {
    interface Builder {
        JsonObject toJson();
    }

    // Writes the "conditions" list, left out when empty as the game does.
    static void addAll(JsonObject json, List<Builder> conditions) {
        if (!conditions.isEmpty()) {
            JsonArray array = new JsonArray();
            conditions.forEach(condition -> array.add(condition.toJson()));
            json.add("conditions", array);
        }
    }
}
