package org.lanlalio.dimensionsintime.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

import org.lanlalio.dimensionsintime.component.ModDataComponent;
import org.lanlalio.dimensionsintime.entity.tardis.TardisDoorsEntity;
import org.lanlalio.dimensionsintime.item.ModItems;

/**
 * Gives the player a TARDIS key bound to the TARDIS whose interior doors are nearest, within 25
 * blocks. This is the only place a key gets its parent TARDIS.
 */
public class KeyGeneratorBlock extends Block {
    public KeyGeneratorBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide()) {
            TardisDoorsEntity nearest = null;
            // The search box is the block's cube grown by 25 on every side, 51 blocks across.
            // Distances are measured from the block's centre.
            for (TardisDoorsEntity doors : level.getEntitiesOfClass(TardisDoorsEntity.class, new AABB(pos).inflate(25))) {
                // Only a strictly shorter distance replaces the current pick, so on a tie the
                // doors found first win.
                if (nearest == null || doors.getPosition(0).distanceTo(pos.getCenter()) < nearest.getPosition(0).distanceTo(pos.getCenter())) {
                    nearest = doors;
                }
            }
            // With no doors in range, no key is made.
            if (nearest != null) {
                ItemStack key = new ItemStack(ModItems.TARDIS_KEY.get());
                // TardisEntity.interact compares this string with the exterior's getStringUUID().
                key.set(ModDataComponent.PARENT_TARDIS_UUID, nearest.exteriorUUID.toString());
                player.getInventory().add(key);
            }
        }
        // SUCCESS even when no doors were found and no key was given.
        return InteractionResult.SUCCESS;
    }
}
