/*
 * Covers rules of the TARDIS exterior and doors: where getValidLandingPos settles a target and
 * which nearby blocks isValidLandingPos rejects, how items pass through the open door for each of
 * the four facings, and when a click on the exterior is refused or a key locks it. The TARDIS
 * builder, aim, key and near helpers are imported from TardisTest, and a new TestWorld is made for
 * each test.
 */
package org.lanlalio.dimensionsintime;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;
import static org.lanlalio.dimensionsintime.TardisTest.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.lanlalio.dimensionsintime.entity.ModEntities;
import org.lanlalio.dimensionsintime.entity.tardis.TardisDoorsEntity;
import org.lanlalio.dimensionsintime.entity.tardis.TardisEntity;

class TardisRulesTest {
    final TestWorld w = new TestWorld();

    @Test
    void landingSpotSearch() {
        ServerLevel o = w.overworld;
        TardisDoorsEntity d = new TardisDoorsEntity(o, Vec3.ZERO, o.dimension().toString());
        Vec3 ground = new Vec3(0.5, 64, 0.5);
        // A target already on valid ground at y 64 comes back as the very same Vec3 instance.
        assertSame(ground, d.getValidLandingPos(ground, o));
        // Targets 6 blocks above and 14 blocks below the ground both settle onto the same ground
        // spot.
        near(ground, d.getValidLandingPos(new Vec3(0.5, 70, 0.5), o));
        near(ground, d.getValidLandingPos(new Vec3(0.5, 50, 0.5), o));
        // A block just above the target: no spot straight up or down, so the cube search steps aside.
        o.setBlockAndUpdate(new BlockPos(0, 65, 0), Blocks.STONE.defaultBlockState());
        // The spot found is 3 blocks off in both x and z, at the same height.
        near(new Vec3(-2.5, 64, -2.5), d.getValidLandingPos(ground, o));

        // The floor is the 3x3 under the spot, the space 5x5 wide and 3 high, free of lava.
        o.setBlockAndUpdate(new BlockPos(22, 66, 2), Blocks.LAVA.defaultBlockState());
        // The lava at (22, 66, 2) sits at offset (2, 2, 2) from the spot. That is at the edge of
        // the 5x5 area and in its top row, 66.
        assertFalse(d.isValidLandingPos(new BlockPos(20, 64, 0), o));
        o.setBlockAndUpdate(new BlockPos(41, 63, -1), Blocks.AIR.defaultBlockState());
        // The missing block at (41, 63, -1) is a corner of the 3x3 floor at y 63.
        assertFalse(d.isValidLandingPos(new BlockPos(40, 64, 0), o));
        o.setBlockAndUpdate(new BlockPos(58, 64, 2), Blocks.STONE.defaultBlockState());
        // The stone at (58, 64, 2) is a corner of the 5x5 space at floor-top level.
        assertFalse(d.isValidLandingPos(new BlockPos(60, 64, 0), o));
        o.setBlockAndUpdate(new BlockPos(83, 64, 0), Blocks.STONE.defaultBlockState());
        o.setBlockAndUpdate(new BlockPos(80, 67, 0), Blocks.STONE.defaultBlockState());
        o.setBlockAndUpdate(new BlockPos(82, 62, 0), Blocks.AIR.defaultBlockState());
        // Each of the three changes lies just outside the checked volume, so the spot stays valid.
        // The stone at x offset 3 is beyond the 5x5, the stone at y 67 is above the 3 rows, and
        // the air at x offset 2, y 62 is below the floor and outside the 3x3.
        assertTrue(d.isValidLandingPos(new BlockPos(80, 64, 0), o));
    }

    @Test
    void doorStripPerFacing() {
        // The arrays pair by index: a TARDIS facing yaws[i] turns an entering entity to turnIn[i].
        // Each TARDIS stands 20 blocks further along x so they do not meet.
        float[] yaws = {0, 90, -90, 180};
        float[] turnIn = {90, 0, 180, -90};
        for (int i = 0; i < 4; i++) {
            TardisEntity t = tardis(w.overworld, 20 * i + 0.5, 0.5, yaws[i]);
            // One tick lets the TARDIS build its interior before its doors are used.
            w.tick(1);
            t.isOpen = true;
            // Items go 0.875 blocks in front of and behind the centre. Only the front one passes
            // through the open door.
            Vec3 front = t.getViewVector(0).scale(0.875);
            ItemEntity in = item(t.position().add(front));
            ItemEntity behind = item(t.position().subtract(front));
            w.tick(1);
            assertSame(w.interior(), in.level(), "facing " + yaws[i]);
            assertEquals(turnIn[i], in.getYRot());
            assertSame(w.overworld, behind.level(), "facing " + yaws[i]);

            // Out again through the interior doors: 2 blocks in front of the exterior.
            in.setPos(t.getInteriorDoors().position().add(0.55, 0, 0));
            w.tick(1);
            assertSame(w.overworld, in.level());
            near(t.position().add(t.getViewVector(0).scale(2)), in.position());
            t.isOpen = false;
        }
    }

    ItemEntity item(Vec3 pos) {
        ItemEntity item = new ItemEntity(w.overworld, pos.x, pos.y, pos.z, new ItemStack(Items.GLASS_BOTTLE));
        // The yaw starts at 0 so the entry assert sees only the turn the door applies.
        item.setYRot(0);
        w.overworld.addFreshEntity(item);
        return item;
    }

    @Test
    void doorsRefuseWhileMaterialisingInFlightOrMidSwingAndKeysNeverOpenThem() {
        TardisEntity t = tardis(w.overworld, 0.5, 0.5, 0);
        ServerPlayer p = w.player(w.overworld, new BlockPos(0, 64, 4));
        w.tick(20);
        aim(p, t);
        t.spawnTicks = 50;
        // With spawnTicks at 50 the TARDIS is still materialising, and the click fails.
        assertEquals(InteractionResult.FAIL, t.interact(p, MAIN_HAND));
        t.spawnTicks = 101;
        t.inFlight = true;
        // Once materialised, a TARDIS in flight still refuses the click.
        assertEquals(InteractionResult.FAIL, t.interact(p, MAIN_HAND));
        t.inFlight = false;
        assertFalse(t.isOpen);

        // A bound key locks a closed door but leaves it shut; the lock is mirrored inside.
        p.setItemInHand(MAIN_HAND, key(t.getStringUUID()));
        t.interact(p, MAIN_HAND);
        assertTrue(t.isLocked);
        assertFalse(t.isOpen);
        // The interior doors show the lock only after a tick.
        w.tick(1);
        assertTrue(t.getInteriorDoors().isLocked);
        // The second key click unlocks, so the empty-handed click below can open the door.
        t.interact(p, MAIN_HAND);

        p.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        t.interact(p, MAIN_HAND);
        assertTrue(t.isOpen);
        // A second click while the door still swings does nothing.
        assertEquals(InteractionResult.FAIL, t.interact(p, MAIN_HAND));
        assertTrue(t.isOpen);
        // The key does nothing to an open door.
        w.tick(17);
        p.setItemInHand(MAIN_HAND, key(t.getStringUUID()));
        t.interact(p, MAIN_HAND);
        assertFalse(t.isLocked);
        assertTrue(t.isOpen);
    }
}
