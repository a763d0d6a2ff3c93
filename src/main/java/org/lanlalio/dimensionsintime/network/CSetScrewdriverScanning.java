/*
 * Carries one scanning flag to the client and stores it on the local player's attachment. The
 * codec writes the boolean as its only field. The handler reads Minecraft's client player rather
 * than the context's player, so it only works where a local player exists.
 */
package org.lanlalio.dimensionsintime.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.lanlalio.dimensionsintime.attachments.ModAttachments;
import org.lanlalio.dimensionsintime.attachments.PlayerAttachment;

public record CSetScrewdriverScanning(boolean scanning) implements CustomPacketPayload {
	public static final Type<CSetScrewdriverScanning> TYPE =
			new Type<>(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "ssetscrewdriverscanning"));

	public static final StreamCodec<ByteBuf, CSetScrewdriverScanning> STREAM_CODEC =
			StreamCodec.composite(
					ByteBufCodecs.BOOL,
					CSetScrewdriverScanning::scanning, CSetScrewdriverScanning::new
			);

	@Override
	public Type<? extends CustomPacketPayload> type() { return TYPE; }

	public static void handle(final CSetScrewdriverScanning data, final IPayloadContext context) {
        Player player = Minecraft.getInstance().player;
        PlayerAttachment attachment = player.getData(ModAttachments.PLAYER_ATTACHMENT);
        // Each packet overwrites the previous value, so the last one received wins, and nothing
        // else on the attachment changes.
        attachment.screwdriverScanning = data.scanning;
	}
}
