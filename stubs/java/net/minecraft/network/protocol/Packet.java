// Stand-in for Minecraft: a packet handled by a listener of type T.
package net.minecraft.network.protocol;

/**
 * This has no methods, unlike Minecraft's packet with type and handle.
 */
public interface Packet<T> {
}
