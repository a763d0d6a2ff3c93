// Stand-in for Minecraft: the item form of a block, placing it on use.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        BlockPlaceContext placeContext = new BlockPlaceContext(context);
        BlockPos pos = placeContext.getClickedPos();
        BlockState state = block.getStateForPlacement(placeContext);
        if (state == null || !placeContext.getLevel().getBlockState(pos).canBeReplaced() || !state.canSurvive(placeContext.getLevel(), pos)) {
            return InteractionResult.FAIL;
        }
        // Unlike Minecraft, this plays no placement sound, applies no block-entity data and does
        // not check for entities in the way, and a creative player still loses one item.
        placeContext.getLevel().setBlock(pos, state, Block.UPDATE_ALL);
        placeContext.getItemInHand().shrink(1);
        return InteractionResult.sidedSuccess(placeContext.getLevel().isClientSide());
    }
}
