/*
 * Carries a coral grower position and a selected interior name in both directions, with one
 * handler per side. The position is sent as three floats and the name as a UTF-8 string. Each
 * handler converts the position back to a BlockPos through the helper. It replaces
 * selectedInterior only when the block entity there is a CoralGrowerBlockEntity.
 */
package org.lanlalio.dimensionsintime.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.joml.Vector3f;
import org.lanlalio.dimensionsintime.blockentity.CoralGrowerBlockEntity;
import org.lanlalio.dimensionsintime.helper.Helper;

public record ShareTardisInterior(Vector3f coralGrowerPos, String interior) implements CustomPacketPayload {
	public static final Type<ShareTardisInterior> TYPE =
			new Type<>(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "sharetardisinterior"));


	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static final StreamCodec<ByteBuf, ShareTardisInterior> STREAM_CODEC =
			StreamCodec.composite(
					ByteBufCodecs.VECTOR3F,
					ShareTardisInterior::coralGrowerPos, ByteBufCodecs.STRING_UTF8, ShareTardisInterior::interior, ShareTardisInterior::new
			);

	/**
	 * On the server the position comes from the client, so it is checked before any block entity
	 * is looked up.
	 */
	public static void handleCtoS(final ShareTardisInterior data, final IPayloadContext context) {
		ServerPlayer player = (ServerPlayer) context.player();
        Level level = player.level();
		BlockPos pos = Helper.blockPosFromVec3(new Vec3(data.coralGrowerPos));
		// Positions in unloaded chunks, or beyond the player's interaction reach plus 4.0, are
		// rejected. In either case the packet is dropped and nothing changes.
		if (!level.isLoaded(pos) || !player.canInteractWithBlock(pos, 4.0)) {
			return;
		}
		BlockEntity blockEntity = level.getBlockEntity(pos);
		if (blockEntity instanceof CoralGrowerBlockEntity coralGrower) {
            coralGrower.selectedInterior = data.interior();
		}
	}

    /**
     * The client-side handler uses Minecraft's local player and has no loaded or reach check. It
     * applies whatever position the server sends in the client's current level.
     */
    public static void handleStoC(final ShareTardisInterior data, final IPayloadContext context) {
        LocalPlayer player = Minecraft.getInstance().player;
        Level level = player.level();
        BlockPos pos = Helper.blockPosFromVec3(new Vec3(data.coralGrowerPos));
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof CoralGrowerBlockEntity coralGrower) {
            coralGrower.selectedInterior = data.interior();
        }
    }
}
