// Stand-in for Minecraft: where biomes come from (the stand-in has no biomes).
package net.minecraft.world.level.biome;

public class BiomeSource {
}
