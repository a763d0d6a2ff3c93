/*
 * A server-side use moves the TARDIS nearest the player to just above the clicked block. The item
 * records the TARDIS's former position and rotation and leaves a ghost entity at the old spot. It
 * then points the interior doors' exterior and target fields at the new spot, moves the entity,
 * and unforces the chunk it left. The takeoff sound plays at the clicked block and again at the
 * moved TARDIS. An open door aborts the move with a red message.
 */
package org.lanlalio.dimensionsintime.item;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.lanlalio.dimensionsintime.entity.ModEntities;
import org.lanlalio.dimensionsintime.entity.tardis.TardisDoorsEntity;
import org.lanlalio.dimensionsintime.entity.tardis.TardisEntity;
import org.lanlalio.dimensionsintime.entity.tardis.TardisGhost;
import org.lanlalio.dimensionsintime.helper.Helper;
import org.lanlalio.dimensionsintime.sound.ModSounds;

/**
 * Teleports the TARDIS nearest the player within 50 blocks to the block clicked, only while its
 * door is closed.
 */
public class TardisMover extends Item {
    public TardisMover(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        BlockPos pos = context.getClickedPos();
        Level level = context.getLevel();
        Player player = context.getPlayer();

        if(!level.isClientSide()) {
            // The TARDIS nearest the player is used.
            List<TardisEntity> tardises = level.getEntitiesOfClass(TardisEntity.class, new AABB(player.getOnPos()).inflate(50));
            if(tardises.isEmpty()) return super.useOn(context);
            // Squared distances give the same ordering without a square root; orElseThrow cannot
            // fire because the empty case returned above.
            TardisEntity tardis = tardises.stream().min(Comparator.comparingDouble(player::distanceToSqr)).orElseThrow();
            TardisDoorsEntity doors = tardis.getInteriorDoors();

            if(!tardis.isOpen) {
                // upFromBottomCenterOf(pos, 1) is the bottom-face centre raised by one, i.e.
                // standing on the clicked block: clicking (10, 64, 5) gives (10.5, 65, 5.5).
                doors.targetPos = Vec3.upFromBottomCenterOf(pos, 1);
                level.playSeededSound(null, pos.getX(), pos.getY(), pos.getZ(), ModSounds.TARDIS_TAKEOFF.get(), SoundSource.AMBIENT, 1, 1, 0);

                tardis.formerPos = tardis.getPosition(0);
                tardis.formerRot = tardis.getYRot();

                tardis.inFlight = true;

                // The chunk is computed before setPos, so it is the chunk the TARDIS is leaving.
                BlockPos blockpos = Helper.blockPosFromVec3(tardis.getPosition(0));
                ChunkPos chunkPos = new ChunkPos(blockpos);

                // The ghost takes the old position and yaw, marking the departure point.
                TardisGhost ghost = new TardisGhost(ModEntities.TARDIS_GHOST.get(), level);
                ghost.setPos(tardis.formerPos);
                ghost.setYRot(tardis.formerRot);
                level.addFreshEntity(ghost);

                doors.exteriorPos = doors.targetPos;
                // Only the position changes: the TARDIS stays in its own level, which is recorded.
                doors.exteriorDimension = tardis.level().dimension().toString();

                tardis.setPos(doors.exteriorPos);
                ((ServerLevel) tardis.level()).setChunkForced(
                        chunkPos.x,
                        chunkPos.z,
                        false);

                // targetPos already equals exteriorPos here; the assignment keeps the two fields
                // matched.
                doors.targetPos = doors.exteriorPos;

                // tardis now reports its new coordinates, so this sound plays at the arrival
                // point.
                tardis.level().playSeededSound(null, tardis.getX(), tardis.getY(), tardis.getZ(), ModSounds.TARDIS_TAKEOFF.get(), SoundSource.AMBIENT, 1, 1, 0);
            } else {
                // 0xFF0000 colours the text red, and true shows it above the hotbar instead of in
                // chat.
                player.displayClientMessage(Component.translatable("text.dimensionsintime.closethedoor").withColor(0xFF0000), true);
            }
        }


        return super.useOn(context);
    }
}
