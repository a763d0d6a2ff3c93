// Stand-in for Minecraft: the frame renderer, keeping the main camera.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera mainCamera = new Camera();

    /**
     * Always null here, unlike Minecraft.
     */
    public static ShaderInstance getPositionTexShader() {
        return null;
    }

    public Camera getMainCamera() {
        return mainCamera;
    }
}
