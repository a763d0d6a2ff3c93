/*
 * Tells the client that a lever was pulled for the TardisDoorsEntity whose UUID string equals the
 * sent ID. The handler scans a box grown by 75 around the local player's standing block and sets
 * timeSinceLeverPulled to 1 on every match.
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

public record CTellLeverWasPulled(String doorID) implements CustomPacketPayload {
	public static final Type<CTellLeverWasPulled> TYPE =
			new Type<>(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "ctellleverwaspulled"));

	public static final StreamCodec<ByteBuf, CTellLeverWasPulled> STREAM_CODEC =
			StreamCodec.composite(
					ByteBufCodecs.STRING_UTF8,
					CTellLeverWasPulled::doorID, CTellLeverWasPulled::new
			);

	@Override
	public Type<? extends CustomPacketPayload> type() { return TYPE; }

	public static void handle(final CTellLeverWasPulled data, final IPayloadContext context) {
        Player player = Minecraft.getInstance().player;
        Level level = player.level();
        for (TardisDoorsEntity doors : level.getEntitiesOfClass(TardisDoorsEntity.class, new AABB(player.getOnPos()).inflate(75))) {
            // The comparison is exact, so the ID must be in the hyphenated form UUID.toString
            // produces. An unknown ID, or one for an entity out of range, changes nothing.
            if (doors.getUUID().toString().equals(data.doorID())) {
                doors.timeSinceLeverPulled = 1;
            }
        }
	}
}
