/*
 * Client-side handlers that register renderers, a menu screen and a dimension sky effect, then
 * draw HUD overlays and shake the camera. The overlay handlers all run on the vanilla camera
 * overlays layer. Each one reads the local player's PlayerAttachment and the main-hand or head
 * item to decide what to draw. The scan and detection handlers also null out scannedEntity,
 * detectedRiftPos and orePos whenever the held item or its mode no longer matches, so a stale
 * result never outlives a change of tool. The camera-angle handler adds a small periodic shake
 * while nearby TARDIS doors are in a take-off or landing phase.
 */
package org.lanlalio.dimensionsintime.event;

import com.mojang.math.Axis;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

import org.lanlalio.dimensionsintime.attachments.ModAttachments;
import org.lanlalio.dimensionsintime.attachments.PlayerAttachment;
import org.lanlalio.dimensionsintime.blockentity.ModBlockEntities;
import org.lanlalio.dimensionsintime.blockentity.renderer.MainLeverRenderer;
import org.lanlalio.dimensionsintime.component.ModDataComponent;
import org.lanlalio.dimensionsintime.entity.ModEntities;
import org.lanlalio.dimensionsintime.entity.renderer.ArtonRiftRenderer;
import org.lanlalio.dimensionsintime.entity.renderer.CybermanProjectileRenderer;
import org.lanlalio.dimensionsintime.entity.renderer.CybermanRenderer;
import org.lanlalio.dimensionsintime.entity.renderer.DalekProjectileRenderer;
import org.lanlalio.dimensionsintime.entity.renderer.DalekRenderer;
import org.lanlalio.dimensionsintime.entity.renderer.TardisDoorsRenderer;
import org.lanlalio.dimensionsintime.entity.renderer.TardisGhostRenderer;
import org.lanlalio.dimensionsintime.entity.renderer.TardisRenderer;
import org.lanlalio.dimensionsintime.entity.renderer.WeepingAngelRenderer;
import org.lanlalio.dimensionsintime.entity.tardis.TardisDoorsEntity;
import org.lanlalio.dimensionsintime.helper.Helper;
import org.lanlalio.dimensionsintime.item.ModItems;
import org.lanlalio.dimensionsintime.item.SonicScrewdriver;
import org.lanlalio.dimensionsintime.menu.ModMenuTypes;
import org.lanlalio.dimensionsintime.screen.CoralGrowerScreen;
import org.lanlalio.dimensionsintime.screen.ScrewdriverModeScreen;
import org.lanlalio.dimensionsintime.skybox.MoonSkyBoxEffects;

/**
 * Subscribed for the client distribution only, so every static handler below runs on the client
 * and can use Minecraft.getInstance() and the local player.
 */
@EventBusSubscriber(Dist.CLIENT)
public class ModClientEvents {

    /**
     * Binds each registered block entity or entity type to its renderer constructor. The holders
     * are resolved with get() at the moment the event fires.
     */
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.MAIN_LEVER.get(), MainLeverRenderer::new);
        event.registerEntityRenderer(ModEntities.TARDIS.get(), TardisRenderer::new);
        event.registerEntityRenderer(ModEntities.TARDIS_DOORS.get(), TardisDoorsRenderer::new);
        event.registerEntityRenderer(ModEntities.TARDIS_GHOST.get(), TardisGhostRenderer::new);
        event.registerEntityRenderer(ModEntities.DALEK.get(), DalekRenderer::new);
        event.registerEntityRenderer(ModEntities.DALEK_PROJECTILE.get(), DalekProjectileRenderer::new);
        event.registerEntityRenderer(ModEntities.CYBERMAN.get(), CybermanRenderer::new);
        event.registerEntityRenderer(ModEntities.CYBERMAN_PROJECTILE.get(), CybermanProjectileRenderer::new);
        event.registerEntityRenderer(ModEntities.ARTRON_RIFT.get(), ArtonRiftRenderer::new);
        event.registerEntityRenderer(ModEntities.WEEPING_ANGEL.get(), WeepingAngelRenderer::new);
    }
    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(ModMenuTypes.CORAL_GROWER_MENU.get(), CoralGrowerScreen::new);
    }
    @SubscribeEvent
    public static void registerEffects(RegisterDimensionSpecialEffectsEvent event) {
        // The id dimensionsintime:moon is the key a dimension type refers to for its special
        // effects, so MoonSkyBoxEffects only applies to dimensions that name this id.
        event.register(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "moon"), new MoonSkyBoxEffects());
    }


    @SubscribeEvent
    public static void OnRenderHelmetGUI(RenderGuiLayerEvent.Post event) {
        // The layer events fire for every HUD layer, so the overlay is drawn after one of them.
        if (!event.getName().equals(VanillaGuiLayers.CAMERA_OVERLAYS)) return;
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        // Skipped in third person and when the GUI is hidden, so the helmet frame only covers a
        // first-person view.
        if (!mc.options.getCameraType().isFirstPerson()) return;
        if (mc.options.hideGui) return;

        GuiGraphics gui = event.getGuiGraphics();
        int h = mc.getWindow().getGuiScaledHeight();
        int w = mc.getWindow().getGuiScaledWidth();

        ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);


        if (helmet.is(ModItems.SPACE_SUIT_HELMET.get())) {
            // The texture size passed equals the drawn region (w by h), so the whole image is
            // stretched once across the scaled screen. For example, at 480 by 270 the full texture
            // maps onto 480 by 270 pixels.
            gui.blit(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/gui/space_suit_helmet_overlay.png"), 0, 0, 0, 0, w, h, w, h);
        }
    }


    /**
     * Runs in the Pre phase of the camera overlays layer, so the tint is drawn before the helmet
     * overlay that the Post handler adds on the same layer.
     */
    @SubscribeEvent
    public static void OnRenderNightVisSpyglassGUI(RenderGuiLayerEvent.Pre event) {
        if (!event.getName().equals(VanillaGuiLayers.CAMERA_OVERLAYS)) return;
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        PlayerAttachment attachment = player.getData(ModAttachments.PLAYER_ATTACHMENT);
        if (!mc.options.getCameraType().isFirstPerson()) return;
        if (mc.options.hideGui) return;

        GuiGraphics gui = event.getGuiGraphics();
        int h = mc.getWindow().getGuiScaledHeight();
        int w = mc.getWindow().getGuiScaledWidth();


        // Drawn once, before the camera overlays layer, so the faint tint does not stack.
        if (attachment.usingNightVisionSpyglass) {
            // The ARGB value has alpha 0x02 out of 0xFF with full blue, giving an almost
            // transparent blue wash over the whole screen at z -90.
            gui.fill(RenderType.guiOverlay(), 0, 0, w, h, -90, 0x020000FF);
        }


    }

    @SubscribeEvent
    static void addScrewdriverScanOverlay(RenderGuiLayerEvent.Post event) {
        if (!event.getName().equals(VanillaGuiLayers.CAMERA_OVERLAYS)) return;
        // Scan reach in blocks, used both as the ray length and as the half-size of the entity
        // search box.
        float range = 7;

        Minecraft mc = Minecraft.getInstance();
        Player player = Minecraft.getInstance().player;
        Level level = player.level();
        PlayerAttachment attachment = player.getData(ModAttachments.PLAYER_ATTACHMENT);
        ItemStack stack = player.getItemInHand(InteractionHand.MAIN_HAND);

        // The march only runs while screwdriverScanning is set. The flag is cleared below, so a
        // scan happens once per request while its result stays on screen over later frames.
        if (stack.getItem() instanceof SonicScrewdriver && attachment.screwdriverScanning) {

            // Step along the view ray until it hits a living entity other than the player
            Vec3 dir = player.getViewVector(0.f);
            Vec3 start = player.getEyePosition();
            boolean entityFound = false;
            // Samples the ray every 0.05 blocks from t = 0 to 7, about 141 points. The first
            // sample that lands inside a living entity's bounding box decides the result, so the
            // nearest entity along the view wins.
            for (float t = 0; t <= range; t += 0.05f) {
                Vec3 pos = start.add(dir.multiply(t, t, t));
                // The box is centred on the eye and inflated by range, a 14-block cube. It does
                // not depend on t, so every sample queries the same set of entities.
                AABB aabb = new AABB(start, start).inflate(range);
                for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, aabb)) {
                    // The player is excluded because the early samples start at the eye, which
                    // lies inside the player's own bounding box.
                    if (entity.getBoundingBox().contains(pos) && !entity.equals(player)) {
                        attachment.scannedEntity = entity;
                        entityFound = true;
                        break;
                    }
                }
                // Stops the outer march as soon as the inner loop records a hit.
                if (entityFound) {
                    break;
                }
            }
            attachment.screwdriverScanning = false;
            if (!entityFound) {
                // A miss clears any earlier result instead of keeping the previous entity.
                attachment.scannedEntity = null;
            }
        }

        // The result is dropped once the main hand holds something other than a screwdriver, or
        // its mode is anything but "scan". This check also runs on frames where no scan was
        // requested.
        if (!(stack.getItem() instanceof SonicScrewdriver)) {
            attachment.scannedEntity = null;
        }
        else if (!Objects.equals(stack.get(ModDataComponent.SCREWDRIVER_MODE), "scan")) {
           attachment.scannedEntity = null;
        }

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int h = Minecraft.getInstance().getWindow().getGuiScaledHeight();
        int w = Minecraft.getInstance().getWindow().getGuiScaledWidth();
        // Drawing also needs first person with the GUI shown, but the entity stays stored when
        // either check fails.
        if (attachment.scannedEntity != null && mc.options.getCameraType().isFirstPerson() && !mc.options.hideGui) {
            guiGraphics.drawCenteredString(Minecraft.getInstance().font, attachment.scannedEntity.getName(), 4*w/5, h/12, 0xFFFFFF);
            Component healthTitle = Component.translatable("text.dimensionsintime.health");
            // Current health is rounded to two decimals, for example 13.456 becomes round(1345.6)
            // = 1346, then 13.46. Max health is printed unrounded.
            String health = Math.round(attachment.scannedEntity.getHealth()*100.0f)/100.0 + " / " + attachment.scannedEntity.getMaxHealth();
            Component speedTitle = Component.translatable("text.dimensionsintime.speed");
            // Movement speed is rounded to two decimals the same way, and shows "0" when the
            // entity has no such attribute. Attack damage below uses the same fallback.
            String speed = attachment.scannedEntity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED) ? String.valueOf(Math.round(attachment.scannedEntity.getAttributeValue(Attributes.MOVEMENT_SPEED)*100.0)/100.0) : "0";
            Component heightTitle = Component.translatable("text.dimensionsintime.height");
            String mob_height = String.valueOf(attachment.scannedEntity.getBbHeight());
            Component attackDamageTitle = Component.translatable("text.dimensionsintime.attack_damage");
            String attackDamage = attachment.scannedEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? String.valueOf(attachment.scannedEntity.getAttributeValue(Attributes.ATTACK_DAMAGE)) : "0";

            // Titles are centred at 4w/5 and values at 11w/12, in rows 10 pixels apart starting at
            // h/8, under the name at h/12. At w = 480 the titles sit at x 384 and the values at x
            // 440.
            guiGraphics.drawCenteredString(Minecraft.getInstance().font, healthTitle, 4*w/5, h/8, 0xFFFFFF);
            guiGraphics.drawCenteredString(Minecraft.getInstance().font, health, 11*w/12, h/8, 0xFFFFFF);
            guiGraphics.drawCenteredString(Minecraft.getInstance().font, speedTitle, 4*w/5, h/8+10, 0xFFFFFF);
            guiGraphics.drawCenteredString(Minecraft.getInstance().font, speed, 11*w/12, h/8+10, 0xFFFFFF);
            guiGraphics.drawCenteredString(Minecraft.getInstance().font, heightTitle, 4*w/5, h/8+20, 0xFFFFFF);
            guiGraphics.drawCenteredString(Minecraft.getInstance().font, mob_height, 11*w/12, h/8+20, 0xFFFFFF);
            guiGraphics.drawCenteredString(Minecraft.getInstance().font, attackDamageTitle, 4*w/5, h/8+30, 0xFFFFFF);
            guiGraphics.drawCenteredString(Minecraft.getInstance().font, attackDamage, 11*w/12, h/8+30, 0xFFFFFF);

        }
    }


    @SubscribeEvent
    static void addScrewdriverDetectionOverlay(RenderGuiLayerEvent.Post event) {
        if (!event.getName().equals(VanillaGuiLayers.CAMERA_OVERLAYS)) return;
        GuiGraphics guiGraphics = event.getGuiGraphics();
        Minecraft mc = Minecraft.getInstance();
        int h = Minecraft.getInstance().getWindow().getGuiScaledHeight();
        int w = Minecraft.getInstance().getWindow().getGuiScaledWidth();
        PlayerAttachment attachment = mc.player.getData(ModAttachments.PLAYER_ATTACHMENT);
        ItemStack stack = mc.player.getItemInHand(InteractionHand.MAIN_HAND);

        // A rift position survives only in "detection" mode with sub mode "rift". An ore position
        // survives only in "detection" mode with a sub mode listed in ScrewdriverModeScreen.ores.
        // Every other case clears them.
        if (!(stack.getItem() instanceof SonicScrewdriver)) {
            attachment.detectedRiftPos = null;
            attachment.orePos = null;
        }
        else if (!Objects.equals(stack.get(ModDataComponent.SCREWDRIVER_MODE), "detection")) {
            attachment.detectedRiftPos = null;
            attachment.orePos = null;
        }
        else {
            if (!Objects.equals(stack.get(ModDataComponent.SCREWDRIVER_SUB_MODE), "rift")) {
                attachment.detectedRiftPos = null;
            }
            if (!ScrewdriverModeScreen.ores.contains(stack.get(ModDataComponent.SCREWDRIVER_SUB_MODE))) {
                attachment.orePos = null;
            }
        }

        if (attachment.detectedRiftPos != null && mc.options.getCameraType().isFirstPerson() && !mc.options.hideGui) {
            // A stored position less than 0.1 from the world origin is treated as nothing found,
            // and shows the red no-rift text instead of the compass.
            if (attachment.detectedRiftPos.length() >= 0.1) {

                Vec3 dirVec = attachment.detectedRiftPos.subtract(mc.player.getPosition(0.f)).normalize();
                // The relative yaw is element 1 of Helper.vecToPitchYaw minus the player's yaw.
                // Taking % 360 gives a value in (-360, 360), and adding 360 moves it into (0,
                // 720), which gives the same rotation. For example, a target at 10 and a player at
                // 100 give -90 + 360 = 270.
                double deltaYaw = (Helper.vecToPitchYaw(dirVec)[1] - mc.player.getYRot()) % 360f + 360f;

                // The push/pop pair confines the rotation to the compass, so the text and any
                // later draws, including the ore section, stay unrotated.
                guiGraphics.pose().pushPose();

                int compassX = 4 * w / 5;
                int compassY = h / 5;
                int compassWidth = 20;
                int compassHeight = 20;

                guiGraphics.drawCenteredString(Minecraft.getInstance().font, Component.translatable("text.dimensionsintime.rift_detected"), compassX, compassY - 25, 0xFFFFFF);

                // Translating to the compass centre (compassX + 10, compassY + 10), rotating about
                // Z, then translating back spins the 20 by 20 icon about its own middle instead of
                // the screen origin.
                guiGraphics.pose().translate(compassX + compassWidth / 2f, compassY + compassHeight / 2f, 0);
                guiGraphics.pose().mulPose(Axis.ZP.rotationDegrees((float) deltaYaw));
                guiGraphics.pose().translate(-(compassX + compassWidth / 2f), -(compassY + compassHeight / 2f), 0);

                ResourceLocation location = ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/gui/screwdriver_compass.png");

                guiGraphics.blit(location, compassX, compassY, 0, 0, 20, 20, compassWidth, compassHeight);

                guiGraphics.pose().popPose();
            }
            else {
                int compassX = 4 * w / 5;
                int compassY = h / 5;

                guiGraphics.drawCenteredString(Minecraft.getInstance().font, Component.translatable("text.dimensionsintime.no_rift_detected").withColor(0xFF0000), compassX, compassY - 25, 0xFFFFFF);
            }
        }

        // Uses the same screen position and compass texture as the rift display, with the same 0.1
        // rule near the origin for the not-found case.
        if (attachment.orePos != null && mc.options.getCameraType().isFirstPerson() && !mc.options.hideGui) {
            if (attachment.orePos.length() >= 0.1) {

                Vec3 dirVec = attachment.orePos.subtract(mc.player.getPosition(0.f)).normalize();
                // Element 0 of the helper's result is used as the pitch and only decides the up or
                // down arrow below.
                double dirPitch = Helper.vecToPitchYaw(dirVec)[0];
                double deltaYaw = (Helper.vecToPitchYaw(dirVec)[1] - mc.player.getYRot()) % 360f + 360f;

                guiGraphics.pose().pushPose();

                int compassX = 4 * w / 5;
                int compassY = h / 5;
                int compassWidth = 20;
                int compassHeight = 20;

                guiGraphics.drawCenteredString(Minecraft.getInstance().font, Component.translatable("text.dimensionsintime.ore_detected"), compassX, compassY - 25, 0xFFFFFF);

                guiGraphics.pose().translate(compassX + compassWidth / 2f, compassY + compassHeight / 2f, 0);
                guiGraphics.pose().mulPose(Axis.ZP.rotationDegrees((float) deltaYaw));
                guiGraphics.pose().translate(-(compassX + compassWidth / 2f), -(compassY + compassHeight / 2f), 0);

                ResourceLocation location_compass = ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/gui/screwdriver_compass.png");
                guiGraphics.blit(location_compass, compassX, compassY, 0, 0, 20, 20, compassWidth, compassHeight);

                // The arrows are drawn after popPose, so they sit upright 30 pixels to the right
                // of the compass instead of turning with it.
                guiGraphics.pose().popPose();

                ResourceLocation location_up = ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/gui/screwdriver_up_arrow.png");
                ResourceLocation location_down = ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/gui/screwdriver_down_arrow.png");

                // The up arrow shows at a pitch of -75 or less and the down arrow at 75 or more.
                // Any pitch strictly between the two shows no arrow.
                if (dirPitch <= -75) {
                    guiGraphics.blit(location_up, compassX + 30, compassY, 0, 0, 20, 20, compassWidth, compassHeight);
                }
                else if (dirPitch >= 75) {
                    guiGraphics.blit(location_down, compassX + 30, compassY, 0, 0, 20, 20, compassWidth, compassHeight);
                }
            }
            else {
                int compassX = 4 * w / 5;
                int compassY = h / 5;

                guiGraphics.drawCenteredString(Minecraft.getInstance().font, Component.translatable("text.dimensionsintime.no_ore_detected").withColor(0xFF0000), compassX, compassY - 25, 0xFFFFFF);
            }
        }
    }

    @SubscribeEvent
    static void addScreenShake(ViewportEvent.ComputeCameraAngles event) {
        Player player = Minecraft.getInstance().player;
        // Adding the partial tick makes the sine inputs change smoothly between ticks, so the
        // shake does not step once per tick.
        float tickCount = player.tickCount + event.getCamera().getPartialTickTime();

        boolean takingOffOrLanding = false;

        // AABB of the block under the player, inflated by 50, is a cube about 101 blocks wide. Any
        // doors inside it count.
        for (TardisDoorsEntity doors : player.level().getEntitiesOfClass(TardisDoorsEntity.class, new AABB(player.getOnPos()).inflate(50))) {
            int flightTime = doors.flightTime;
            int timeSinceLeverPulled = doors.timeSinceLeverPulled;
            // One matching doors entity is enough: a lever pulled recently (timeSinceLeverPulled
            // above 0) or a flight time of 110 or more.
            if (timeSinceLeverPulled > 0 || flightTime >= 110) {
                takingOffOrLanding = true;
            }
        }

        if (takingOffOrLanding) {
            // Pitch and yaw each swing by at most 1 degree, at different rates (2 and 1.5 radians
            // per tick). The pitch cycle repeats about every 3.1 ticks and the yaw cycle about
            // every 4.2 ticks, so the motion does not trace a fixed line.
            event.setPitch((float) (event.getPitch() + (1.0 * Math.sin(2f * tickCount))));
            event.setYaw((float) (event.getYaw() + (1.0 * Math.sin(1.5 * tickCount))));
        }
    }

}
