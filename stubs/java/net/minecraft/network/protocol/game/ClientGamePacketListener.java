// Stand-in for Minecraft: the client side handler of play packets.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
