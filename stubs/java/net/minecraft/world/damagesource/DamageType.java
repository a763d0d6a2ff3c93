// Stand-in for Minecraft: a kind of damage, identified by its message id.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
