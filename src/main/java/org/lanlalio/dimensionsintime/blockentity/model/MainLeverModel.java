package org.lanlalio.dimensionsintime.blockentity.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.lanlalio.dimensionsintime.entity.model.PlaceholderModel;

/**
 * Placeholder geometry until the art exists: one box the size of the lever's shape, 8 by 8 and 7 tall, on the block's floor (offset 24).
 */
public class MainLeverModel<T extends Entity> extends PlaceholderModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "mainlevermodel"), "main");

    public MainLeverModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // The corner (-4, -7, -4) with size 8, 7, 8 centres the box on x and z. With the offset of
        // 24 the box spans y 17 to 24, resting on the floor.
        return boxLayer(-4.0F, -7.0F, -4.0F, 8.0F, 7.0F, 8.0F);
    }
}
