// Stand-in for Minecraft: an armor trim material (only its registry key type is used).
package net.minecraft.world.item.armortrim;

public class TrimMaterial {
}
