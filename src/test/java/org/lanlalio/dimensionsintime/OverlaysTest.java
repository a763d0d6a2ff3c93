/*
 * Checks what the client screen draws for the mod's items and vehicles: the sonic screwdriver's
 * scan and detection readouts, the space helmet overlay, the spyglass tint, and TARDIS door
 * animation and camera shake during a flight. Each test builds a fresh world and reads the results
 * from MC.renderFrame, whose graphics list the texts, textures and fill colors drawn that frame.
 * useOnServer runs the item on the server's copy of the client player, then renders one frame so
 * its readout can be checked.
 */
package org.lanlalio.dimensionsintime;

import static org.junit.jupiter.api.Assertions.*;
import static org.lanlalio.dimensionsintime.ScreensTest.MC;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;
import org.lanlalio.dimensionsintime.block.ModBlocks;
import org.lanlalio.dimensionsintime.blockentity.MainLeverBlockEntity;
import org.lanlalio.dimensionsintime.component.ModDataComponent;
import org.lanlalio.dimensionsintime.entity.ModEntities;
import org.lanlalio.dimensionsintime.entity.misc.ArtronRiftEntity;
import org.lanlalio.dimensionsintime.entity.mob.DalekEntity;
import org.lanlalio.dimensionsintime.entity.tardis.TardisDoorsEntity;
import org.lanlalio.dimensionsintime.item.ModItems;
import org.lanlalio.dimensionsintime.network.CStartTardisDoorAnimation;

class OverlaysTest {
    // A player at (0.5, 64, 0.5) looking south (+z), holding a sonic screwdriver in the given mode.
    static ItemStack sonic(TestWorld world, String mode, String subMode) {
        ItemStack sonic = new ItemStack(ModItems.SONIC_SCREWDRIVER_ELEVEN.get());
        sonic.set(ModDataComponent.SCREWDRIVER_MODE, mode);
        sonic.set(ModDataComponent.SCREWDRIVER_SUB_MODE, subMode);
        // The same stack object is returned, and the tests later change its mode through it.
        world.player(world.overworld, new BlockPos(0, 64, 0)).setItemInHand(InteractionHand.MAIN_HAND, sonic);
        return sonic;
    }

    static GuiGraphics useOnServer(TestWorld world, ItemStack sonic) {
        // Finds the server player by the client player's UUID so the use runs on the server level.
        ServerPlayer player = world.server.getPlayerList().getPlayer(MC.player.getUUID());
        sonic.use(world.overworld, player, InteractionHand.MAIN_HAND);
        return MC.renderFrame(0);
    }

    @Test
    void scanOverlayReadsEntityLookedAt() {
        TestWorld world = new TestWorld();
        ItemStack sonic = sonic(world, "scan", "none");
        DalekEntity dalek = new DalekEntity(ModEntities.DALEK.get(), world.overworld);
        // Three blocks straight ahead of the player, who faces south along +z.
        dalek.setPos(0.5, 64, 3.5);
        world.overworld.addFreshEntity(dalek);
        world.tick(1);
        // Expected readout in order: the mob's name, then label and value pairs for health, speed,
        // height and attack damage.
        List<String> readout = List.of("Dalek", "Health", "40.0 / 40.0", "Speed", "0.15", "Height", "1.7", "Attack Damage", "15.0");
        assertTrue(MC.renderFrame(0).texts.isEmpty());
        assertEquals(readout, useOnServer(world, sonic).texts);
        // The result stays while scan mode is held, and is dropped once the mode changes.
        assertEquals(readout, MC.renderFrame(0).texts);
        sonic.set(ModDataComponent.SCREWDRIVER_MODE, "activation");
        assertTrue(MC.renderFrame(0).texts.isEmpty());
        sonic.set(ModDataComponent.SCREWDRIVER_MODE, "scan");
        // Going back to scan does not restore the dropped result; a new scan is needed.
        assertTrue(MC.renderFrame(0).texts.isEmpty());
        // A scan looking away finds nothing.
        dalek.setPos(0.5, 64, -3.5);
        world.tick(1);
        assertTrue(useOnServer(world, sonic).texts.isEmpty());
    }

    static boolean drew(GuiGraphics graphics, String texture) {
        // Compares only the texture path, ignoring its namespace; callers give the bare name
        // without folder or extension.
        return graphics.textures.stream().anyMatch(t -> t.getPath().equals("textures/gui/" + texture + ".png"));
    }

    @Test
    void detectionOverlayShowsCompass() {
        TestWorld world = new TestWorld();
        ItemStack sonic = sonic(world, "detection", "rift");
        // With no rift about, detection still shows one line saying so.
        assertEquals(List.of("No rift detected"), useOnServer(world, sonic).texts);
        ArtronRiftEntity rift = new ArtronRiftEntity(ModEntities.ARTRON_RIFT.get(), world.overworld);
        // The rift is placed 150 blocks due south, straight ahead of the player, and the compass
        // texture is drawn along with the text.
        rift.setPos(0.5, 64, 150.5);
        world.overworld.addFreshEntity(rift);
        GuiGraphics frame = useOnServer(world, sonic);
        assertEquals(List.of("Rift detected"), frame.texts);
        assertTrue(drew(frame, "screwdriver_compass"));
        // Switching to an ore drops the rift.
        sonic.set(ModDataComponent.SCREWDRIVER_SUB_MODE, "silicon_ore");
        assertTrue(MC.renderFrame(0).texts.isEmpty());
        assertEquals(List.of("No ore detected"), useOnServer(world, sonic).texts);
        BlockState ore = ModBlocks.SILICON_ORE_BLOCK.get().defaultBlockState();
        // Ore 9 blocks below the player's feet block draws the down arrow and not the up arrow.
        world.overworld.setBlockAndUpdate(new BlockPos(0, 55, 0), ore);
        frame = useOnServer(world, sonic);
        assertEquals(List.of("Ore detected"), frame.texts);
        assertTrue(drew(frame, "screwdriver_compass") && drew(frame, "screwdriver_down_arrow") && !drew(frame, "screwdriver_up_arrow"));
        world.overworld.setBlockAndUpdate(new BlockPos(0, 55, 0), Blocks.STONE.defaultBlockState());
        // The lower ore is swapped for one 4 blocks below and 4 ahead; neither arrow shows, so
        // height alone does not choose the arrow.
        world.overworld.setBlockAndUpdate(new BlockPos(0, 60, 4), ore);
        frame = useOnServer(world, sonic);
        assertFalse(drew(frame, "screwdriver_down_arrow") || drew(frame, "screwdriver_up_arrow"));
        // Ore 8 blocks above, with the nearer ore removed, draws the up arrow.
        world.overworld.setBlockAndUpdate(new BlockPos(0, 72, 0), ore);
        world.overworld.setBlockAndUpdate(new BlockPos(0, 60, 4), Blocks.STONE.defaultBlockState());
        assertTrue(drew(useOnServer(world, sonic), "screwdriver_up_arrow"));
    }

    @Test
    void helmetOverlayAndMoonDay() {
        TestWorld world = new TestWorld();
        // A helmeted player on the moon is enough for the overlay to be drawn.
        world.player(world.moon(), new BlockPos(0, 64, 0)).setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.SPACE_SUIT_HELMET.get()));
        assertTrue(drew(MC.renderFrame(0), "space_suit_helmet_overlay"));
        // Drawn once a frame, over the camera overlays layer alone.
        assertEquals(1, MC.renderFrame(0).textures.stream().filter(t -> t.getPath().endsWith("space_suit_helmet_overlay.png")).count());
        // MC is one client shared by all tests, so hideGui is switched back on for the frames that
        // follow.
        MC.options.hideGui = true;
        assertFalse(drew(MC.renderFrame(0), "space_suit_helmet_overlay"));
        MC.options.hideGui = false;
        world.tick(100);
        // 100 ticks move the overworld's time by 100 and the moon's by about a third of that: 33,
        // within 1.
        assertEquals(100, world.overworld.getDayTime());
        assertEquals(33, world.moon().getDayTime(), 1);
    }

    @Test
    void spyglassTintsScreenWhileScoping() {
        TestWorld world = new TestWorld();
        ItemStack spyglass = new ItemStack(ModItems.NIGHT_VISION_SPYGLASS.get());
        world.player(world.overworld, new BlockPos(0, 64, 0)).setItemInHand(InteractionHand.MAIN_HAND, spyglass);
        assertTrue(MC.renderFrame(0).fillColors.isEmpty());
        // Use runs on the client copies of the level and player, and a tick passes before the
        // frame is checked for the tint color.
        spyglass.use(MC.level, MC.player, InteractionHand.MAIN_HAND);
        world.tick(1);
        assertTrue(MC.renderFrame(0).fillColors.contains(0x020000FF));
        // Stopping use clears the tint after one more tick.
        MC.player.stopUsingItem();
        world.tick(1);
        assertTrue(MC.renderFrame(0).fillColors.isEmpty());
    }

    static boolean shakes() {
        // Renders at partial tick 0.5 and counts any nonzero camera pitch as shaking.
        MC.renderFrame(0.5f);
        return MC.gameRenderer.getMainCamera().getXRot() != 0f;
    }

    @Test
    void animationPacketsAndShakeOnTakeOffAndLanding() {
        TestWorld world = new TestWorld();
        TardisDoorsEntity doors = ScreensTest.tardis(world);
        ServerPlayer pilot = world.player(world.interior(), doors.blockPosition());
        BlockPos lever = doors.blockPosition().offset(2, 0, 0);
        // The main lever goes two blocks east of the interior doors, where the pilot stands.
        world.interior().setBlockAndUpdate(lever, ModBlocks.MAIN_LEVER_BLOCK.get().defaultBlockState());
        // The doors refuse take-off for their first 140 ticks.
        world.tick(140);
        TardisDoorsEntity shown = TestWorld.client(doors);
        // The client doors' timer is seeded with 3. A packet naming the exterior's UUID leaves it
        // unchanged, while one naming these doors' own UUID sets it to 16.
        shown.openingAnimationTimeout = 3;
        PacketDistributor.sendToPlayer(pilot, new CStartTardisDoorAnimation(doors.exteriorUUID.toString()));
        assertEquals(3, shown.openingAnimationTimeout);
        PacketDistributor.sendToPlayer(pilot, new CStartTardisDoorAnimation(doors.getUUID().toString()));
        assertEquals(16, shown.openingAnimationTimeout);

        // The lever's block entity as the client level holds it.
        MainLeverBlockEntity leverShown = (MainLeverBlockEntity) MC.level.getBlockEntity(lever);
        assertFalse(shakes());
        assertFalse(leverShown.isAnimated);
        // Pulling the lever on the server starts the client lever animation at tick 0 and the
        // camera shake in the same frame.
        world.interior().getBlockState(lever).useWithoutItem(world.interior(), pilot, ScreensTest.hit(lever));
        assertTrue(leverShown.isAnimated);
        assertEquals(0, leverShown.animationTicks);
        assertTrue(shakes());
        // The take-off shake lasts 10 ticks; the landing shake runs from flight frame 110 to the landing at 120.
        world.tick(9);
        assertTrue(shakes());
        world.tick(1);
        assertFalse(shakes());
        // Thirty ticks after the pull, the lever's animation has ended.
        world.tick(20);
        assertFalse(leverShown.isAnimated); // the lever's client copy counts its 30 animation ticks
        // Counting from the pull, 30 + 79 = 109 is still calm. Tick 110 starts the landing shake,
        // and 11 more reach 121, past the landing at 120.
        world.tick(79);
        assertFalse(shakes());
        world.tick(1);
        assertTrue(shakes());
        world.tick(11);
        assertFalse(shakes());
    }
}
