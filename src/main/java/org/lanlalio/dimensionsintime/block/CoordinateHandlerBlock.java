/*
 * The block has no state, block entity or menu of its own, so the interaction carries nothing from
 * the server to the screen.
 */
package org.lanlalio.dimensionsintime.block;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.lanlalio.dimensionsintime.screen.CoordinateHandlerScreen;

/**
 * Opens the coordinate handler screen; the screen itself reads and sends the target.
 */
public class CoordinateHandlerBlock extends Block {
    public CoordinateHandlerBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Screens only exist on the client.
        if (level.isClientSide()) {
            // The screen title is a literal text, shown as written and not translated.
            Minecraft.getInstance().setScreen(new CoordinateHandlerScreen(Component.literal("coordinate_handler_screen")));
        }
        // Returned on the server as well, where nothing happens, so both sides report the click as
        // handled.
        return InteractionResult.SUCCESS;
    }
}
