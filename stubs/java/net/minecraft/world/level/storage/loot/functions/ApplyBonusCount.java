// Stand-in for Minecraft: the loot function raising the count by an enchantment's level.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public class ApplyBonusCount {
    /**
     * Unlike Minecraft, which builds a function object, this stub only records the function's
     * JSON.
     */
    public static LootItemConditionalFunction.Builder addOreBonusCount(Holder<Enchantment> enchantment) {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:apply_bonus");
        json.addProperty("enchantment", ((Holder.Reference<Enchantment>) enchantment).key().location().toString());
        json.addProperty("formula", "minecraft:ore_drops");
        return new LootItemConditionalFunction.Builder(json);
    }
}
