/*
 * Checks that pressurized air fills air next to it and turns back into air once it touches other
 * air, working inside the overworld's stone at y 40. Digging air beside a pressurized block fills
 * the gap silently. Opening a path to unpressurized air turns both pressurized blocks back into
 * air and records two flap sounds, one for each block.
 */
package org.lanlalio.dimensionsintime;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import org.lanlalio.dimensionsintime.block.ModBlocks;

class PressurizedAirTest {
    final ServerLevel lvl = new TestWorld().overworld;
    final BlockPos p = new BlockPos(0, 40, 0); // inside the stone ground

    boolean pressurized(BlockPos pos) {
        return lvl.getBlockState(pos).is(ModBlocks.PRESSURIZED_AIR_BLOCK.get());
    }

    @Test
    void sealedGapFillsAndOpenGapLeaksThroughTheRoom() {
        lvl.setBlockAndUpdate(p, ModBlocks.PRESSURIZED_AIR_BLOCK.get().defaultBlockState());
        // Air dug directly above the pressurized block is filled with pressurized air, and no
        // sound plays.
        lvl.setBlockAndUpdate(p.above(), Blocks.AIR.defaultBlockState());
        assertTrue(pressurized(p) && pressurized(p.above()));
        assertTrue(lvl.sounds.isEmpty());
        // The air at +2 is sealed off from the room until +1 is dug, which joins them; then both
        // pressurized blocks revert.
        lvl.setBlockAndUpdate(p.offset(2, 0, 0), Blocks.AIR.defaultBlockState());
        lvl.setBlockAndUpdate(p.offset(1, 0, 0), Blocks.AIR.defaultBlockState()); // touches the air beyond
        assertTrue(lvl.getBlockState(p).is(Blocks.AIR) && lvl.getBlockState(p.above()).is(Blocks.AIR));
        assertEquals(2, lvl.sounds.stream().filter(s -> s.sound() == SoundEvents.ENDER_DRAGON_FLAP).count());
    }
}
