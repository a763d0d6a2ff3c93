/*
 * Supplies a model with no geometry: its layer definition holds an empty mesh, and rendering and
 * animation are no-ops, so an entity using it draws nothing from this model.
 */
package org.lanlalio.dimensionsintime.entity.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class EmptyModel <T extends Entity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "emptymodel"), "main");

    /**
     * The baked part tree is ignored, and nothing is stored.
     */
    public EmptyModel(ModelPart root) {

    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // The root part is fetched but given no children, so the mesh stays empty; 16 by 16 is
        // only the declared texture size.
        meshdefinition.getRoot();

        return LayerDefinition.create(meshdefinition, 16, 16);
    }

    @Override
    public void setupAnim(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {

    }

    @Override
    public ModelPart root() {
        // There is no part tree, so this returns null; rendering and animation are overridden
        // here, so neither goes through it.
        return null;
    }
}
