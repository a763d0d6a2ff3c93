package org.lanlalio.dimensionsintime.entity.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.lanlalio.dimensionsintime.entity.mob.DalekEntity;
import org.lanlalio.dimensionsintime.entity.model.DalekModel;

/**
 * Renders the Dalek model with a shadow radius of 0.5, textured after its synced variant.
 */
public class DalekRenderer extends MobRenderer<DalekEntity, DalekModel<DalekEntity>> {

    public DalekRenderer(EntityRendererProvider.Context context) {
        super(context, new DalekModel<>(context.bakeLayer(DalekModel.LAYER_LOCATION)), 0.5f);
    }

    /**
     * The variant must be lowercase, path-safe text, since fromNamespaceAndPath throws on other
     * characters.
     */
    @Override
    public ResourceLocation getTextureLocation(DalekEntity dalekEntity) {
        // For example "new_paradigm_red" gives textures/entity/dalek/new_paradigm_red.png.
        return ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/entity/dalek/" + dalekEntity.variant + ".png");
    }
}
