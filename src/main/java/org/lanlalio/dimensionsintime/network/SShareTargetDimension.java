/*
 * Runs on the server, maps a short dimension name to a stored dimension string, and sets that
 * string on every TardisDoorsEntity near the sending player. The client sends only the name. The
 * lookup table turns it into the text form a ResourceKey prints as, and each entity stores that
 * text.
 */
package org.lanlalio.dimensionsintime.network;

import io.netty.buffer.ByteBuf;

import java.util.Map;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.lanlalio.dimensionsintime.entity.tardis.TardisDoorsEntity;

public record SShareTargetDimension(String target) implements CustomPacketPayload {
	public static final Type<SShareTargetDimension> TYPE =
			new Type<>(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "ssharetargetdimension"));

	public static final StreamCodec<ByteBuf, SShareTargetDimension> STREAM_CODEC =
			StreamCodec.composite(
					ByteBufCodecs.STRING_UTF8,
					SShareTargetDimension::target, SShareTargetDimension::new
			);

    /**
     * The keys are the only names the handler recognizes. Map.of makes the table unmodifiable, so
     * supporting another dimension means adding an entry here.
     */
    public static Map<String, String> dimToResourceKey = Map.of(
            "overworld", "ResourceKey[minecraft:dimension / minecraft:overworld]",
            "nether", "ResourceKey[minecraft:dimension / minecraft:the_nether]",
            "end", "ResourceKey[minecraft:dimension / minecraft:the_end]",
            "moon", "ResourceKey[minecraft:dimension / dimensionsintime:moon]"
    );

	@Override
	public Type<? extends CustomPacketPayload> type() { return TYPE; }

	public static void handle(final SShareTargetDimension data, final IPayloadContext context) {
        ServerPlayer player = (ServerPlayer) context.player();
        ServerLevel level = (ServerLevel) player.level();
        for (TardisDoorsEntity doors : level.getEntitiesOfClass(TardisDoorsEntity.class, new AABB(player.getOnPos()).inflate(25))) {
            // Map.get returns null for a name that is not in the table. An unknown name therefore
            // sets targetDimension to null on every entity within the range of 25.
            doors.targetDimension = dimToResourceKey.get(data.target);
        }
	}
}
