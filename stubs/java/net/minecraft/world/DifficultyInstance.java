// Stand-in for Minecraft: the local difficulty passed to spawning mobs.
package net.minecraft.world;

public class DifficultyInstance {
}
