/*
 * The subclasses build their layer through boxLayer and pass the baked part to this constructor,
 * which keeps its "root" child. Rendering draws only that child, and setupAnim leaves it unmoved.
 * Because the root is offset 24 down, a box's y is counted upward from the ground: y -24 with
 * height 24 runs from 24 pixels up to the ground.
 */
package org.lanlalio.dimensionsintime.entity.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

/**
 * The models whose art does not exist yet draw one plain box under a "root" part, standing on the
 * ground (offset 24).
 */
public class PlaceholderModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;

    public PlaceholderModel(ModelPart root) {
        // getChild fails if the baked part has no child named "root", so a layer built without
        // boxLayer must still name its part that.
        this.root = root.getChild("root");
    }

    public static LayerDefinition boxLayer(float x, float y, float z, float width, float height, float depth) {
        MeshDefinition meshdefinition = new MeshDefinition();
        // Texture offset 0,0 maps the box's faces from the texture's top-left corner.
        meshdefinition.getRoot().addOrReplaceChild("root", CubeListBuilder.create().texOffs(0, 0).addBox(x, y, z, width, height, depth, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));

        // The texture is taken as 64 by 64, and the box's layout must fit it. For example, the 12
        // by 24 by 12 box needs 2*(12+12) = 48 pixels across and 12+24 = 36 down.
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        // Draws the root box with the given tint color.
        this.root.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
