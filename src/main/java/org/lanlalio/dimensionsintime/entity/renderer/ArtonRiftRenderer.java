/*
 * Draws a rift entity as a jagged vertical bolt, about six blocks tall, built from stacked
 * translucent boxes. render first replays a seeded random walk to find the total sideways drift,
 * then draws four nested layers that all reuse the same seed and therefore trace identical
 * zigzags. Each layer emits eight segments, each of them a ring of four quads produced by quad.
 * Because the seed comes from the entity, a given rift keeps the same shape from frame to frame.
 */
package org.lanlalio.dimensionsintime.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

import org.joml.Matrix4f;
import org.lanlalio.dimensionsintime.entity.misc.ArtronRiftEntity;
import org.lanlalio.dimensionsintime.entity.model.EmptyModel;

public class ArtonRiftRenderer extends EntityRenderer<ArtronRiftEntity> {
    private EmptyModel model;

    public ArtonRiftRenderer(final EntityRendererProvider.Context context) {
        super(context);
        model = new EmptyModel(context.bakeLayer(EmptyModel.LAYER_LOCATION));
    }

    public void render(final ArtronRiftEntity entity, final float entityYaw, final float partialTicks, final PoseStack poseStack, final MultiBufferSource buffer, final int packedLight) {
        // Only offsetsX[7] and offsetsZ[7] are read later, and both are 0 because they are written
        // before any step is added.
        float[] offsetsX = new float[8];
        float[] offsetsZ = new float[8];
        float totalX = 0.0F;
        float totalZ = 0.0F;
        // After this loop, totalX and totalZ hold the sum of eight steps of -1, 0 or +1 each, so
        // each lies between -8 and 8.
        RandomSource random = RandomSource.create(entity.seed);

        // Random walk of segment offsets, seeded per entity so the shape stays stable
        for (int i = 7; i >= 0; i--) {
            offsetsX[i] = totalX;
            offsetsZ[i] = totalZ;
            totalX += random.nextIntBetweenInclusive(-1, 1);
            totalZ += random.nextIntBetweenInclusive(-1, 1);
        }

        VertexConsumer vertexconsumer = buffer.getBuffer(RenderType.lightning());
        Matrix4f matrix4f = poseStack.last().pose();

        for (int layer = 0; layer < 4; layer++) {
            // Reseeding with entity.seed makes this walk draw the same step sequence as the first
            // loop, X then Z. Starting at -total and adding that same total therefore brings the
            // bottom end back to 0, so the bolt always ends on the entity's origin.
            final RandomSource layerRandom = RandomSource.create(entity.seed);

            int top = 7;
            int bottom = 0;

            float x = offsetsX[top] - totalX;
            float z = offsetsZ[top] - totalZ;

            // Each segment spans heights segment*0.75 to (segment+1)*0.75, so segments 7 to 0
            // cover 6.0 down to 0.
            for (int segment = top; segment >= bottom; segment--) {
                float prevX = x;
                float prevZ = z;

                x += layerRandom.nextIntBetweenInclusive(-1, 1);
                z += layerRandom.nextIntBetweenInclusive(-1, 1);

                // The base half-width grows by 0.05 per layer, from 0.05 to 0.2, so the outer
                // layers form a wider translucent halo around the inner ones.
                float upperWidth = 0.05F + layer * 0.05F;
                // For example, layer 3 at segment 6 gives 0.2 * 1.6 = 0.32 at the upper edge and
                // 0.2 * 1.5 = 0.3 at the lower edge.
                upperWidth *= segment * 0.1F + 1.0F;

                // A zero width at the topmost edge closes the bolt to a point.
                if (segment == top)
                    upperWidth = 0.0F;

                float lowerWidth = 0.05F + layer * 0.05F;
                // At segment 0 this factor is 0.9, so the bottom edge is slightly narrower than
                // the base width.
                lowerWidth *= (segment - 1.0F) * 0.1F + 1.0F;

                // The new walk point becomes the lower edge and the previous point the upper one,
                // and coordinates are halved so each unit step moves half a block. The four
                // corner-sign pairs trace the four sides of a square cross-section: (-,-) to
                // (+,-), (+,-) to (+,+), (+,+) to (-,+), and (-,+) to (-,-).
                quad(matrix4f, vertexconsumer, x * 0.5F, z * 0.5F, segment, prevX * 0.5F, prevZ * 0.5F, 0.45F, 0.45F, 0.2F, upperWidth, lowerWidth, false, false, true, false);
                quad(matrix4f, vertexconsumer, x * 0.5F, z * 0.5F, segment, prevX * 0.5F, prevZ * 0.5F, 0.45F, 0.45F, 0.2F, upperWidth, lowerWidth, true, false, true, true);
                quad(matrix4f, vertexconsumer, x * 0.5F, z * 0.5F, segment, prevX * 0.5F, prevZ * 0.5F, 0.45F, 0.45F, 0.2F, upperWidth, lowerWidth, true, true, false, true);
                quad(matrix4f, vertexconsumer, x * 0.5F, z * 0.5F, segment, prevX * 0.5F, prevZ * 0.5F, 0.45F, 0.45F, 0.2F, upperWidth, lowerWidth, false, true, false, false);
            }
        }
    }

    /**
     * Emits one quad between height y*0.75 and (y+1)*0.75, with alpha fixed at 0.6. lowerWidth
     * widens the lower edge around (lowerX, lowerZ) and upperWidth the upper edge around
     * (upperX, upperZ).
     */
    private static void quad(
            final Matrix4f matrix4f,
            final VertexConsumer vertexConsumer,
            final float lowerX,
            final float lowerZ,
            final int y,
            final float upperX,
            final float upperZ,
            final float red,
            final float green,
            final float blue,
            final float upperWidth,
            final float lowerWidth,
            final boolean firstPositiveX,
            final boolean firstPositiveZ,
            final boolean secondPositiveX,
            final boolean secondPositiveZ
    ) {
        // Vertex order is lower-first corner, upper-first corner, upper-second corner,
        // lower-second corner, which closes one side face.
        vertexConsumer.addVertex(matrix4f, lowerX + (firstPositiveX ? lowerWidth : -lowerWidth), (float)(y * 0.75), lowerZ + (firstPositiveZ ? lowerWidth : -lowerWidth))
                .setColor(red, green, blue, 0.6F);
        vertexConsumer.addVertex(matrix4f, upperX + (firstPositiveX ? upperWidth : -upperWidth), (float)((y + 1) * 0.75), upperZ + (firstPositiveZ ? upperWidth : -upperWidth))
                .setColor(red, green, blue, 0.6F);
        vertexConsumer.addVertex(matrix4f, upperX + (secondPositiveX ? upperWidth : -upperWidth), (float)((y + 1) * 0.75), upperZ + (secondPositiveZ ? upperWidth : -upperWidth))
                .setColor(red, green, blue, 0.6F);
        vertexConsumer.addVertex(matrix4f, lowerX + (secondPositiveX ? lowerWidth : -lowerWidth), (float)(y * 0.75), lowerZ + (secondPositiveZ ? lowerWidth : -lowerWidth))
                .setColor(red, green, blue, 0.6F);
    }

    @Override
    public ResourceLocation getTextureLocation(ArtronRiftEntity pEntity) {
        return TextureAtlas.LOCATION_BLOCKS;
    }

    @Override
    public boolean shouldRender(ArtronRiftEntity pLivingEntity, Frustum pCamera, double pCamX, double pCamY, double pCamZ) {
        // Always true, so the rift is drawn even when its bounding box is outside the camera
        // frustum.
        return true;
    }
}
