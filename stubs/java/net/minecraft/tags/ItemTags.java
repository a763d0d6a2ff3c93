// Stand-in for Minecraft: the vanilla item tags the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> STONE_CRAFTING_MATERIALS = vanilla("stone_crafting_materials");
    public static final TagKey<Item> STONE_TOOL_MATERIALS = vanilla("stone_tool_materials");
    public static final TagKey<Item> SWORDS = vanilla("swords");
    public static final TagKey<Item> PICKAXES = vanilla("pickaxes");
    public static final TagKey<Item> AXES = vanilla("axes");
    public static final TagKey<Item> SHOVELS = vanilla("shovels");
    public static final TagKey<Item> HOES = vanilla("hoes");
    public static final TagKey<Item> HEAD_ARMOR = vanilla("head_armor");
    public static final TagKey<Item> CHEST_ARMOR = vanilla("chest_armor");
    public static final TagKey<Item> LEG_ARMOR = vanilla("leg_armor");
    public static final TagKey<Item> FOOT_ARMOR = vanilla("foot_armor");
    public static final TagKey<Item> HEAD_ARMOR_ENCHANTABLE = vanilla("enchantable/head_armor");
    public static final TagKey<Item> CHEST_ARMOR_ENCHANTABLE = vanilla("enchantable/chest_armor");
    public static final TagKey<Item> LEG_ARMOR_ENCHANTABLE = vanilla("enchantable/leg_armor");
    public static final TagKey<Item> FOOT_ARMOR_ENCHANTABLE = vanilla("enchantable/foot_armor");
    public static final TagKey<Item> ARMOR_ENCHANTABLE = vanilla("enchantable/armor");

    private static TagKey<Item> vanilla(String name) {
        return create(ResourceLocation.withDefaultNamespace(name));
    }

    public static TagKey<Item> create(ResourceLocation name) {
        return TagKey.create(Registries.ITEM, name);
    }
}
