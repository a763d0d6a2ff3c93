/*
 * Draws the TARDIS exterior entity each frame. It sets up the pose, then picks a render type: the
 * translucent dematerialisation frame while the entity is in flight, or the model's own type with
 * the fixed exterior texture otherwise. It then runs the model animation from the tick clock and
 * draws. The pose push and pop bracket all model drawing, so the base renderer's extras, such as
 * the name tag, get the untouched stack.
 */
package org.lanlalio.dimensionsintime.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.lanlalio.dimensionsintime.entity.model.TardisModel;
import org.lanlalio.dimensionsintime.entity.tardis.TardisEntity;

/**
 * Draws the TARDIS exterior with its door animation; in flight it uses the dematerialising
 * texture of its dematFrame, picked as TardisGhostRenderer does.
 */
public class TardisRenderer extends EntityRenderer<TardisEntity> {
    /**
     * Baked once in the constructor from the model's registered layer, and shared by every TARDIS
     * this renderer draws.
     */
    private TardisModel<TardisEntity> model;

    public TardisRenderer(EntityRendererProvider.Context context) {
        super(context);
        model = new TardisModel<>(context.bakeLayer(TardisModel.LAYER_LOCATION));
    }

    @Override
    public ResourceLocation getTextureLocation(TardisEntity entity) {
        // Every TARDIS gets the same texture; the entity argument is not read.
        return ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/entity/tardis.png");
    }

    @Override
    public void render(TardisEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        // Same pose as the ghost, so a ghost left behind stands exactly where the shell stood.
        poseStack.translate(0,1.5,0);
        // Lifting by 1.5 and then turning 180 degrees about X stands the model upright on the
        // entity's feet, since block-style entity models are built with y pointing down from a
        // pivot 24 pixels up.
        poseStack.mulPose(Axis.XP.rotationDegrees(180));
        // This rotation is applied after the flip, so it turns the already upright model about its
        // own vertical axis.
        poseStack.mulPose(Axis.YP.rotationDegrees(entityYaw));

        // Translucent is needed in flight so that the alpha in the fading frames shows through;
        // the landed shell uses whatever type the model chose for its base texture.
        RenderType renderType = entity.inFlight
                ? RenderType.entityTranslucent(getDematTextureLocation(entity.dematFrame))
                : model.renderType(getTextureLocation(entity));
        // With both glint flags false this is simply the buffer for the chosen render type, with
        // no enchantment shimmer.
        VertexConsumer vertexConsumer = ItemRenderer.getFoilBufferDirect(buffer, renderType, false, false);
        // Only the age argument is fed; tickCount plus partialTick gives a smooth time between
        // ticks, and limb swing, head turn and pitch stay zero.
        model.setupAnim(entity, 0, 0, entity.tickCount + partialTick, 0, 0);
        model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    /**
     * Integer division pairs the frames: for example, dematFrame 20 gives tardis_demat_10.png, and
     * so does 21.
     */
    public ResourceLocation getDematTextureLocation(int frame) {
        // The client swings dematFrame between 3 and 33, so frames 1 to 16 are used.
        return ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/entity/tardis_demat/tardis_demat_" + (frame / 2) + ".png");
    }
}
