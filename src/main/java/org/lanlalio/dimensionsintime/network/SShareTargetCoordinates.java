/*
 * Runs on the server and sets the travel target position and rotation on TardisDoorsEntity
 * instances near the sending player. The codec writes the target as three floats, then the
 * rotation as a float. The handler widens the vector to a Vec3 before checking it for each entity.
 */
package org.lanlalio.dimensionsintime.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.joml.Vector3f;
import org.lanlalio.dimensionsintime.entity.tardis.TardisDoorsEntity;
import org.lanlalio.dimensionsintime.helper.Helper;

public record SShareTargetCoordinates(Vector3f coordinates, float rot) implements CustomPacketPayload {
	public static final Type<SShareTargetCoordinates> TYPE =
			new Type<>(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "ssharetargetcoordinates"));

	public static final StreamCodec<ByteBuf, SShareTargetCoordinates> STREAM_CODEC =
			StreamCodec.composite(
					ByteBufCodecs.VECTOR3F,
					SShareTargetCoordinates::coordinates,
					ByteBufCodecs.FLOAT,
					SShareTargetCoordinates::rot,
					SShareTargetCoordinates::new
			);

	@Override
	public Type<? extends CustomPacketPayload> type() { return TYPE; }

	public static void handle(final SShareTargetCoordinates data, final IPayloadContext context) {
        ServerPlayer player = (ServerPlayer) context.player();
        Vec3 targetPos = new Vec3(data.coordinates());
        ServerLevel level = (ServerLevel) player.level();
        // The search box is the player's standing block grown by 25 on every side, and every doors
        // entity inside it is updated, not just one.
        for (TardisDoorsEntity doors : level.getEntitiesOfClass(TardisDoorsEntity.class, new AABB(player.getOnPos()).inflate(25))) {
            // Each entity checks the target against its own exterior level, so one entity can
            // accept a position that another rejects. A rejected entity keeps its previous target
            // and rotation, and a message is printed for each rejection.
            if (Helper.isInWorld(doors.getExteriorLevel(), targetPos)) {
                doors.targetPos = targetPos;
                doors.targetRot = data.rot;
            } else {
                System.out.println("Coordinates out of the world");
            }
        }
	}
}
