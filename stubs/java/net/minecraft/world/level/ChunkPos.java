// Stand-in for Minecraft: a chunk column position.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;

public class ChunkPos {
    public final int x;
    public final int z;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public ChunkPos(BlockPos pos) {
        this(SectionPos.blockToSectionCoord(pos.getX()), SectionPos.blockToSectionCoord(pos.getZ()));
    }

    public static Stream<ChunkPos> rangeClosed(ChunkPos from, ChunkPos to) {
        // Here z changes fastest and both axes ascend; Minecraft's rangeClosed changes x fastest
        // and walks from the first argument toward the second.
        List<ChunkPos> all = new ArrayList<>();
        for (int cx = Math.min(from.x, to.x); cx <= Math.max(from.x, to.x); cx++) {
            for (int cz = Math.min(from.z, to.z); cz <= Math.max(from.z, to.z); cz++) {
                all.add(new ChunkPos(cx, cz));
            }
        }
        return all.stream();
    }

    public int getMinBlockX() {
        return x << 4;
    }

    public int getMinBlockZ() {
        return z << 4;
    }

    public int getMaxBlockX() {
        return (x << 4) + 15;
    }

    public int getMaxBlockZ() {
        return (z << 4) + 15;
    }

    public BlockPos getMiddleBlockPosition(int y) {
        return new BlockPos(getMinBlockX() + 7, y, getMinBlockZ() + 7);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChunkPos c && c.x == x && c.z == z;
    }

    @Override
    public int hashCode() {
        return 31 * x + z;
    }

    @Override
    public String toString() {
        return "[" + x + ", " + z + "]";
    }
}
