/*
 * Sends a list of block states to the client and copies it into every TardisDoorsEntity near the
 * local player. The library's id mapper writes each entry as its numeric id in the block-state
 * registry, inside a count-prefixed list. Both sides must share that registry for the ids to map
 * back to the same states.
 */
package org.lanlalio.dimensionsintime.network;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.lanlalio.dimensionsintime.entity.tardis.TardisDoorsEntity;

public record CShareExteriorBlockState(List<BlockState> blockStates) implements CustomPacketPayload {
	public static final Type<CShareExteriorBlockState> TYPE =
			new Type<>(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "cshareexteriorblockstate"));

	public static final StreamCodec<RegistryFriendlyByteBuf, CShareExteriorBlockState> STREAM_CODEC =
			StreamCodec.composite(
                    ByteBufCodecs.idMapper(Block.BLOCK_STATE_REGISTRY).apply(ByteBufCodecs.list()),
					CShareExteriorBlockState::blockStates, CShareExteriorBlockState::new
			);

	@Override
	public Type<? extends CustomPacketPayload> type() { return TYPE; }

	public static void handle(final CShareExteriorBlockState data, final IPayloadContext context) {
        Player player = Minecraft.getInstance().player;
        Level level = player.level();
        // The box is the player's standing block grown by 40 on every side. Standing on (0, 64, 0)
        // gives a box from (-40, 24, -40) to (41, 105, 41).
        for (TardisDoorsEntity doors : level.getEntitiesOfClass(TardisDoorsEntity.class, new AABB(player.getOnPos()).inflate(40))) {
            // Clearing first makes each entity's list an exact copy of the packet instead of an
            // append, and every entity in range gets the same list.
            doors.exteriorBlocks.clear();
            doors.exteriorBlocks.addAll(data.blockStates);
        }
	}
}
