/*
 * Draws a door entity: its animated model, a flat tinted water plane across the doorway when the
 * exterior is in water, and, while the door is open or was open, the blocks outside the door drawn
 * one by one. Those block states come from the entity's exteriorBlocks list. Each one is paired by
 * index with a position that Helper.blocksWithinBox yields around the entity's on-position, then
 * placed with a shift and a Y rotation set by exteriorRot. A weak map shared by every entity this
 * renderer draws keeps each entity's last non-empty list, so the outside view still draws on
 * frames when the list is empty. Water and lava cells also get a textured top plane 0.8 blocks up,
 * using sprites from the block atlas.
 */
package org.lanlalio.dimensionsintime.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.joml.Matrix4f;
import org.lanlalio.dimensionsintime.entity.model.TardisDoorsModel;
import org.lanlalio.dimensionsintime.entity.tardis.TardisDoorsEntity;
import org.lanlalio.dimensionsintime.helper.Helper;

/**
 * One instance draws every door entity, so the model, the sprites and the backup map are shared
 * across all of them; only the map holds per-entity state.
 */
public class TardisDoorsRenderer extends EntityRenderer<TardisDoorsEntity> {

    /**
     * Built once from the baked layer in the constructor and reused for every door this renderer
     * draws.
     */
    private TardisDoorsModel model;
    /**
     * Holds each entity's last non-empty exteriorBlocks, so its outside view keeps drawing when
     * its list is empty again. An entry is only replaced by a new non-empty list of that entity.
     */
    private final Map<TardisDoorsEntity, List<BlockState>> backupBlocksList = new WeakHashMap<>();
    /**
     * Draws individual block states at the current pose for the outside view.
     */
    private final BlockRenderDispatcher blockRenderer;
    /**
     * Looked up in the block atlas when the renderer is constructed; only its U0..U1 and V0..V1
     * bounds are used, as the corners of the water quads.
     */
    TextureAtlasSprite  sprite_water = Minecraft.getInstance().getTextureAtlas(InventoryMenu.BLOCK_ATLAS)
            .apply(ResourceLocation.fromNamespaceAndPath("minecraft", "block/water_still"));
    /**
     * Same lookup as the water sprite; its bounds texture the lava top planes.
     */
    TextureAtlasSprite  sprite_lava = Minecraft.getInstance().getTextureAtlas(InventoryMenu.BLOCK_ATLAS)
            .apply(ResourceLocation.fromNamespaceAndPath("minecraft", "block/lava_still"));

    public TardisDoorsRenderer(EntityRendererProvider.Context context) {
        super(context);
        model = new TardisDoorsModel<>(context.bakeLayer(TardisDoorsModel.LAYER_LOCATION));
        blockRenderer = context.getBlockRenderDispatcher();
    }

    /**
     * Draws in three stages that share the caller's pose: the door model in its own pushed pose,
     * then the optional water plane, then the outside blocks from either the live list or the
     * backup.
     */
    @Override
    public void render(TardisDoorsEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        // Yaw is applied before the X flip, so the model turns with the entity in world space;
        // both rotations are undone by popPose before the water and block stages.
        poseStack.mulPose(Axis.YP.rotationDegrees(entityYaw));
        poseStack.mulPose(Axis.XP.rotationDegrees(180));

        // These offsets are applied after the 180-degree X flip, which negates y and z, so in the
        // yaw-rotated frame they move the model 1.35 blocks up and 0.97 blocks along -z.
        double yOffset = -1.35;
        double zOffset = 0.97;

        poseStack.translate(0, yOffset, zOffset);

        // Passing false for the foil flags gives the plain buffer for the model's render type,
        // with no enchantment glint layered on.
        VertexConsumer vertexConsumer = ItemRenderer.getFoilBufferDirect(buffer, model.renderType(getTextureLocation(entity)),false, false);
        // ageInTicks is tickCount plus partialTick, so the animation moves smoothly between ticks
        // instead of stepping once per tick.
        model.setupAnim(entity, 0, 0, entity.tickCount + partialTick, 0, 0);
        model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();

        // Drawn while the door is open or was open, so the water stays visible while the door is
        // closing.
        if(entity.exteriorInWater && (entity.isOpen || entity.wasOpen)) {
            poseStack.pushPose();
            VertexConsumer consumer = buffer.getBuffer(RenderType.translucent());
            // No transform is applied between this pushPose and popPose, so the quad uses the
            // entity's render origin without entityYaw; the plane does not turn with the door.
            Matrix4f matrix = poseStack.last().pose();
            float x = -0.5F;
            float zStart = -0.5F;
            float zEnd = 0.5F;
            float yStart = 0.0F;
            float yMax = 1.0F; // Top of the water surface

            // The top corners take U1 and the bottom corners take U0, so the sprite's u axis runs
            // along the plane's height.
            float uCoord1 = sprite_water.getU0();
            float uCoord2 = sprite_water.getU1();
            float vCoord1 = sprite_water.getV0();
            float vCoord2 = sprite_water.getV1();

            // The three unit quads span heights 0 to 3 in the vertical plane x = -0.5, from z -0.5
            // to 0.5. Every vertex is tinted (0, 150, 255), gets light coordinates (240, 240) and
            // has normal -x.
            if (entity.exteriorDeepInWater) { // deep in water: three quads stacked on top of each other
                // Lower quad
                consumer.addVertex(matrix, x, yMax, zStart) // Top-left
                        .setUv(uCoord2, vCoord1)
                        .setColor(0, 150, 255, 255)
                        .setUv2(240, 240)
                        .setNormal(-1, 0, 0);

                consumer.addVertex(matrix, x, yMax, zEnd) // Top-right
                        .setUv(uCoord2, vCoord2)
                        .setColor(0, 150, 255, 255)
                        .setUv2(240, 240)
                        .setNormal(-1, 0, 0);

                consumer.addVertex(matrix, x, yStart, zEnd) // Bottom-right
                        .setUv(uCoord1, vCoord2)
                        .setColor(0, 150, 255, 255)
                        .setUv2(240, 240)
                        .setNormal(-1, 0, 0);

                consumer.addVertex(matrix, x, yStart, zStart) // Bottom-left
                        .setUv(uCoord1, vCoord1)
                        .setColor(0, 150, 255, 255)
                        .setUv2(240, 240)
                        .setNormal(-1, 0, 0);

                // Middle quad
                consumer.addVertex(matrix, x, yMax + 1, zStart) // Top-left
                        .setUv(uCoord2, vCoord1)
                        .setColor(0, 150, 255, 255)
                        .setUv2(240, 240)
                        .setNormal(-1, 0, 0);

                consumer.addVertex(matrix, x, yMax + 1, zEnd) // Top-right
                        .setUv(uCoord2, vCoord2)
                        .setColor(0, 150, 255, 255)
                        .setUv2(240, 240)
                        .setNormal(-1, 0, 0);

                consumer.addVertex(matrix, x, yStart + 1, zEnd) // Bottom-right
                        .setUv(uCoord1, vCoord2)
                        .setColor(0, 150, 255, 255)
                        .setUv2(240, 240)
                        .setNormal(-1, 0, 0);

                consumer.addVertex(matrix, x, yStart + 1, zStart) // Bottom-left
                        .setUv(uCoord1, vCoord1)
                        .setColor(0, 150, 255, 255)
                        .setUv2(240, 240)
                        .setNormal(-1, 0, 0);

                // Upper quad
                consumer.addVertex(matrix, x, yMax + 2, zStart) // Top-left
                        .setUv(uCoord2, vCoord1)
                        .setColor(0, 150, 255, 255)
                        .setUv2(240, 240)
                        .setNormal(-1, 0, 0);

                consumer.addVertex(matrix, x, yMax + 2, zEnd) // Top-right
                        .setUv(uCoord2, vCoord2)
                        .setColor(0, 150, 255, 255)
                        .setUv2(240, 240)
                        .setNormal(-1, 0, 0);

                consumer.addVertex(matrix, x, yStart + 2, zEnd) // Bottom-right
                        .setUv(uCoord1, vCoord2)
                        .setColor(0, 150, 255, 255)
                        .setUv2(240, 240)
                        .setNormal(-1, 0, 0);

                consumer.addVertex(matrix, x, yStart + 2, zStart) // Bottom-left
                        .setUv(uCoord1, vCoord1)
                        .setColor(0, 150, 255, 255)
                        .setUv2(240, 240)
                        .setNormal(-1, 0, 0);
            }
            else {
                // yMax times 0.8 puts the shallow plane's top at 0.8, the same height as the water
                // top planes drawn later on outside cells.
                consumer.addVertex(matrix, x, yMax * 0.8f, zStart) // Top-left
                        .setUv(uCoord2, vCoord1)
                        .setColor(0, 150, 255, 255)
                        .setUv2(240, 240)
                        .setNormal(-1, 0, 0);

                consumer.addVertex(matrix, x, yMax * 0.8f, zEnd) // Top-right
                        .setUv(uCoord2, vCoord2)
                        .setColor(0, 150, 255, 255)
                        .setUv2(240, 240)
                        .setNormal(-1, 0, 0);

                consumer.addVertex(matrix, x, yStart, zEnd) // Bottom-right
                        .setUv(uCoord1, vCoord2)
                        .setColor(0, 150, 255, 255)
                        .setUv2(240, 240)
                        .setNormal(-1, 0, 0);

                consumer.addVertex(matrix, x, yStart, zStart) // Bottom-left
                        .setUv(uCoord1, vCoord1)
                        .setColor(0, 150, 255, 255)
                        .setUv2(240, 240)
                        .setNormal(-1, 0, 0);
            }

            poseStack.popPose();
        }

        //render the blocks outside the door (on exteriorBlocks)
        if(!entity.exteriorBlocks.isEmpty() && (entity.isOpen || entity.wasOpen)) {
            // The live list is snapshotted on every frame it is non-empty. List.copyOf gives an
            // unmodifiable copy, so later changes to exteriorBlocks do not reach the backup, and
            // it throws if the list holds a null.
            backupBlocksList.put(entity, List.copyOf(entity.exteriorBlocks));

            // k walks exteriorBlocks in step with the positions from blocksWithinBox. The list
            // must hold at least one state per position, in the same order, or get(k) throws.
            int k = 0;

            // startPos sits 22 blocks along +x from the on-position. That gives the x offset below
            // a built-in -22, which the +22 translate then cancels.
            BlockPos startPos = entity.getOnPos().offset(22, 0, 0);
            for (BlockPos pos : Helper.blocksWithinBox(entity.getOnPos(), 21, 15)) {
                // Each block gets its own push/pop, so the transforms for one cell never build up
                // onto the next.
                poseStack.pushPose();
                // This -22 is applied before the rotation, in the entity's frame, so unlike the
                // +22 after the rotation it is not cancelled and shifts the whole outside view.
                poseStack.translate(-22f, 0f,0f);
                // exteriorRot is compared by exact equality against 180, 0, -90 and 90; any other
                // value gets no shift here.
                if(entity.exteriorRot == 180f)
                    poseStack.translate(-0.5D, 0D,  0.5D);
                else if(entity.exteriorRot == 0f)
                    poseStack.translate(0.5D, 0D,  0.5D);
                else if(entity.exteriorRot == -90f)
                    poseStack.translate(0D, 0D,  0.5D);
                else if(entity.exteriorRot == 90)
                    poseStack.translate(0D, 0D,  -0.5D);


                // The view is rotated by exteriorRot minus 90, so for example exteriorRot 90
                // leaves it unrotated and 180 turns it 90 degrees.
                poseStack.mulPose(Axis.YP.rotationDegrees(entity.exteriorRot - 90));
                // The x term is pos.x - onPos.x - 22 - 0.5; adding the +22 on the next line in the
                // same rotated frame leaves dx - 0.5. So for pos equal to the on-position, the net
                // cell offset is (-0.5, -1, 0) before the nudge below.
                poseStack.translate(pos.getX() - startPos.getX() - 0.5D, pos.getY() - startPos.getY() - 1, pos.getZ() - startPos.getZ());

                poseStack.translate(22f, 0f,0f);

                // This second nudge is applied only for 180 and 0, and it runs along the rotated x
                // axis.
                if(entity.exteriorRot == 180f)
                    poseStack.translate(0.5D, 0D,  0D);
                else if(entity.exteriorRot == 0f)
                    poseStack.translate(-0.5D, 0D,  0D);

                // The block gets the fixed light value 1000 instead of packedLight, so its
                // brightness does not follow the light at the door entity.
                blockRenderer.renderSingleBlock(entity.exteriorBlocks.get(k), poseStack, buffer, 1000, OverlayTexture.NO_OVERLAY, ModelData.EMPTY, RenderType.translucent());

                // The water top plane is skipped when the exterior is deep in water, where the
                // three-quad wall already covers the doorway. The lava plane below has no such
                // condition.
                if (!entity.exteriorDeepInWater && entity.exteriorBlocks.get(k).is(Blocks.WATER)) {
                    // Draw the top plane of a thin-box water surface
                    VertexConsumer consumer = buffer.getBuffer(RenderType.translucent());
                    // The matrix is read after every per-cell transform, so the plane from (0, 0,
                    // 0) to (1, 0, 1) lies exactly on this block's unit cell.
                    Matrix4f matrix = poseStack.last().pose();

                    float xStart = 0.0F;
                    float xEnd = 1.0F;
                    float zStart = 0.0F;
                    float zEnd = 1.0F;
                    float yTop = 0.8f; // Top of the water surface

                    // UV coordinates for water texture
                    float uCoord1 = sprite_water.getU0();
                    float uCoord2 = sprite_water.getU1();
                    float vCoord1 = sprite_water.getV0();
                    float vCoord2 = sprite_water.getV1();

                    // Top face (water surface)
                    consumer.addVertex(matrix, xStart, yTop, zStart)
                            .setUv(uCoord1, vCoord1)
                            .setColor(0, 150, 255, 255)
                            .setUv2(240, 240)
                            .setNormal(0, 1, 0);

                    consumer.addVertex(matrix, xStart, yTop, zEnd)
                            .setUv(uCoord1, vCoord2)
                            .setColor(0, 150, 255, 255)
                            .setUv2(240, 240)
                            .setNormal(0, 1, 0);

                    consumer.addVertex(matrix, xEnd, yTop, zEnd)
                            .setUv(uCoord2, vCoord2)
                            .setColor(0, 150, 255, 255)
                            .setUv2(240, 240)
                            .setNormal(0, 1, 0);

                    consumer.addVertex(matrix, xEnd, yTop, zStart)
                            .setUv(uCoord2, vCoord1)
                            .setColor(0, 150, 255, 255)
                            .setUv2(240, 240)
                            .setNormal(0, 1, 0);
                } else if (entity.exteriorBlocks.get(k).is(Blocks.LAVA)) {
                    // Draw the top plane of a thin-box lava surface
                    VertexConsumer consumer = buffer.getBuffer(RenderType.translucent());
                    Matrix4f matrix = poseStack.last().pose();

                    float xStart = 0.0F;
                    float xEnd = 1.0F;
                    float zStart = 0.0F;
                    float zEnd = 1.0F;
                    float yTop = 0.8f; // Top of the lava surface

                    // UV coordinates for lava texture
                    float uCoord1 = sprite_lava.getU0();
                    float uCoord2 = sprite_lava.getU1();
                    float vCoord1 = sprite_lava.getV0();
                    float vCoord2 = sprite_lava.getV1();

                    // Top face (lava surface)
                    consumer.addVertex(matrix, xStart, yTop, zStart)
                            .setUv(uCoord1, vCoord1)
                            .setColor(255, 255, 255, 255)
                            .setUv2(240, 240)
                            .setNormal(0, 1, 0);

                    consumer.addVertex(matrix, xStart, yTop, zEnd)
                            .setUv(uCoord1, vCoord2)
                            .setColor(255, 255, 255, 255)
                            .setUv2(240, 240)
                            .setNormal(0, 1, 0);

                    consumer.addVertex(matrix, xEnd, yTop, zEnd)
                            .setUv(uCoord2, vCoord2)
                            .setColor(255, 255, 255, 255)
                            .setUv2(240, 240)
                            .setNormal(0, 1, 0);

                    consumer.addVertex(matrix, xEnd, yTop, zStart)
                            .setUv(uCoord2, vCoord1)
                            .setColor(255, 255, 255, 255)
                            .setUv2(240, 240)
                            .setNormal(0, 1, 0);
                }

                // k advances once per position whatever the block type, keeping list index and
                // position in step.
                k++;
                poseStack.popPose();
            }
        }
        else if(backupBlocksList.containsKey(entity) && (entity.isOpen || entity.wasOpen)) {
            // The snapshot is the unmodifiable copy from the first branch. It is read only here
            // and never cleared, so it stays until a new non-empty list replaces it.
            List<BlockState> backupBlocks = backupBlocksList.get(entity);
            int k = 0;


            // The placement steps match the live branch step for step, so both lists produce the
            // same layout; a change to one loop must be copied into the other.
            BlockPos startPos = entity.getOnPos().offset(22, 0, 0);
            for (BlockPos pos : Helper.blocksWithinBox(entity.getOnPos(), 21, 15)) {
                poseStack.pushPose();
                poseStack.translate(-22f, 0f,0f);
                if(entity.exteriorRot == 180f)
                    poseStack.translate(-0.5D, 0D,  0.5D);
                else if(entity.exteriorRot == 0f)
                    poseStack.translate(0.5D, 0D,  0.5D);
                else if(entity.exteriorRot == -90f)
                    poseStack.translate(0D, 0D,  0.5D);
                else if(entity.exteriorRot == 90)
                    poseStack.translate(0D, 0D,  -0.5D);

                poseStack.mulPose(Axis.YP.rotationDegrees(entity.exteriorRot - 90));
                poseStack.translate(pos.getX() - startPos.getX() - 0.5D, pos.getY() - startPos.getY() - 1, pos.getZ() - startPos.getZ());
                poseStack.translate(22f, 0f,0f);

                if(entity.exteriorRot == 180f)
                    poseStack.translate(0.5D, 0D,  0D);
                else if(entity.exteriorRot == 0f)
                    poseStack.translate(-0.5D, 0D,  0D);

                // The same rule applies here: the snapshot needs at least one state per yielded
                // position, or get(k) throws.
                blockRenderer.renderSingleBlock(backupBlocks.get(k), poseStack, buffer, 1000, OverlayTexture.NO_OVERLAY, ModelData.EMPTY, RenderType.translucent());

                // The water plane uses the entity's current exteriorDeepInWater, not the flag that
                // was set when the snapshot was taken.
                if (!entity.exteriorDeepInWater && backupBlocks.get(k).is(Blocks.WATER)) {
                    // Draw the top plane of a thin-box water surface
                    VertexConsumer consumer = buffer.getBuffer(RenderType.translucent());
                    Matrix4f matrix = poseStack.last().pose();

                    float xStart = 0.0F;
                    float xEnd = 1.0F;
                    float zStart = 0.0F;
                    float zEnd = 1.0F;
                    float yTop = 0.8f; // Top of the water surface

                    // UV coordinates for water texture
                    float uCoord1 = sprite_water.getU0();
                    float uCoord2 = sprite_water.getU1();
                    float vCoord1 = sprite_water.getV0();
                    float vCoord2 = sprite_water.getV1();

                    // Top face (water surface)
                    consumer.addVertex(matrix, xStart, yTop, zStart)
                            .setUv(uCoord1, vCoord1)
                            .setColor(0, 150, 255, 255)
                            .setUv2(240, 240)
                            .setNormal(0, 1, 0);

                    consumer.addVertex(matrix, xStart, yTop, zEnd)
                            .setUv(uCoord1, vCoord2)
                            .setColor(0, 150, 255, 255)
                            .setUv2(240, 240)
                            .setNormal(0, 1, 0);

                    consumer.addVertex(matrix, xEnd, yTop, zEnd)
                            .setUv(uCoord2, vCoord2)
                            .setColor(0, 150, 255, 255)
                            .setUv2(240, 240)
                            .setNormal(0, 1, 0);

                    consumer.addVertex(matrix, xEnd, yTop, zStart)
                            .setUv(uCoord2, vCoord1)
                            .setColor(0, 150, 255, 255)
                            .setUv2(240, 240)
                            .setNormal(0, 1, 0);
                } else if (backupBlocks.get(k).is(Blocks.LAVA)) {
                    // Draw the top plane of a thin-box lava surface
                    VertexConsumer consumer = buffer.getBuffer(RenderType.translucent());
                    Matrix4f matrix = poseStack.last().pose();

                    float xStart = 0.0F;
                    float xEnd = 1.0F;
                    float zStart = 0.0F;
                    float zEnd = 1.0F;
                    float yTop = 0.8f; // Top of the lava surface

                    // UV coordinates for lava texture
                    float uCoord1 = sprite_lava.getU0();
                    float uCoord2 = sprite_lava.getU1();
                    float vCoord1 = sprite_lava.getV0();
                    float vCoord2 = sprite_lava.getV1();

                    // Top face (lava surface)
                    consumer.addVertex(matrix, xStart, yTop, zStart)
                            .setUv(uCoord1, vCoord1)
                            .setColor(255, 255, 255, 255)
                            .setUv2(240, 240)
                            .setNormal(0, 1, 0);

                    consumer.addVertex(matrix, xStart, yTop, zEnd)
                            .setUv(uCoord1, vCoord2)
                            .setColor(255, 255, 255, 255)
                            .setUv2(240, 240)
                            .setNormal(0, 1, 0);

                    consumer.addVertex(matrix, xEnd, yTop, zEnd)
                            .setUv(uCoord2, vCoord2)
                            .setColor(255, 255, 255, 255)
                            .setUv2(240, 240)
                            .setNormal(0, 1, 0);

                    consumer.addVertex(matrix, xEnd, yTop, zStart)
                            .setUv(uCoord2, vCoord1)
                            .setColor(255, 255, 255, 255)
                            .setUv2(240, 240)
                            .setNormal(0, 1, 0);
                }

                k++;
                poseStack.popPose();
            }
        }

        // Called after all custom drawing, with the caller's pose stack back at its entry state
        // because every push above is matched by a pop.
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    /**
     * Every door uses the same texture whatever its state; this is what sets the model's render
     * type in render.
     */
    @Override
    public ResourceLocation getTextureLocation(TardisDoorsEntity entity) {
        return ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/entity/tardis_doors.png");
    }
}
