/*
 * Tells the client to start the animation of the main lever block entity at a given position. The
 * position travels as three floats and the helper turns it back into a BlockPos. The block entity
 * there then has its animation flag, animation state and tick counter reset together.
 */
package org.lanlalio.dimensionsintime.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.joml.Vector3f;
import org.lanlalio.dimensionsintime.blockentity.MainLeverBlockEntity;
import org.lanlalio.dimensionsintime.helper.Helper;

public record CStartMainLeverAnimation(Vector3f pos) implements CustomPacketPayload {
	public static final Type<CStartMainLeverAnimation> TYPE =
			new Type<>(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "cstartmainleveranimation"));

	public static final StreamCodec<ByteBuf, CStartMainLeverAnimation> STREAM_CODEC =
			StreamCodec.composite(
					ByteBufCodecs.VECTOR3F,
					CStartMainLeverAnimation::pos, CStartMainLeverAnimation::new
			);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void handle(final CStartMainLeverAnimation data, final IPayloadContext context) {
		Player player = Minecraft.getInstance().player;
		BlockPos pos = Helper.blockPosFromVec3(new Vec3(data.pos));
		MainLeverBlockEntity mainLever = (MainLeverBlockEntity) player.level().getBlockEntity(pos);
		// If there is no block entity at the position, nothing is touched.
		if (mainLever != null) {
			mainLever.isAnimated = true;
			// The state starts from the entity's own tickCount and animationTicks goes back to 0,
			// so a lever that is mid-animation restarts from the beginning.
			mainLever.animationState.start(mainLever.tickCount);
			mainLever.animationTicks = 0;
		}
	}
}
