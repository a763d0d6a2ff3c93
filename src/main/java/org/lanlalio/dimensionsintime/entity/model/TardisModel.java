/*
 * Builds and animates the model for a TARDIS entity. createBodyLayer describes every box and pivot
 * on a 256x256 texture. The constructor takes the baked tree of that layer and looks parts up by
 * the names given there. Each frame, setupAnim clears the pose and picks an open, close or
 * held-open animation from the entity's wasOpen and isOpen flags. renderToBuffer then draws the
 * whole tree from the "root" part, so animated poses must be set before rendering.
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
import org.lanlalio.dimensionsintime.entity.tardis.TardisEntity;

public class TardisModel<T extends TardisEntity> extends HierarchicalModel<T> {

    /**
     * Key under which the layer from createBodyLayer is looked up when this model is baked;
     * namespace "dimensionsintime", path "tardismodel", layer "main".
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "tardismodel"), "main");
    /**
     * The child named "root", not the top-level part handed to the constructor; animation lookups
     * and rendering both start here.
     */
    private final ModelPart root;
    private final ModelPart panel;
    private final ModelPart panel3;
    private final ModelPart panel2;
    /**
     * The two door parts are pivots at the hinge positions set in createBodyLayer, so rotating
     * them swings every box and child beneath them.
     */
    private final ModelPart door_left;
    /**
     * Looked up under door_left rather than root, so it moves along with the left door.
     */
    private final ModelPart panel4;
    private final ModelPart door_right;

    /**
     * Expects the baked form of createBodyLayer's mesh; ModelPart.getChild throws if a name is
     * absent, so renaming a part there without renaming it here fails at construction.
     */
    public TardisModel(ModelPart root) {
        super();

        this.root = root.getChild("root");
        this.panel = this.root.getChild("panel");
        this.panel3 = this.root.getChild("panel3");
        this.panel2 = this.root.getChild("panel2");
        this.door_left = this.root.getChild("door_left");
        this.panel4 = this.door_left.getChild("panel4");
        this.door_right = this.root.getChild("door_right");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Root is offset down by 24, and every child inherits that shift: a box spanning y -45 to
        // 0 ends up spanning -21 to 24. These boxes are the two 1x45x24 side walls, two top trims
        // and four 3x43x3 corner posts.
        PartDefinition root = partdefinition.addOrReplaceChild("root", CubeListBuilder.create().texOffs(0, 62).addBox(-12.0F, -45.0F, -12.0F, 1.0F, 45.0F, 24.0F, new CubeDeformation(0.0F))
                .texOffs(50, 62).addBox(11.0F, -45.0F, -12.0F, 1.0F, 45.0F, 24.0F, new CubeDeformation(0.0F))
                .texOffs(126, 131).addBox(-14.0F, -49.0F, -11.9F, 1.0F, 3.0F, 24.0F, new CubeDeformation(0.0F))
                .texOffs(150, 56).addBox(13.0F, -49.0F, -11.9F, 1.0F, 3.0F, 24.0F, new CubeDeformation(0.0F))
                .texOffs(150, 83).addBox(-13.5F, -45.0F, -13.25F, 3.0F, 43.0F, 3.0F, new CubeDeformation(0.0F))
                .texOffs(48, 158).addBox(-13.15F, -45.0F, 10.5F, 3.0F, 43.0F, 3.0F, new CubeDeformation(0.0F))
                .texOffs(60, 158).addBox(10.5F, -45.0F, 10.25F, 3.0F, 43.0F, 3.0F, new CubeDeformation(0.0F))
                .texOffs(72, 158).addBox(10.5F, -45.0F, -13.25F, 3.0F, 43.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));

        // The cube_r parts are each turned -1.5708 rad (about -90 degrees) around Y, so their box
        // coordinates are in a frame whose X and Z axes are swapped relative to root.
        root.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(128, 26).addBox(-12.5F, 23.0F, 0.0F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
                .texOffs(108, 56).addBox(-13.5F, 24.0F, -1.0F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.5F, -87.0F, 11.1F, 0.0F, -1.5708F, 0.0F));

        root.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(112, 21).addBox(-12.5F, 19.0F, -1.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0F, -81.0F, 10.6F, 0.0F, -1.5708F, 0.0F));

        // Three stacked slabs widen from 19 to 23 to 27 units as y grows from 24 to 29, topped by
        // a small 3x2x3 block.
        root.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(128, 21).addBox(-11.5F, 22.0F, 0.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
                .texOffs(112, 0).addBox(-19.5F, 24.0F, -8.0F, 19.0F, 2.0F, 19.0F, new CubeDeformation(0.0F))
                .texOffs(108, 30).addBox(-21.5F, 26.0F, -10.0F, 23.0F, 3.0F, 23.0F, new CubeDeformation(0.0F))
                .texOffs(0, 30).addBox(-23.5F, 29.0F, -12.0F, 27.0F, 5.0F, 27.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.5F, -79.0F, 10.1F, 0.0F, -1.5708F, 0.0F));

        root.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(76, 131).addBox(2.5F, 21.0F, -10.0F, 1.0F, 3.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, -70.0F, 10.6F, 0.0F, -1.5708F, 0.0F));

        root.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(26, 131).addBox(2.5F, 21.0F, -10.0F, 1.0F, 3.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, -70.0F, -16.4F, 0.0F, -1.5708F, 0.0F));

        // A 28x2x28 slab, the widest flat piece in the model.
        root.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(0, 0).addBox(-23.5F, 22.0F, -13.0F, 28.0F, 2.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0F, -24.0F, 9.5F, 0.0F, -1.5708F, 0.0F));

        // A 1x45x24 wall, turned to run across the X axis instead of Z like the side walls.
        root.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(100, 62).addBox(-0.5F, -21.0F, -12.0F, 1.0F, 45.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0F, -24.0F, 11.5F, 0.0F, -1.5708F, 0.0F));

        // A 1x43x3 post plus ten 1x2x9 slats, in two columns at z 1.5 and -10.5, with rows at y
        // -4, -14, -24, -34 and -45.
        root.addOrReplaceChild("panel", CubeListBuilder.create().texOffs(84, 158).addBox(12.0F, -45.0F, -1.5F, 1.0F, 43.0F, 3.0F, new CubeDeformation(0.0F))
                .texOffs(176, 135).addBox(11.5F, -4.0F, 1.5F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(176, 146).addBox(11.5F, -14.0F, 1.5F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(122, 184).addBox(11.5F, -24.0F, 1.5F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(142, 184).addBox(11.5F, -34.0F, 1.5F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(162, 184).addBox(11.5F, -45.0F, 1.5F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(186, 105).addBox(11.5F, -45.0F, -10.5F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(186, 94).addBox(11.5F, -34.0F, -10.5F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(186, 83).addBox(11.5F, -24.0F, -10.5F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(0, 186).addBox(11.5F, -14.0F, -10.5F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(182, 184).addBox(11.5F, -4.0F, -10.5F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

        // Same slat layout as panel, but with a pivot, so the box coordinates are shifted to
        // compensate: the top box at y -21.3636 plus the pivot's -23.6364 gives -45, the same top
        // height as panel.
        root.addOrReplaceChild("panel3", CubeListBuilder.create().texOffs(100, 158).addBox(-0.0455F, -21.3636F, -0.75F, 1.0F, 43.0F, 3.0F, new CubeDeformation(0.0F))
                .texOffs(0, 197).addBox(-0.5455F, 19.6364F, 2.25F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(200, 22).addBox(-0.5455F, 9.6364F, 2.25F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(200, 33).addBox(-0.5455F, -0.3636F, 2.25F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(200, 44).addBox(-0.5455F, -10.3636F, 2.25F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(200, 55).addBox(-0.5455F, -21.3636F, 2.25F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(200, 66).addBox(-0.5455F, -21.3636F, -9.75F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(200, 116).addBox(-0.5455F, -10.3636F, -9.75F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(202, 179).addBox(-0.5455F, -0.3636F, -9.75F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(202, 190).addBox(-0.5455F, 9.6364F, -9.75F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(202, 201).addBox(-0.5455F, 19.6364F, -9.75F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0455F, -23.6364F, 12.25F, 0.0F, -1.5708F, 0.0F));

        // Same layout turned 3.1416 rad (180 degrees) about Y and pivoted at x -12.2046, which
        // places it facing outward on the side opposite panel.
        root.addOrReplaceChild("panel2", CubeListBuilder.create().texOffs(92, 158).addBox(-0.0454F, -21.3636F, -1.5F, 1.0F, 43.0F, 3.0F, new CubeDeformation(0.0F))
                .texOffs(188, 0).addBox(-0.5454F, 19.6364F, 1.5F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(188, 11).addBox(-0.5454F, 9.6364F, 1.5F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(194, 157).addBox(-0.5454F, -0.3636F, 1.5F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(194, 168).addBox(-0.5454F, -10.3636F, 1.5F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(122, 195).addBox(-0.5454F, -21.3636F, 1.5F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(142, 195).addBox(-0.5454F, -21.3636F, -10.5F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(162, 195).addBox(-0.5454F, -10.3636F, -10.5F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(182, 195).addBox(-0.5454F, -0.3636F, -10.5F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(196, 135).addBox(-0.5454F, 9.6364F, -10.5F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(196, 146).addBox(-0.5454F, 19.6364F, -10.5F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-12.2046F, -23.6364F, 0.0F, 0.0F, 3.1416F, 0.0F));

        // The pivot (-11.3182, -22.9091, -11.3333) is the left hinge point; the small 1x2x1 box
        // and both children are placed relative to it.
        PartDefinition door_left = root.addOrReplaceChild("door_left", CubeListBuilder.create().texOffs(132, 56).addBox(7.0682F, -6.0909F, -1.1667F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(-11.3182F, -22.9091F, -11.3333F));

        // Turned -90 degrees so its 10-unit depth runs along X from the hinge, forming the door
        // leaf.
        door_left.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(26, 158).addBox(-0.5F, -21.0F, 2.0F, 1.0F, 43.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(12.3182F, -1.0909F, -0.1667F, 0.0F, -1.5708F, 0.0F));

        // Turned +90 degrees, the opposite way to cube_r8; the 11-long slats and 43-tall strip are
        // its paneling.
        door_left.addOrReplaceChild("panel4", CubeListBuilder.create().texOffs(122, 158).addBox(-0.5455F, -21.7727F, -11.5F, 1.0F, 2.0F, 11.0F, new CubeDeformation(0.0F))
                .texOffs(146, 158).addBox(-0.5455F, -10.7727F, -11.5F, 1.0F, 2.0F, 11.0F, new CubeDeformation(0.0F))
                .texOffs(162, 83).addBox(-0.5455F, -0.7727F, -11.5F, 1.0F, 2.0F, 11.0F, new CubeDeformation(0.0F))
                .texOffs(116, 158).addBox(-0.0455F, -21.7727F, -2.5F, 1.0F, 43.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(162, 96).addBox(-0.5455F, 9.2273F, -11.5F, 1.0F, 2.0F, 11.0F, new CubeDeformation(0.0F))
                .texOffs(162, 109).addBox(-0.5455F, 19.2273F, -11.5F, 1.0F, 2.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(11.1136F, -0.3182F, -0.6667F, 0.0F, 1.5708F, 0.0F));

        // The right hinge pivot sits at (12, -23, -11.5); its four tiny boxes at x -12 sit near
        // the inner edge of the door.
        PartDefinition door_right = root.addOrReplaceChild("door_right", CubeListBuilder.create().texOffs(128, 56).addBox(-12.0F, -7.0F, -3.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(132, 59).addBox(-12.0F, -8.0F, -2.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(136, 56).addBox(-12.0F, -3.0F, -2.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(136, 58).addBox(-12.0F, 0.0F, -2.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(12.0F, -23.0F, -11.5F));

        // Five 1x2x11 slats spaced 10 units apart vertically, from y -2 to 39 in this part's
        // frame.
        door_right.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(176, 122).addBox(0.0F, -2.0F, -7.0F, 1.0F, 2.0F, 11.0F, new CubeDeformation(0.0F))
                .texOffs(170, 171).addBox(0.0F, 9.0F, -7.0F, 1.0F, 2.0F, 11.0F, new CubeDeformation(0.0F))
                .texOffs(146, 171).addBox(0.0F, 19.0F, -7.0F, 1.0F, 2.0F, 11.0F, new CubeDeformation(0.0F))
                .texOffs(122, 171).addBox(0.0F, 29.0F, -7.0F, 1.0F, 2.0F, 11.0F, new CubeDeformation(0.0F))
                .texOffs(170, 158).addBox(0.0F, 39.0F, -7.0F, 1.0F, 2.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.75F, -20.0F, -1.25F, 0.0F, -1.5708F, 0.0F));

        // The right door leaf: 43 tall and 12 deep, turned -90 degrees like cube_r8.
        door_right.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(0, 131).addBox(-0.5F, -21.0F, 1.0F, 1.0F, 43.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -1.0F, -0.5F, 0.0F, -1.5708F, 0.0F));

        door_right.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(108, 158).addBox(-0.5F, -21.5F, -1.5F, 1.0F, 43.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-11.75F, -0.5F, -1.0F, 0.0F, 1.5708F, 0.0F));

        // texOffs values index into a 256x256 sheet; UVs are divided by these sizes, so they need
        // to match the texture's pixel dimensions.
        return LayerDefinition.create(meshdefinition, 256, 256);
    }

    /**
     * Runs before each render. All three branches share one AnimationState;
     * HierarchicalModel.animate advances it by pAgeInTicks at speed 1 and applies keyframes only
     * if that state has been started. If wasOpen and isOpen are both false, no branch runs and the
     * reset pose stays, so the closed look is the mesh's default pose.
     */
    @Override
    public void setupAnim(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // Reset all parts to default pose before applying animations
        this.root().getAllParts().forEach(ModelPart::resetPose);
        // Play the animation matching the door's open/close transition
        if (!pEntity.wasOpen && pEntity.isOpen) {
            // Closed last time, open now: play the opening transition.
            this.animate(pEntity.openingAnimationState, TardisAnimations.open, pAgeInTicks, 1F);
        } else if (pEntity.wasOpen && !pEntity.isOpen) {
            // Open last time, closed now: play the closing transition.
            this.animate(pEntity.openingAnimationState, TardisAnimations.close, pAgeInTicks, 1F);
        } else if (pEntity.isOpen) {
            // Open and already open: hold the open pose, so the doors don't snap shut once the
            // opening transition is done.
            this.animate(pEntity.openingAnimationState, TardisAnimations.isOpen, pAgeInTicks, 1F);
        }
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        // Draws from the "root" child with whatever poses setupAnim left; color is the packed
        // color int that the renderer passes in.
        this.root.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
