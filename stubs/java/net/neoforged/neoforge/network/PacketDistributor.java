// Stand-in for NeoForge: sends payloads between the single client and the integrated server, through their codec.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload) {
        Minecraft minecraft = Minecraft.getInstance();
        // Works only with an integrated server on this machine, unlike NeoForge, which sends over
        // the connection.
        deliver(payload, new Context(minecraft.getSingleplayerServer().getPlayerList().getPlayer(minecraft.player.getUUID()),
                PacketFlow.SERVERBOUND));
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        Player client = Minecraft.getInstance().player;
        if (client != null && client.getUUID().equals(player.getUUID())) {
            deliver(payload, new Context(client, PacketFlow.CLIENTBOUND));
        }
    }

    public static void sendToAllPlayers(CustomPacketPayload payload) {
        Player client = Minecraft.getInstance().player;
        // Only the local player gets it, unlike NeoForge, which sends to every connected player.
        if (client != null) {
            deliver(payload, new Context(client, PacketFlow.CLIENTBOUND));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(T payload, IPayloadContext context) {
        NetworkRegistry.Registration<T> registration = (NetworkRegistry.Registration<T>) NetworkRegistry.PAYLOADS.get(payload.type().id());
        if (registration == null) {
            throw new IllegalStateException("Unregistered payload " + payload.type().id());
        }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        registration.codec().encode(buffer, payload);
        T received = registration.codec().decode(buffer);
        // The handler runs right away inside the send call, instead of after a trip over the
        // network as in NeoForge.
        registration.handler().handle(received, context);
    }

    private record Context(Player player, PacketFlow flow) implements IPayloadContext {
    }
}
