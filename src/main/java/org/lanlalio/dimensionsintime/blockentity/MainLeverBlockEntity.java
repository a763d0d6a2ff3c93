/*
 * Per-block lever counters: each tick raises tickCount, and while isAnimated is set,
 * animationTicks counts up until it reaches 30, which clears isAnimated.
 */
package org.lanlalio.dimensionsintime.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MainLeverBlockEntity extends BlockEntity {
    public int tickCount = 0;
    public AnimationState animationState;
    public int animationTicks = 0;
    public boolean isAnimated = false;

    public MainLeverBlockEntity(BlockPos pos, BlockState blockState){
        super(ModBlockEntities.MAIN_LEVER.get(), pos, blockState);
        this.animationState = new AnimationState();
        // The animation state starts at animationTicks, which is still 0 here.
        this.animationState.start(animationTicks);
    }

    public static <T extends BlockEntity> void tick(Level level, BlockPos blockPos, BlockState blockState, T t){
        BlockEntity blockEntity = level.getBlockEntity(blockPos);
        if(blockEntity instanceof  MainLeverBlockEntity mainLever) {
            mainLever.tickCount += 1;
            if(mainLever.isAnimated) {
                mainLever.animationTicks += 1;
                // animationTicks is not reset in this class, so once it is at 30 or more, a new
                // animation ends after a single tick.
                if(mainLever.animationTicks >= 30) {
                    mainLever.isAnimated = false;
                }
            }
        }
    }

}
