package org.lanlalio.dimensionsintime.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.lanlalio.dimensionsintime.entity.mob.CybermanEntity;
import org.lanlalio.dimensionsintime.entity.model.CybermanModel;

/**
 * Draws the Cyberman mob with its baked model and texture at 85% size, casting a shadow of radius
 * 0.5.
 */
public class CybermanRenderer extends MobRenderer<CybermanEntity, CybermanModel<CybermanEntity>> {

    public CybermanRenderer(EntityRendererProvider.Context context) {
        super(context, new CybermanModel<>(context.bakeLayer(CybermanModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(CybermanEntity cybermanEntity) {
        // The texture is resolved under the mod's namespace.
        return ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/entity/cyberman.png");
    }

    public void render(CybermanEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The scale is pushed and popped around the inherited render so that it applies only to
        // this mob and does not carry over to anything drawn afterwards.
        poseStack.pushPose();
        poseStack.scale(0.85f, 0.85f, 0.85f);

        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);

        poseStack.popPose();
    }
}
