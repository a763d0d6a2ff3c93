/*
 * Entity renderer that draws the Dalek projectile model with one fixed texture and then lets the
 * base renderer add its extras, such as a name tag. The model is baked once, in the constructor,
 * from the registered layer. render pushes no pose of its own and ignores entityYaw, so the box
 * sits at the entity's origin and never turns with the projectile.
 */
package org.lanlalio.dimensionsintime.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.lanlalio.dimensionsintime.entity.model.DalekProjectileModel;
import org.lanlalio.dimensionsintime.entity.projectile.DalekProjectileEntity;

/**
 * Draws the Dalek projectile model at the projectile's position.
 */
public class DalekProjectileRenderer extends EntityRenderer<DalekProjectileEntity> {
    private DalekProjectileModel<DalekProjectileEntity> model;

    public DalekProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
        model = new DalekProjectileModel<>(context.bakeLayer(DalekProjectileModel.LAYER_LOCATION));
    }

    @Override
    public ResourceLocation getTextureLocation(DalekProjectileEntity entity) {
        // The same texture for every projectile, whatever its state.
        return ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/entity/dalek_projectile.png");
    }

    @Override
    public void render(DalekProjectileEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        // The four-argument call draws with the default, untinted color. NO_OVERLAY leaves out the
        // hurt-flash overlay.
        model.renderToBuffer(poseStack, buffer.getBuffer(model.renderType(getTextureLocation(entity))), packedLight, OverlayTexture.NO_OVERLAY);
        // Called after the model so the base renderer's extras are added on top of the box.
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }
}
