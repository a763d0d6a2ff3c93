package org.lanlalio.dimensionsintime.skybox;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.world.phys.Vec3;

/**
 * Sky of the moon: a normal sky without clouds or fog.
 */
public class MoonSkyBoxEffects extends DimensionSpecialEffects {
    public MoonSkyBoxEffects() {
        // A NaN cloud height draws no clouds; the level has ground, and the light map is the
        // usual one.
        super(Float.NaN, true, SkyType.NORMAL, false, false);
    }

    /**
     * The fog colour is returned unchanged and is not darkened by brightness.
     */
    @Override
    public Vec3 getBrightnessDependentFogColor(Vec3 fogColor, float brightness) {
        return fogColor;
    }

    /**
     * False for every column, so no thick fog is drawn anywhere.
     */
    @Override
    public boolean isFoggyAt(int x, int y) {
        return false;
    }
}
