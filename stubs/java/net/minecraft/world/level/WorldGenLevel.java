// Stand-in for Minecraft: the level view used while placing generated features.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
    long getSeed();
}
