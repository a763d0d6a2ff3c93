package org.lanlalio.dimensionsintime.blockentity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.lanlalio.dimensionsintime.blockentity.MainLeverBlockEntity;
import org.lanlalio.dimensionsintime.blockentity.model.MainLeverModel;

/**
 * Draws the main lever model in the lever's block.
 */
public class MainLeverRenderer implements BlockEntityRenderer<MainLeverBlockEntity> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/block/main_lever.png");
    /**
     * Baked once per renderer and reused for every lever drawn.
     */
    private final MainLeverModel<?> model;

    public MainLeverRenderer(BlockEntityRendererProvider.Context context) {
        model = new MainLeverModel<>(context.bakeLayer(MainLeverModel.LAYER_LOCATION));
    }

    @Override
    public void render(MainLeverBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // Paired with popPose below. Without the pair, the translate and flip would carry into
        // whatever is drawn next.
        poseStack.pushPose();
        // Entity-style models hang from 1.5 blocks up, upside down: move to the block centre and
        // flip so the model stands on the block's floor.
        poseStack.translate(0.5, 1.5, 0.5);
        poseStack.mulPose(Axis.XP.rotationDegrees(180));
        // This overload passes no colour, so the model is drawn untinted.
        model.renderToBuffer(poseStack, buffer.getBuffer(model.renderType(TEXTURE)), packedLight, packedOverlay);
        poseStack.popPose();
    }
}
