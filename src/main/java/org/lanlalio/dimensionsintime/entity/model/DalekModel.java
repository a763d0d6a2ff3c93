package org.lanlalio.dimensionsintime.entity.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder geometry until the art exists: one box, 12 by 12 and 24 tall, standing on the ground (offset 24).
 */
public class DalekModel<T extends Entity> extends PlaceholderModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "dalekmodel"), "main");

    public DalekModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // The corner (-6, -24, -6) with size 12, 24, 12 centres the box on x and z. With the
        // offset of 24, it spans y 0 to 24 and stands on the ground.
        return boxLayer(-6.0F, -24.0F, -6.0F, 12.0F, 24.0F, 12.0F);
    }
}
