/*
 * On the server, clicking the top face of a block outside the TARDIS interior dimension places a
 * TARDIS entity on that block, turned to face the player, and uses up one item; other clicks fail.
 */
package org.lanlalio.dimensionsintime.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

import org.lanlalio.dimensionsintime.entity.ModEntities;
import org.lanlalio.dimensionsintime.entity.tardis.TardisEntity;

public class TardisSpawnEgg extends Item {
    public TardisSpawnEgg(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();

        if (level.isClientSide()) {
            // The client reports success at once; whether placement happens is decided on the
            // server.
            return InteractionResult.SUCCESS;
        } else {
            ItemStack itemstack = context.getItemInHand();
            BlockPos blockpos = context.getClickedPos();

            // The clicked face is printed to standard output.
            System.out.println(context.getClickedFace());

            // The dimension is compared through the text form of its resource key, so this check
            // depends on that exact string.
            if(context.getClickedFace().equals(Direction.UP) && !level.dimension().toString().equals("ResourceKey[minecraft:dimension / dimensionsintime:tardis_interior]")) {
                EntityType<?> entitytype = ModEntities.TARDIS.get();

                TardisEntity tardis = new TardisEntity(entitytype, level);
                // The opposite direction's yaw faces the TARDIS toward the player, and values
                // above 180 are shifted into -180..180: east's 270 becomes -90.
                float rot = context.getHorizontalDirection().getOpposite().toYRot();
                if(rot > 180) {
                    rot -= 360;
                }

                tardis.setPos(Vec3.atBottomCenterOf(context.getClickedPos().above()));
                tardis.setYRot(rot);
                tardis.spawnTicks = 101;

                level.addFreshEntity(tardis);

                // One item is consumed only on a successful placement.
                itemstack.shrink(1);
                level.gameEvent(context.getPlayer(), GameEvent.ENTITY_PLACE, blockpos);

                return InteractionResult.CONSUME;
            } else {
                // Side or bottom faces, and any click inside the interior dimension, are refused.
                return InteractionResult.FAIL;
            }
        }
    }
}
