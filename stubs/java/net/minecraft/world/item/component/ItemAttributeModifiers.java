// Stand-in for Minecraft: the attribute modifiers an item gives (id and amount per entry).
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * Entries here carry no attribute, operation or slot, unlike Minecraft's.
 */
public record ItemAttributeModifiers(List<Entry> modifiers) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of());

    public record Entry(ResourceLocation id, double amount) {
    }
}
