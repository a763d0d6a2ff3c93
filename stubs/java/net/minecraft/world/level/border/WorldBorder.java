// Stand-in for Minecraft: a level's world border (the default one, centred on 0, 0).
package net.minecraft.world.level.border;

import net.minecraft.world.phys.Vec3;

public class WorldBorder {
    private static final double HALF_SIZE = 5.9999968E7 / 2;

    public boolean isWithinBounds(Vec3 pos) {
        return pos.x >= -HALF_SIZE && pos.x < HALF_SIZE && pos.z >= -HALF_SIZE && pos.z < HALF_SIZE;
    }
}
