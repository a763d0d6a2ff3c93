/*
 * Describes the geometry of a pair of doors and animates them from an entity's open state.
 * createBodyLayer builds a tree with a root that holds a right door and a left door, and the left
 * door carries a child panel. The constructor looks these parts up by name in the baked tree, so
 * the names in both places must match. Each frame, setupAnim resets every pose and then plays
 * opening, closing or held-open keyframes according to the entity's previous and current open
 * flags. renderToBuffer draws everything from that root part down.
 */
package org.lanlalio.dimensionsintime.entity.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

import org.lanlalio.dimensionsintime.entity.animation.TardisAnimations;
import org.lanlalio.dimensionsintime.entity.tardis.TardisDoorsEntity;

public class TardisDoorsModel<T extends TardisDoorsEntity> extends HierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "tardisdoorsmodel"), "main");
	private final ModelPart root;

	private final ModelPart door_right;
	private final ModelPart door_left;
	private final ModelPart panel4;

	public TardisDoorsModel(ModelPart root) {
		// The stored root is the child named root, not the part passed in, and rendering and
		// animation both start from it. Renaming a part in createBodyLayer needs the same change
		// in these lookups.
		this.root = root.getChild("root");
		this.door_right = this.root.getChild("door_right");
		this.door_left = this.root.getChild("door_left");
		this.panel4 = this.door_left.getChild("panel4");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Offsets and box sizes are in model pixels, sixteen to a block.
		PartDefinition root = partdefinition.addOrReplaceChild("root", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 4.0F));

		PartDefinition door_right = root.addOrReplaceChild("door_right", CubeListBuilder.create().texOffs(56, 39).addBox(-12.0F, -7.0F, -3.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(26, 53).addBox(-12.0F, -8.0F, -2.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(30, 53).addBox(-12.0F, -3.0F, -2.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(34, 53).addBox(-12.0F, 0.0F, -2.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(12.0F, -23.0F, -11.5F));

		// 1.5708 is a quarter turn in radians, so this group of five 1x2x11 rails is turned 90
		// degrees about Y relative to the right door.
		door_right.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(56, 13).addBox(0.0F, -2.0F, -7.0F, 1.0F, 2.0F, 11.0F, new CubeDeformation(0.0F))
				.texOffs(56, 0).addBox(0.0F, 9.0F, -7.0F, 1.0F, 2.0F, 11.0F, new CubeDeformation(0.0F))
				.texOffs(24, 55).addBox(0.0F, 19.0F, -7.0F, 1.0F, 2.0F, 11.0F, new CubeDeformation(0.0F))
				.texOffs(0, 55).addBox(0.0F, 29.0F, -7.0F, 1.0F, 2.0F, 11.0F, new CubeDeformation(0.0F))
				.texOffs(54, 46).addBox(0.0F, 39.0F, -7.0F, 1.0F, 2.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.75F, -20.0F, -1.25F, 0.0F, -1.5708F, 0.0F));

		door_right.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 0).addBox(-0.5F, -21.0F, 1.0F, 1.0F, 43.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -1.0F, -0.5F, 0.0F, -1.5708F, 0.0F));

		door_right.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(48, 0).addBox(-0.5F, -21.5F, -1.5F, 1.0F, 43.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-11.75F, -0.5F, -1.0F, 0.0F, 1.5708F, 0.0F));

		PartDefinition door_left = root.addOrReplaceChild("door_left", CubeListBuilder.create().texOffs(60, 39).addBox(7.0682F, -6.0909F, -1.1667F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(-11.3182F, -22.9091F, -11.3333F));

		door_left.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(26, 0).addBox(-0.5F, -21.0F, 2.0F, 1.0F, 43.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(12.3182F, -1.0909F, -0.1667F, 0.0F, -1.5708F, 0.0F));

		// panel4 is a child of door_left, so any transform applied to the left door also carries
		// this panel.
		door_left.addOrReplaceChild("panel4", CubeListBuilder.create().texOffs(56, 26).addBox(-0.5455F, -21.7727F, -11.5F, 1.0F, 2.0F, 11.0F, new CubeDeformation(0.0F))
				.texOffs(54, 59).addBox(-0.5455F, -10.7727F, -11.5F, 1.0F, 2.0F, 11.0F, new CubeDeformation(0.0F))
				.texOffs(0, 68).addBox(-0.5455F, -0.7727F, -11.5F, 1.0F, 2.0F, 11.0F, new CubeDeformation(0.0F))
				.texOffs(48, 46).addBox(-0.0455F, -21.7727F, -2.5F, 1.0F, 43.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(24, 68).addBox(-0.5455F, 9.2273F, -11.5F, 1.0F, 2.0F, 11.0F, new CubeDeformation(0.0F))
				.texOffs(54, 72).addBox(-0.5455F, 19.2273F, -11.5F, 1.0F, 2.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(11.1136F, -0.3182F, -0.6667F, 0.0F, 1.5708F, 0.0F));
		// Every texOffs above is a coordinate in this 128 by 128 texture.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	@Override
	public void setupAnim(TardisDoorsEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Poses are reset first because animate applies keyframes on top of the current pose;
		// without this, each frame's transforms would pile onto the previous frame's.
		this.root().getAllParts().forEach(ModelPart::resetPose);

		// wasOpen false with isOpen true plays the opening keyframes, and true then false plays
		// the closing ones. Both true holds the open pose, and both false plays nothing, leaving
		// the reset rest pose. All three branches drive the same openingAnimationState, so their
		// timing comes from that one state.
		if(!entity.wasOpen && entity.isOpen) {
			this.animate(entity.openingAnimationState, TardisAnimations.open, ageInTicks, 1f);
		}else if(entity.wasOpen && !entity.isOpen) {
			this.animate(entity.openingAnimationState, TardisAnimations.close, ageInTicks, 1f);
		}else if(entity.isOpen) {
			this.animate(entity.openingAnimationState, TardisAnimations.isOpen, ageInTicks, 1f);
		}
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Draws the root and all its descendants; the packed color is passed straight through to
		// tint every cube.
		root.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
	@Override
	public ModelPart root() {
		// animate looks up the parts named in a keyframe definition by searching under this part.
		return root;
	}
}
