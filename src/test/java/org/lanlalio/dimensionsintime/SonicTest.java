/*
 * Tests the sonic screwdriver by building a stack with a mode and sub-mode, putting it in a test
 * player's main hand facing east, and calling use. Results are then read from three places: block
 * states in the level, the level's recorded sounds and entities, and the client-side player
 * attachment that the server's packets update. JUnit makes a new instance for each test, so every
 * test starts from its own fresh TestWorld and player.
 */
package org.lanlalio.dimensionsintime;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CopperBulbBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.lanlalio.dimensionsintime.attachments.ModAttachments;
import org.lanlalio.dimensionsintime.attachments.PlayerAttachment;
import org.lanlalio.dimensionsintime.block.ModBlocks;
import org.lanlalio.dimensionsintime.component.ModDataComponent;
import org.lanlalio.dimensionsintime.entity.ModEntities;
import org.lanlalio.dimensionsintime.entity.misc.ArtronRiftEntity;
import org.lanlalio.dimensionsintime.item.ModItems;
import org.lanlalio.dimensionsintime.sound.ModSounds;

class SonicTest {
    final TestWorld w = new TestWorld();
    final ServerLevel lvl = w.overworld;
    final BlockPos spawn = lvl.getSharedSpawnPos(); // eyes in block row y + 1, looking east
    final ServerPlayer pl = w.player(lvl, spawn);

    /**
     * Makes a new screwdriver stack on each call, so no mode carries over between uses. A null
     * mode or sub-mode is passed straight to the component set. The yaw is reset to -90 before
     * use, so every ray starts pointing along +x even if something turned the player.
     */
    void use(String mode, String subMode) {
        ItemStack s = new ItemStack(ModItems.SONIC_SCREWDRIVER_ELEVEN.get());
        s.set(ModDataComponent.SCREWDRIVER_MODE, mode);
        s.set(ModDataComponent.SCREWDRIVER_SUB_MODE, subMode);
        pl.setItemInHand(InteractionHand.MAIN_HAND, s);
        pl.setYRot(-90);
        s.use(lvl, pl, InteractionHand.MAIN_HAND);
    }

    /**
     * Gives the block x blocks east of spawn in the eye row, where the look ray passes. For
     * example, ahead(3) is spawn offset by (3, 1, 0).
     */
    BlockPos ahead(int x) {
        return spawn.offset(x, 1, 0);
    }

    // Puts state 3 blocks ahead, activates, and tells whether prop flipped.
    boolean toggles(BlockState state, BooleanProperty prop) {
        lvl.setBlockAndUpdate(ahead(3), state);
        use("activation", null);
        // Compares the property after the use with its value in the placed state, so a lamp that
        // starts lit must end unlit to count as toggled.
        return lvl.getBlockState(ahead(3)).getValue(prop) != state.getValue(prop);
    }

    /**
     * Reads the attachment of the client's player rather than the server player, so the asserts
     * below check what reached the client.
     */
    PlayerAttachment client() {
        return Minecraft.getInstance().player.getData(ModAttachments.PLAYER_ATTACHMENT);
    }

    @Test
    void activationTogglesEachDevice() {
        BooleanProperty lit = BlockStateProperties.LIT, open = BlockStateProperties.OPEN, powered = BlockStateProperties.POWERED;
        assertTrue(toggles(Blocks.REDSTONE_LAMP.defaultBlockState(), lit));
        // A lamp that starts lit is switched off, which shows activation flips the property
        // instead of only setting it.
        assertTrue(toggles(Blocks.REDSTONE_LAMP.defaultBlockState().setValue(lit, true), lit));
        assertTrue(toggles(Blocks.LEVER.defaultBlockState(), powered));
        assertTrue(toggles(Blocks.IRON_TRAPDOOR.defaultBlockState(), open));
        // The iron trapdoor was the last device used, so its activation must have played the iron
        // door opening sound.
        assertEquals(SoundEvents.IRON_DOOR_OPEN, lvl.sounds.getLast().sound());
        // The copper bulb is built directly with default properties instead of being taken from
        // Blocks, and it still toggles.
        assertTrue(toggles(new CopperBulbBlock(BlockBehaviour.Properties.of()).defaultBlockState(), lit));
        assertTrue(toggles(ModBlocks.MOON_STONE_BUTTON.get().defaultBlockState(), powered));
        assertTrue(toggles(ModBlocks.MOON_STONE_PRESSURE_PLATE.get().defaultBlockState(), powered));
        // The upper half goes in first so the lower half placed by toggles forms a whole two-block
        // door.
        lvl.setBlockAndUpdate(ahead(3).above(), Blocks.IRON_DOOR.defaultBlockState().setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER));
        assertTrue(toggles(Blocks.IRON_DOOR.defaultBlockState(), open));
        // Opening the lower half must also open the upper half above it.
        assertTrue(lvl.getBlockState(ahead(3).above()).getValue(open));
        lvl.setBlockAndUpdate(ahead(3), Blocks.TNT.defaultBlockState());
        use("activation", null);
        // Activated TNT leaves air in its block and a primed TNT entity inside that block's box,
        // owned by the player who used the screwdriver.
        assertTrue(lvl.getBlockState(ahead(3)).isAir());
        PrimedTnt tnt = lvl.getEntitiesOfClass(PrimedTnt.class, new AABB(ahead(3))).getFirst();
        assertSame(pl, tnt.getOwner());
    }

    @Test
    void activationReachesOnlyTheFirstDeviceWithinSevenBlocks() {
        BlockState lamp = Blocks.REDSTONE_LAMP.defaultBlockState();
        lvl.setBlockAndUpdate(ahead(8), lamp);
        use("activation", null);
        // A lamp 8 blocks out stays unlit because it is beyond reach.
        assertFalse(lvl.getBlockState(ahead(8)).getValue(BlockStateProperties.LIT));
        lvl.setBlockAndUpdate(ahead(7), lamp);
        use("activation", null);
        // At 7 blocks the lamp lights. The unlit lamp at 8 is still there, just past it.
        assertTrue(lvl.getBlockState(ahead(7)).getValue(BlockStateProperties.LIT));
        lvl.setBlockAndUpdate(ahead(2), lamp);
        use("activation", null);
        assertTrue(lvl.getBlockState(ahead(2)).getValue(BlockStateProperties.LIT));
        // The lamp at 7 stays lit because the ray stopped at the nearer lamp at 2.
        assertTrue(lvl.getBlockState(ahead(7)).getValue(BlockStateProperties.LIT));
        // A weighted plate has no powered state, so the ray passes over it.
        lvl.setBlockAndUpdate(ahead(1), Blocks.LIGHT_WEIGHTED_PRESSURE_PLATE.defaultBlockState());
        use("activation", null);
        // The ray passes over the plate at 1, reaches the lit lamp at 2 and turns it off.
        assertFalse(lvl.getBlockState(ahead(2)).getValue(BlockStateProperties.LIT));
    }

    @Test
    void detectionSendsNearestRiftOrOreElseZero() {
        // A single rift 250 blocks east gives Vec3.ZERO, the value sent when nothing is found.
        rift(250);
        use("detection", "rift");
        assertEquals(Vec3.ZERO, client().detectedRiftPos);
        rift(150);
        rift(30);
        use("detection", "rift");
        // With rifts at 150 and 30, the one at 30 is reported, at its entity position x 30.5.
        assertEquals(new Vec3(30.5, spawn.getY(), 0.5), client().detectedRiftPos);

        // Vanilla ores through their tags; the mod's silicon ore is detected in OverlaysTest.
        BlockPos under = spawn.below();
        lvl.setBlockAndUpdate(under.offset(16, 0, 0), Blocks.COAL_ORE.defaultBlockState());
        lvl.setBlockAndUpdate(under.offset(12, -3, 0), Blocks.IRON_ORE.defaultBlockState());
        use("detection", "coal_ore"); // coal out of reach, iron alone within
        assertEquals(Vec3.ZERO, client().orePos);
        // A deepslate iron ore at (-4, -2, 1) lies nearer than the plain iron ore at (12, -3, 0).
        // The iron_ore sub-mode reports it, so the deepslate variant matches as well.
        lvl.setBlockAndUpdate(under.offset(-4, -2, 1), Blocks.DEEPSLATE_IRON_ORE.defaultBlockState());
        use("detection", "iron_ore");
        // The reported position is the bottom centre of the ore block, not its corner.
        assertEquals(under.offset(-4, -2, 1).getBottomCenter(), client().orePos);
        // Coal at (2, 0, -3) lies within reach, unlike the coal at 16 blocks, and is now found.
        lvl.setBlockAndUpdate(under.offset(2, 0, -3), Blocks.COAL_ORE.defaultBlockState());
        use("detection", "coal_ore");
        assertEquals(under.offset(2, 0, -3).getBottomCenter(), client().orePos);
    }

    /**
     * Places a rift centred on block column x at spawn height and z 0.5.
     */
    void rift(int x) {
        ArtronRiftEntity rift = new ArtronRiftEntity(ModEntities.ARTRON_RIFT.get(), lvl);
        rift.setPos(x + 0.5, spawn.getY(), 0.5);
        lvl.addFreshEntity(rift);
    }

    @Test
    void scanFlagsTheClientAndNoModeOnlySounds() {
        use("scan", null);
        assertTrue(client().screwdriverScanning);
        lvl.setBlockAndUpdate(ahead(3), Blocks.REDSTONE_LAMP.defaultBlockState());
        // Clearing the recorded sounds makes the size check below count only this use.
        lvl.sounds.clear();
        use(null, null);
        assertEquals(ModSounds.SCREWDRIVER_NOISE.get(), lvl.sounds.getFirst().sound());
        // With no mode the screwdriver makes exactly one sound, its own noise, and leaves the lamp
        // 3 ahead unlit.
        assertEquals(1, lvl.sounds.size());
        assertFalse(lvl.getBlockState(ahead(3)).getValue(BlockStateProperties.LIT));
    }
}
