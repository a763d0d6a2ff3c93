/*
 * Starts the opening animation on the client for the entity whose UUID matches the given ID. The
 * ID is sent as a UTF-8 string and compared with the string form of each UUID. The handler
 * searches both TardisDoorsEntity and TardisEntity instances near the local player, so one packet
 * serves either kind.
 */
package org.lanlalio.dimensionsintime.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.lanlalio.dimensionsintime.entity.tardis.TardisDoorsEntity;
import org.lanlalio.dimensionsintime.entity.tardis.TardisEntity;

public record CStartTardisDoorAnimation(String doorID) implements CustomPacketPayload {
	public static final Type<CStartTardisDoorAnimation> TYPE =
			new Type<>(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "cstarttardisdooranimation"));

	public static final StreamCodec<ByteBuf, CStartTardisDoorAnimation> STREAM_CODEC =
			StreamCodec.composite(
					ByteBufCodecs.STRING_UTF8,
					CStartTardisDoorAnimation::doorID, CStartTardisDoorAnimation::new
			);

	@Override
	public Type<? extends CustomPacketPayload> type() { return TYPE; }

	public static void handle(final CStartTardisDoorAnimation data, final IPayloadContext context) {
        Player player = Minecraft.getInstance().player;
        Level level = player.level();
        // The search box is the block under the player grown by 50 in every direction. An entity
        // farther away is not found and does not animate.
        for (TardisDoorsEntity doors : level.getEntitiesOfClass(TardisDoorsEntity.class, new AABB(player.getOnPos()).inflate(50))) {
            if (doors.getUUID().toString().equals(data.doorID())) {
                // A match restarts the state from that entity's tickCount and sets
                // openingAnimationTimeout to 16. If no entity matches, nothing changes.
                doors.openingAnimationState.start(doors.tickCount);
                doors.openingAnimationTimeout = 16;
            }
        }
        for (TardisEntity doors : level.getEntitiesOfClass(TardisEntity.class, new AABB(player.getOnPos()).inflate(50))) {
            if (doors.getUUID().toString().equals(data.doorID())) {
                doors.openingAnimationState.start(doors.tickCount);
                doors.openingAnimationTimeout = 16;
            }
        }
	}
}
