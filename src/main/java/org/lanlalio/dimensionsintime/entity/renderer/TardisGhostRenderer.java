/*
 * Draws a ghost entity with the TARDIS model, using a translucent texture chosen from the entity's
 * dematFrame on each frame. The model is positioned 1.5 blocks up and flipped about X, and the yaw
 * is applied after the flip.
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
import org.lanlalio.dimensionsintime.entity.tardis.TardisGhost;

public class TardisGhostRenderer extends EntityRenderer<TardisGhost> {
    private TardisModel model;

    public TardisGhostRenderer(EntityRendererProvider.Context context) {
        super(context);
        model = new TardisModel<>(context.bakeLayer(TardisModel.LAYER_LOCATION));
    }

    /**
     * render never calls this; it takes its texture from getDematTextureLocation.
     */
    @Override
    public ResourceLocation getTextureLocation(TardisGhost entity) {
        return null;
    }

    @Override
    public void render(TardisGhost entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        poseStack.translate(0,1.5,0);
        // The yaw on the next line is applied after this 180-degree X flip, which inverts the Y
        // axis, so it turns the model by -entityYaw in world space.
        poseStack.mulPose(Axis.XP.rotationDegrees(180));
        poseStack.mulPose(Axis.YP.rotationDegrees(entityYaw));

        VertexConsumer vertexConsumer = ItemRenderer.getFoilBufferDirect(buffer, RenderType.entityTranslucent(getDematTextureLocation(entity.dematFrame)),false, false);

        model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
        poseStack.mulPose(Axis.YP.rotationDegrees(-entityYaw));
        poseStack.popPose();
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    public ResourceLocation getDematTextureLocation(int frame) {
        // Integer division shows each image for two frame values: frames 4 and 5 both map to
        // tardis_demat_2.png.
        return ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/entity/tardis_demat/tardis_demat_" + (frame / 2) + ".png");
    }
}
