package org.lanlalio.dimensionsintime.entity.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder geometry until the art exists: one 2 by 2 by 2 box centred on the projectile (y -25
 * takes back the base's ground offset of 24).
 */
public class CybermanProjectileModel<T extends Entity> extends PlaceholderModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "cybermanprojectilemodel"), "main");

    public CybermanProjectileModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // -25 plus the offset of 24 gives y -1, and a height of 2 reaches y 1. The box therefore
        // spans -1 to 1 on every axis.
        return boxLayer(-1.0F, -25.0F, -1.0F, 2.0F, 2.0F, 2.0F);
    }
}
