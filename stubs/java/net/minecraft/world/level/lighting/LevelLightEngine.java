// Stand-in for Minecraft: light levels; sky light only (15 where nothing opaque stands above).
package net.minecraft.world.level.lighting;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class LevelLightEngine {
    private final Level level;

    public LevelLightEngine(Level level) {
        this.level = level;
    }

    /**
     * Sky light only: any occluding block above gives 0, with no block light and no spread from
     * the sides as in Minecraft.
     */
    public int getRawBrightness(BlockPos pos, int amount) {
        for (int y = pos.getY() + 1; y < level.getMaxBuildHeight(); y++) {
            if (level.getBlockState(pos.atY(y)).canOcclude()) {
                return 0;
            }
        }
        return Math.max(0, 15 - amount);
    }
}
