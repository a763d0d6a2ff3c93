// Stand-in for Minecraft: read access to blocks, with ray clipping against non-air blocks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter extends LevelHeightAccessor {
    BlockState getBlockState(BlockPos pos);

    BlockEntity getBlockEntity(BlockPos pos);

    // Walks the blocks the segment passes through, in order, and stops at the first one the context counts as solid.
    default BlockHitResult clip(ClipContext context) {
        // Every stopping block counts as a full cube, so the hit lies on a cell boundary;
        // Minecraft clips against each block's collision shape, so a slab hits at its top and a
        // flower, having no collision shape, stops this ray but not Minecraft's.
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        double[] start = {from.x, from.y, from.z};
        double[] delta = {to.x - from.x, to.y - from.y, to.z - from.z};
        int[] cell = {Mth.floor(from.x), Mth.floor(from.y), Mth.floor(from.z)};
        int[] step = new int[3];
        double[] next = new double[3];
        double[] stepT = new double[3];
        for (int axis = 0; axis < 3; axis++) {
            step[axis] = delta[axis] > 0 ? 1 : delta[axis] < 0 ? -1 : 0;
            stepT[axis] = step[axis] == 0 ? Double.MAX_VALUE : Math.abs(1 / delta[axis]);
            double boundary = step[axis] > 0 ? cell[axis] + 1 : cell[axis];
            next[axis] = step[axis] == 0 ? Double.MAX_VALUE : (boundary - start[axis]) / delta[axis];
        }
        double t = 0;
        int lastAxis = -1;
        while (t <= 1) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            if (context.stopsAt(getBlockState(pos))) {
                Vec3 hit = from.add(delta[0] * t, delta[1] * t, delta[2] * t);
                Direction face = lastAxis < 0 ? Direction.getNearest(-delta[0], -delta[1], -delta[2])
                        : Direction.getNearest(lastAxis == 0 ? -step[0] : 0, lastAxis == 1 ? -step[1] : 0, lastAxis == 2 ? -step[2] : 0);
                return new BlockHitResult(hit, face, pos, lastAxis < 0);
            }
            lastAxis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            t = next[lastAxis];
            next[lastAxis] += stepT[lastAxis];
            cell[lastAxis] += step[lastAxis];
        }
        return BlockHitResult.miss(to, Direction.getNearest(-delta[0], -delta[1], -delta[2]), BlockPos.containing(to.x, to.y, to.z));
    }
}
