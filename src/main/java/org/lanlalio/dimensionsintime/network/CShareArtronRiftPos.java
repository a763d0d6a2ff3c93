/*
 * Sends a rift position to the client as three floats and stores it on the local player's
 * attachment. The stored value is widened to a Vec3 of doubles. The codec encodes and decodes only
 * the vector, and the handler uses Minecraft's own player, not the context's.
 */
package org.lanlalio.dimensionsintime.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.joml.Vector3f;
import org.lanlalio.dimensionsintime.attachments.ModAttachments;
import org.lanlalio.dimensionsintime.attachments.PlayerAttachment;

public record CShareArtronRiftPos(Vector3f pos) implements CustomPacketPayload {
	public static final Type<CShareArtronRiftPos> TYPE =
			new Type<>(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "cshareartronriftpos"));

	public static final StreamCodec<ByteBuf, CShareArtronRiftPos> STREAM_CODEC =
			StreamCodec.composite(
					ByteBufCodecs.VECTOR3F,
					CShareArtronRiftPos::pos, CShareArtronRiftPos::new
			);

	@Override
	public Type<? extends CustomPacketPayload> type() { return TYPE; }

	public static void handle(final CShareArtronRiftPos data, final IPayloadContext context) {
        Player player = Minecraft.getInstance().player;
        PlayerAttachment attachment = player.getData(ModAttachments.PLAYER_ATTACHMENT);
        // Each float component is widened to double, so (12.5, 70.0, -3.25) is stored as exactly
        // those values. Any earlier rift position is replaced.
        attachment.detectedRiftPos = new Vec3(data.pos);
	}
}
