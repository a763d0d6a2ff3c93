// Stand-in for Minecraft: the camera's view volume (nothing is culled, since nothing is drawn).
package net.minecraft.client.renderer.culling;

public class Frustum {
}
