// Stand-in for Minecraft: the view of a frame, following an entity's rotation.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;

public class Camera {
    private float xRot;
    private float yRot;
    private float partialTickTime;

    public void setup(Entity entity, float partialTick) {
        partialTickTime = partialTick;
        // These are the current angles, not interpolated by partialTick as in the game's camera.
        setRotation(entity.getYRot(), entity.getXRot());
    }

    public void setRotation(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float getXRot() {
        return xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public float getPartialTickTime() {
        return partialTickTime;
    }
}
