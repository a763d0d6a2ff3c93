// Stand-in for Minecraft: a biome.
package net.minecraft.world.level.biome;

public class Biome {
}
