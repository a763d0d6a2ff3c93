// Stand-in for NeoForge: the hooks the mod calls around crop growth (no listeners in the stand-in: the default decides).
package net.neoforged.neoforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class CommonHooks {
    public static boolean canCropGrow(Level level, BlockPos pos, BlockState state, boolean def) {
        return def;
    }

    public static void fireCropGrowPost(Level level, BlockPos pos, BlockState state) {
    }
}
