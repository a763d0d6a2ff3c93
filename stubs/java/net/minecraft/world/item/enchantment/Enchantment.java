// Stand-in for Minecraft: an enchantment (only its registry key is used).
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
