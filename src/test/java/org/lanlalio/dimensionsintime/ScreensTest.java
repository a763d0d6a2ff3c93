/*
 * Drives the mod's client screens through the shared client: the coordinate handler and planetary
 * compass inside a TARDIS, and the sonic screwdriver's mode picker. Helpers build a TARDIS, place
 * a block two blocks east of its interior doors and use it on the client. Tests then press widgets
 * by their index in the screen's renderables and read back the rendered text or the values saved
 * on the doors or the item stack. Those indexes follow the order in which each screen adds its
 * widgets, as the comments before the loops record.
 */
package org.lanlalio.dimensionsintime;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.lanlalio.dimensionsintime.block.ModBlocks;
import org.lanlalio.dimensionsintime.component.ModDataComponent;
import org.lanlalio.dimensionsintime.entity.tardis.TardisDoorsEntity;
import org.lanlalio.dimensionsintime.entity.tardis.TardisEntity;
import org.lanlalio.dimensionsintime.item.ModItems;
import org.lanlalio.dimensionsintime.screen.CoordinateHandlerScreen;
import org.lanlalio.dimensionsintime.screen.PlanetaryCompassScreen;
import org.lanlalio.dimensionsintime.screen.ScrewdriverModeScreen;

class ScreensTest {
    /**
     * One client instance shared by every test here and imported by OverlaysTest as well.
     */
    static final Minecraft MC = Minecraft.getInstance();

    static BlockHitResult hit(BlockPos pos) {
        // A hit on the top face at the block's center, used for both placing and using blocks.
        return new BlockHitResult(pos.getCenter(), Direction.UP, pos, false);
    }

    // A TARDIS placed with its spawn egg at (0.5, 64, 3.5) and built; returns its interior doors.
    static TardisDoorsEntity tardis(TestWorld world) {
        ServerPlayer placer = world.player(world.overworld, new BlockPos(0, 64, 0));
        placer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.TARDIS_SPAWN_EGG.get()));
        BlockPos ground = new BlockPos(0, 63, 3);
        // The egg is used on top of the ground block (0, 63, 3), putting the TARDIS at (0.5, 64,
        // 3.5). After one tick it is looked up within 2 blocks of that ground.
        placer.getItemInHand(InteractionHand.MAIN_HAND).useOn(new UseOnContext(placer, InteractionHand.MAIN_HAND, hit(ground)));
        world.tick(1);
        return world.overworld.getEntitiesOfClass(TardisEntity.class, new AABB(ground).inflate(2)).getFirst().getInteriorDoors();
    }

    // The client player stands by the interior doors and uses the block placed beside them.
    static BlockPos useBlock(TestWorld world, TardisDoorsEntity doors, Block block) {
        world.player(world.interior(), doors.blockPosition());
        BlockPos pos = doors.blockPosition().offset(2, 0, 0);
        world.interior().setBlockAndUpdate(pos, block.defaultBlockState());
        return use(pos);
    }

    static BlockPos use(BlockPos pos) {
        // Uses the block through the client level and player, so any screen it opens becomes
        // MC.screen.
        MC.level.getBlockState(pos).useWithoutItem(MC.level, MC.player, hit(pos));
        return pos;
    }

    static List<String> texts() {
        return MC.renderFrame(0).texts;
    }

    /**
     * Casts the renderable at index i to a Button and presses it, so an index that holds another
     * widget throws a ClassCastException.
     */
    static void press(int i) {
        ((Button) MC.screen.renderables.get(i)).onPress();
    }

    static List<String> boxes() {
        return MC.screen.renderables.stream().filter(EditBox.class::isInstance).map(w -> ((EditBox) w).getValue()).toList();
    }

    static void type(String x, String y, String z) {
        // Expects at least three edit boxes and fills the first three as x, y and z.
        List<EditBox> boxes = MC.screen.renderables.stream().filter(EditBox.class::isInstance).map(EditBox.class::cast).toList();
        boxes.get(0).setValue(x);
        boxes.get(1).setValue(y);
        boxes.get(2).setValue(z);
    }

    @Test
    void coordinateHandlerSetsTarget() {
        TestWorld world = new TestWorld();
        TardisDoorsEntity doors = tardis(world);
        BlockPos pos = useBlock(world, doors, ModBlocks.COORDINATE_HANDLER_BLOCK.get());
        assertInstanceOf(CoordinateHandlerScreen.class, MC.screen);
        // The boxes start at the doors' current target, which is the TARDIS's own position.
        assertEquals(List.of("0.5", "64.0", "3.5"), boxes());
        assertTrue(texts().contains("Facing South"));
        // Widgets: x, y, z boxes, confirm (3), rotate (4).
        for (String facing : List.of("Facing West", "Facing North", "Facing East", "Facing South", "Facing West")) {
            press(4);
            assertTrue(texts().contains(facing), facing);
        }
        type("10", "70", "-20");
        press(3);
        // Confirm stores the typed position, and West is stored as rotation 90.
        assertEquals(new Vec3(10, 70, -20), doors.targetPos);
        assertEquals(90f, doors.targetRot);
        world.tick(1);
        use(pos);
        // After a tick, using the block again reopens the screen with the stored target and
        // facing.
        assertEquals(List.of("10.0", "70.0", "-20.0"), boxes());
        assertTrue(texts().contains("Facing West"));
    }

    @Test
    void coordinateHandlerRefusesBadTargets() {
        TestWorld world = new TestWorld();
        TardisDoorsEntity doors = tardis(world);
        useBlock(world, doors, ModBlocks.COORDINATE_HANDLER_BLOCK.get());
        // The facing is turned to West first; since the rotation stays 0 below, refused confirms
        // store neither position nor facing.
        press(4);
        // A y of 321 or -65, an x of 4e7, and a y that is not a number are each refused.
        type("10", "321", "0");
        press(3);
        type("10", "-65", "0");
        press(3);
        type("4e7", "70", "0");
        press(3);
        type("10", "ten", "0");
        press(3);
        assertEquals(new Vec3(0.5, 64, 3.5), doors.targetPos);
        assertEquals(0f, doors.targetRot);
        // A y of 320 is accepted, so the upper limit includes 320.
        type("10", "320", "0");
        press(3);
        assertEquals(new Vec3(10, 320, 0), doors.targetPos);
    }

    static String planet() {
        // Path of the first drawn texture that lies under a planets folder; throws if there is
        // none.
        return MC.renderFrame(0).textures.stream().map(t -> t.getPath()).filter(p -> p.contains("planets/")).findFirst().orElseThrow();
    }

    @Test
    void planetaryCompassSetsTargetDimension() {
        TestWorld world = new TestWorld();
        TardisDoorsEntity doors = tardis(world);
        BlockPos pos = useBlock(world, doors, ModBlocks.PLANETARY_COMPASS_BLOCK.get());
        assertInstanceOf(PlanetaryCompassScreen.class, MC.screen);
        assertTrue(planet().endsWith("overworld.png"));
        assertTrue(texts().contains("Overworld"));
        // Widgets: next (0), previous (1), confirm (2).
        for (String name : List.of("nether", "end", "moon", "overworld")) {
            press(0);
            assertTrue(planet().endsWith(name + ".png"), name);
        }
        // One step back from the overworld lands on the moon.
        press(1);
        assertTrue(texts().contains("The Moon"));
        press(2);
        // The target is stored as the text of the dimension's ResourceKey.
        assertEquals("ResourceKey[minecraft:dimension / dimensionsintime:moon]", doors.targetDimension);
        // Two more steps back go from the moon to the end and then to the nether.
        press(1);
        press(1);
        press(2);
        assertEquals("ResourceKey[minecraft:dimension / minecraft:the_nether]", doors.targetDimension);
        world.tick(1);
        use(pos);
        assertTrue(texts().contains("The Nether"));
        // Doors aimed at a level the compass does not list leave the overworld preselected.
        doors.targetDimension = world.interior().dimension().toString();
        world.tick(1);
        use(pos);
        assertTrue(texts().contains("Overworld"));
    }

    @Test
    void screwdriverModeScreenStoresModes() {
        TestWorld world = new TestWorld();
        ServerPlayer player = world.player(world.overworld, new BlockPos(0, 64, 0));
        ItemStack sonic = new ItemStack(ModItems.SONIC_SCREWDRIVER_TEN.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, sonic);
        // Without sneaking, use opens no screen.
        sonic.use(MC.level, MC.player, InteractionHand.MAIN_HAND);
        assertNull(MC.screen);
        // Sneaking is set on the server player; after one tick, a use opens the mode picker.
        player.setShiftKeyDown(true);
        world.tick(1);
        sonic.use(MC.level, MC.player, InteractionHand.MAIN_HAND);
        assertInstanceOf(ScrewdriverModeScreen.class, MC.screen);
        assertTrue(texts().contains("None"));
        // Three widgets while the mode has no sub-modes; Detection adds the two sub-mode buttons,
        // making five.
        assertEquals(3, MC.screen.renderables.size());
        // Widgets: next mode (0), previous mode (1), [next sub-mode (2), previous sub-mode (3),] confirm.
        press(1);
        assertTrue(texts().containsAll(List.of("Detection", "Artron Rift")));
        assertEquals(5, MC.screen.renderables.size());
        press(0);
        assertTrue(texts().contains("None"));
        assertEquals(3, MC.screen.renderables.size());
        // Stepping forward from None gives Activation, Scan, then Detection.
        for (String mode : List.of("Activation", "Scan", "Detection")) {
            press(0);
            assertTrue(texts().contains(mode), mode);
        }
        // Back from Artron Rift wraps to Silicon Ore, and two steps forward from there reach
        // Diamond Ore.
        press(3);
        assertTrue(texts().contains("Silicon Ore"));
        press(2);
        press(2);
        assertTrue(texts().contains("Diamond Ore"));
        // Confirm sits at index 4 here; it closes the screen and writes lowercase ids to the held
        // stack.
        press(4);
        assertNull(MC.screen);
        assertEquals("detection", sonic.get(ModDataComponent.SCREWDRIVER_MODE));
        assertEquals("diamond_ore", sonic.get(ModDataComponent.SCREWDRIVER_SUB_MODE));
        // Opening the screen again shows the stored mode and sub-mode.
        sonic.use(MC.level, MC.player, InteractionHand.MAIN_HAND);
        assertTrue(texts().containsAll(List.of("Detection", "Diamond Ore")));
    }
}
