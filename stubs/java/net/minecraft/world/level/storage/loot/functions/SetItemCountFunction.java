// Stand-in for Minecraft: the loot function setting the stack count.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction {
    /**
     * Only JSON is recorded here, not a function object.
     */
    public static LootItemConditionalFunction.Builder setCount(NumberProvider count) {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:set_count");
        json.add("count", count.toJson());
        json.addProperty("add", false);
        return new LootItemConditionalFunction.Builder(json);
    }
}
