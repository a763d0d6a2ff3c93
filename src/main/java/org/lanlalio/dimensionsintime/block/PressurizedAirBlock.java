/*
 * An air block that fills a neighbouring cell that turned to plain air, or drains itself if that
 * cell touches other plain air. A sealed space therefore stays filled. Through a breach, the
 * change spreads block by block, each with a flap sound.
 */
package org.lanlalio.dimensionsintime.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class PressurizedAirBlock extends AirBlock {

    public PressurizedAirBlock(Properties pProperties) {
        super(pProperties);
    }

    @Override
    protected void neighborChanged(BlockState pState, Level pLevel, BlockPos pPos, Block pNeighborBlock, BlockPos pNeighborPos, boolean pMovedByPiston) {
        // Runs only on the server, and only when the changed neighbour is now plain vanilla air,
        // not this block.
        if (!pLevel.isClientSide && pLevel.getBlockState(pNeighborPos).is(Blocks.AIR)) {
            //Has the block been destroyed?
            List<Direction> dirList = List.of(Direction.UP,Direction.DOWN,Direction.EAST,Direction.WEST,Direction.NORTH,Direction.SOUTH);
            boolean hasAirNeighbour = false;
            // The six cells around the changed neighbour are checked, not those around this block;
            // this block's own cell never counts as plain air.
            for (Direction direction: dirList) {
                BlockPos pos = pNeighborPos.relative(direction);
                if (pLevel.getBlockState(pos).is(Blocks.AIR)) {
                    // setBlockAndUpdate notifies this block's neighbours, which then see plain air
                    // here and repeat the check, spreading the drain through the whole connected
                    // volume.
                    pLevel.setBlockAndUpdate(pPos,Blocks.AIR.defaultBlockState());
                    hasAirNeighbour = true;
                    pLevel.playSeededSound(null,pPos.getX(),pPos.getY(),pPos.getZ(), SoundEvents.ENDER_DRAGON_FLAP, SoundSource.AMBIENT,1,1,0);
                    break;
                }
            }
            if (!hasAirNeighbour)
                pLevel.setBlockAndUpdate(pNeighborPos,ModBlocks.PRESSURIZED_AIR_BLOCK.get().defaultBlockState());

        }
    }


}
