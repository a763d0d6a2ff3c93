package org.lanlalio.dimensionsintime.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;
import org.lanlalio.dimensionsintime.blockentity.CoralGrowerBlockEntity;
import org.lanlalio.dimensionsintime.blockentity.ModBlockEntities;

/**
 * Powers the TARDIS coral above it. FACING comes from the placing player and turns the grown
 * TARDIS; ON is set by the block entity while it feeds coral.
 */
public class CoralGrowerBlock extends Block implements EntityBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    public static final BooleanProperty ON = BooleanProperty.create("on");

    public CoralGrowerBlock(Properties properties) {
        super(properties);
        // A new state faces NORTH and is off. Placement overrides only FACING, so a placed grower
        // always starts off.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(ON, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Both properties must be added here. setValue in the constructor throws for a property
        // the definition does not hold.
        pBuilder.add(FACING, ON);
    }

    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        // The direction the player looks; the grown TARDIS faces the opposite way, toward them.
        return defaultBlockState().setValue(FACING, pContext.getHorizontalDirection());
    }

    /**
     * Rotating the block, as when a structure is turned, turns FACING with it. ON is kept.
     */
    protected BlockState rotate(BlockState state, Rotation rot) {
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The server opens the menu and sends the position, from which the client finds the
        // block entity.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof CoralGrowerBlockEntity coralGrower) {
            player.openMenu(coralGrower, pos);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only a change of block drops the contents; the ON and FACING changes keep them.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof CoralGrowerBlockEntity coralGrower) {
            coralGrower.drops();
        }
        // drops runs before this super call because super removes the block entity on a change of
        // block. After it there would be nothing left to empty.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        // Every grower gets its own block entity, and its menu and ticker depend on it.
        return new CoralGrowerBlockEntity(blockPos, blockState);
    }

    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // The level side is not checked, so tick runs on client and server alike. The type check
        // keeps this ticker off any other block entity type.
        return pBlockEntityType == ModBlockEntities.CORAL_GROWER.get() ?
                CoralGrowerBlockEntity::tick : null;
    }
}
