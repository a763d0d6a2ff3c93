package org.lanlalio.dimensionsintime.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Shows whether its TARDIS is locked. TardisEntity sets LOCKED on every locker near the interior
 * doors when a key locks or unlocks it.
 */
public class DoorLocker extends Block {
    /**
     * Starts false, so a newly placed locker shows unlocked until its TARDIS next locks or
     * unlocks.
     */
    public static final BooleanProperty LOCKED = BooleanProperty.create("locked");

    public DoorLocker(Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(LOCKED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(LOCKED);
    }
}
