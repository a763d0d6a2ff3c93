/*
 * Draws Weeping Angels with the model baked from its own layer and one fixed texture. MobRenderer
 * supplies the living-entity pose, the animation calls and the shadow.
 */
package org.lanlalio.dimensionsintime.entity.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.lanlalio.dimensionsintime.entity.mob.WeepingAngelEntity;
import org.lanlalio.dimensionsintime.entity.model.WeepingAngelModel;

/**
 * Renders the Weeping Angel model with a shadow radius of 0.5.
 */
public class WeepingAngelRenderer extends MobRenderer<WeepingAngelEntity, WeepingAngelModel<WeepingAngelEntity>> {

    public WeepingAngelRenderer(EntityRendererProvider.Context context) {
        super(context, new WeepingAngelModel<>(context.bakeLayer(WeepingAngelModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(WeepingAngelEntity weepingAngelEntity) {
        // All angels share this texture; the entity argument is ignored.
        return ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/entity/weeping_angel.png");
    }
}
