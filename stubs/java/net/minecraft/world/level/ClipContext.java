// Stand-in for Minecraft: the segment and rules of a block ray trace.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
    }

    public Vec3 getFrom() {
        return from;
    }

    public Vec3 getTo() {
        return to;
    }

    // Colliders stop the ray; with Fluid.NONE (the only mode used) water and lava do not.
    boolean stopsAt(BlockState state) {
        // Stops at plants too, unlike Minecraft's COLLIDER.
        return !state.isAir() && !state.is(Blocks.WATER) && !state.is(Blocks.LAVA);
    }

    public enum Block {
        COLLIDER
    }

    public enum Fluid {
        NONE
    }
}
