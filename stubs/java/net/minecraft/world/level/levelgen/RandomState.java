// Stand-in for Minecraft: world generation noise state (the stand-in's ground is flat).
package net.minecraft.world.level.levelgen;

public class RandomState {
}
