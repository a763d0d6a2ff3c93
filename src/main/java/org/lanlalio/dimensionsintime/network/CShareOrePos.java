/*
 * Sends an ore position to the client as three floats and stores it as a Vec3 on the local
 * player's attachment. Only the vector is encoded, and the handler ignores the context and uses
 * Minecraft's client player.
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

public record CShareOrePos(Vector3f pos) implements CustomPacketPayload {
	public static final Type<CShareOrePos> TYPE =
			new Type<>(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "cshareorepos"));

	public static final StreamCodec<ByteBuf, CShareOrePos> STREAM_CODEC =
			StreamCodec.composite(
					ByteBufCodecs.VECTOR3F,
					CShareOrePos::pos, CShareOrePos::new
			);

	@Override
	public Type<? extends CustomPacketPayload> type() { return TYPE; }

	/**
	 * Each call builds a new Vec3, so the attachment keeps no reference to the packet's vector.
	 */
	public static void handle(final CShareOrePos data, final IPayloadContext context) {
        Player player = Minecraft.getInstance().player;
        PlayerAttachment attachment = player.getData(ModAttachments.PLAYER_ATTACHMENT);
        // This replaces any earlier ore position. The components are widened from float to double,
        // so (5.0, -12.0, 30.0) arrives unchanged.
        attachment.orePos = new Vec3(data.pos);
	}
}
