/*
 * Runs on the server and stores a screwdriver mode and sub-mode, both sent as UTF-8 strings, on
 * the item in the sending player's main hand. The codec writes mode first and submode second, and
 * decodes them in the same order into the record's constructor.
 */
package org.lanlalio.dimensionsintime.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.lanlalio.dimensionsintime.component.ModDataComponent;

public record SChangeScrewdriverMode(String mode, String submode) implements CustomPacketPayload {
	public static final Type<SChangeScrewdriverMode> TYPE =
			new Type<>(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "schangescrewdrivermode"));

	public static final StreamCodec<ByteBuf, SChangeScrewdriverMode> STREAM_CODEC =
			StreamCodec.composite(
					ByteBufCodecs.STRING_UTF8,
					SChangeScrewdriverMode::mode, ByteBufCodecs.STRING_UTF8, SChangeScrewdriverMode::submode, SChangeScrewdriverMode::new
			);

	@Override
	public Type<? extends CustomPacketPayload> type() { return TYPE; }

	public static void handle(final SChangeScrewdriverMode data, final IPayloadContext context) {
        // The player comes from the packet context, so only the sender's own held item is changed.
        ServerPlayer player = (ServerPlayer) context.player();
        player.getItemInHand(InteractionHand.MAIN_HAND).set(ModDataComponent.SCREWDRIVER_MODE, data.mode());
        // The two components are set independently and each overwrites any previous value. Both
        // values are then printed to standard output.
        player.getItemInHand(InteractionHand.MAIN_HAND).set(ModDataComponent.SCREWDRIVER_SUB_MODE, data.submode());
        System.out.println("Changed mode to: " + data.mode());
        System.out.println("Changed mode to: " + data.submode());
	}
}
