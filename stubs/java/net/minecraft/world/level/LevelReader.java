// Stand-in for Minecraft: read access to a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    boolean isClientSide();

    /**
     * Only height is checked; the game also needs the chunks loaded.
     */
    default boolean isAreaLoaded(BlockPos center, int range) {
        return center.getY() + range >= getMinBuildHeight() && center.getY() - range < getMaxBuildHeight();
    }
}
