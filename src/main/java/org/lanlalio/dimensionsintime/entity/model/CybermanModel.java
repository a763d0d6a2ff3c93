package org.lanlalio.dimensionsintime.entity.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder geometry until the art exists: one body-sized box, 8 wide and 32 tall, standing on the ground (offset 24).
 */
public class CybermanModel<T extends Entity> extends PlaceholderModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "cybermanmodel"), "main");

    public CybermanModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // The corner (-4, -32, -2) with size 8, 32, 4 centres the box on x and z. With the offset
        // of 24, its base sits at y 24, the ground.
        return boxLayer(-4.0F, -32.0F, -2.0F, 8.0F, 32.0F, 4.0F);
    }
}
