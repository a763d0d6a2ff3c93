// Stand-in for Minecraft: the level event ids the mod and the stand-in name.
package net.minecraft.world.level.block;

public class LevelEvent {
    public static final int PARTICLES_DESTROY_BLOCK = 2001;
}
