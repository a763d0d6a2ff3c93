/*
 * Entity renderer that draws the Cyberman projectile model with one fixed texture and then lets
 * the base renderer add its extras, such as a name tag. The model is baked once, in the
 * constructor, from the registered layer. render pushes no pose of its own and ignores entityYaw,
 * so the box is drawn at the entity's origin without turning to the projectile's heading.
 */
package org.lanlalio.dimensionsintime.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.lanlalio.dimensionsintime.entity.model.CybermanProjectileModel;
import org.lanlalio.dimensionsintime.entity.projectile.CybermanProjectileEntity;

/**
 * Draws the Cyberman projectile model at the projectile's position.
 */
public class CybermanProjectileRenderer extends EntityRenderer<CybermanProjectileEntity> {
    private CybermanProjectileModel<CybermanProjectileEntity> model;

    public CybermanProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
        model = new CybermanProjectileModel<>(context.bakeLayer(CybermanProjectileModel.LAYER_LOCATION));
    }

    @Override
    public ResourceLocation getTextureLocation(CybermanProjectileEntity entity) {
        // The same texture for every projectile, whatever its state.
        return ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/entity/cyberman_projectile.png");
    }

    @Override
    public void render(CybermanProjectileEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        // The four-argument call draws with the default, untinted color. NO_OVERLAY leaves out the
        // hurt-flash overlay.
        model.renderToBuffer(poseStack, buffer.getBuffer(model.renderType(getTextureLocation(entity))), packedLight, OverlayTexture.NO_OVERLAY);
        // Called after the model so the base renderer's extras are added on top of the box.
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }
}
