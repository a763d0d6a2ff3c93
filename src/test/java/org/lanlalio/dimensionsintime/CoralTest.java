/*
 * Exercises the coral grower and the TARDIS coral in a TestWorld. Artron bottles charge the
 * grower, energy drains only while coral sits on top, and coral grows into a TARDIS entity
 * carrying the chosen interior and facing away from the grower. The tests also cover how screen
 * buttons change the choice from near or far, which faces hoppers may use, and save, load and
 * block drops. JUnit builds a fresh instance per test, so each test gets its own world, level and
 * spawn position.
 */
package org.lanlalio.dimensionsintime;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.lanlalio.dimensionsintime.block.CoralGrowerBlock;
import org.lanlalio.dimensionsintime.block.ModBlocks;
import org.lanlalio.dimensionsintime.block.TardisCoralBlock;
import org.lanlalio.dimensionsintime.blockentity.CoralGrowerBlockEntity;
import org.lanlalio.dimensionsintime.entity.tardis.TardisEntity;
import org.lanlalio.dimensionsintime.item.ModItems;

class CoralTest {
    final TestWorld w = new TestWorld();
    final ServerLevel lvl = w.overworld;
    final BlockPos p = lvl.getSharedSpawnPos();

    /**
     * setBlockAndUpdate creates the grower's block entity, so the cast holds as long as the block
     * really is the coral grower.
     */
    static CoralGrowerBlockEntity grower(ServerLevel l, BlockPos p, Direction facing) {
        l.setBlockAndUpdate(p, ModBlocks.CORAL_GROWER_BLOCK.get().defaultBlockState().setValue(CoralGrowerBlock.FACING, facing));
        return (CoralGrowerBlockEntity) l.getBlockEntity(p);
    }

    static void coral(ServerLevel l, BlockPos p) {
        l.setBlockAndUpdate(p, ModBlocks.TARDIS_CORAL_BLOCK.get().defaultBlockState());
    }

    // Random ticks until the coral is gone, at most n.
    static void randomTicks(ServerLevel l, BlockPos p, int n) {
        // The condition also stops the loop once the coral has turned into something else, so n is
        // only an upper bound; the large bounds used below allow for random growth.
        for (int i = 0; i < n && l.getBlockState(p).is(ModBlocks.TARDIS_CORAL_BLOCK.get()); i++) {
            l.getBlockState(p).randomTick(l, p, l.random);
        }
    }

    /**
     * Changes the count in place and returns the same stack, so the caller's object is the one
     * altered.
     */
    static ItemStack stack(ItemStack s, int n) {
        s.setCount(n);
        return s;
    }

    Button openScreenButton(ServerPlayer pl, int i) {
        // Simulates an empty-handed right click on the block at p, which opens the grower screen
        // on the client; index 0 is the next-interior button and index 1 the previous one, as the
        // tests use them.
        lvl.getBlockState(p).useWithoutItem(lvl, pl, new BlockHitResult(p.getCenter(), Direction.UP, p, false));
        return (Button) Minecraft.getInstance().screen.renderables.get(i);
    }

    @Test
    void bottleChargesGrowerAndCoralGrowsIntoChosenTardis() {
        ServerPlayer pl = w.player(lvl, p.offset(0, 0, 2));
        CoralGrowerBlockEntity g = grower(lvl, p, Direction.WEST);
        CoralGrowerBlockEntity shown = (CoralGrowerBlockEntity) Minecraft.getInstance().level.getBlockEntity(p);
        g.inventory.setStackInSlot(0, new ItemStack(ModItems.ARTRON_ENERGY_BOTTLE.get()));
        w.tick(1);
        // A single bottle adds 1000 energy within one tick.
        assertEquals(1000, g.energy);
        assertEquals(1000, shown.energy); // the grower's update packet reaches its client copy
        assertTrue(g.getItem(0).isEmpty());
        // The used bottle is returned as an empty glass bottle in the output slot.
        assertTrue(g.getItem(1).is(Items.GLASS_BOTTLE));
        openScreenButton(pl, 0).onPress(); // next after "random"
        assertEquals("tardis_9_10_interior", g.selectedInterior);
        coral(lvl, p.above());
        w.tick(20); // the screen's client copy drains in step with the server grower
        // Twenty ticks with coral on top drain one energy per tick: 1000 minus 20 is 980.
        assertEquals(980, g.energy);
        assertEquals(980, shown.energy);
        randomTicks(lvl, p.above(), 2000);
        // The coral block is replaced by air once it finishes growing, and a TARDIS entity takes
        // its place.
        assertTrue(lvl.getBlockState(p.above()).isAir());
        TardisEntity t = lvl.getEntitiesOfClass(TardisEntity.class, new AABB(p.above())).getFirst();
        assertEquals("tardis_9_10_interior", t.interiorStructure);
        assertEquals(-90f, t.getYRot()); // faces east, away from a west-facing grower
        // The entity stands at the bottom centre of the coral's former block.
        assertEquals(Vec3.atBottomCenterOf(p.above()), t.position());
    }

    @Test
    void energyDrainsOnlyUnderCoralAndBottlesWaitForEmptyGrower() {
        CoralGrowerBlockEntity g = grower(lvl, p, Direction.NORTH);
        // Nonzero energy makes the bottle in the input wait; it is taken only once the grower is
        // empty.
        g.energy = 5;
        g.setItem(0, new ItemStack(ModItems.ARTRON_ENERGY_BOTTLE.get()));
        g.setItem(1, new ItemStack(Items.GLASS_BOTTLE));
        w.tick(1);
        assertEquals(5, g.energy);
        assertEquals(1, g.getItem(0).getCount());
        coral(lvl, p.above());
        w.tick(1);
        // Coral on top drains 5 down to 4 and switches the ON state on.
        assertEquals(4, g.energy);
        assertTrue(lvl.getBlockState(p).getValue(CoralGrowerBlock.ON));
        lvl.removeBlock(p.above(), false);
        w.tick(1);
        assertEquals(4, g.energy);
        // With the coral removed, energy stays at 4 and ON goes off.
        assertFalse(lvl.getBlockState(p).getValue(CoralGrowerBlock.ON));
        g.energy = 0;
        // A full stack of 64 glass bottles leaves no room for the returned bottle, so the input
        // bottle is not used even at zero energy.
        g.setItem(1, stack(new ItemStack(Items.GLASS_BOTTLE), 64)); // output full
        w.tick(1);
        assertEquals(0, g.energy);
        g.setItem(1, new ItemStack(Items.GLASS_BOTTLE));
        w.tick(1);
        assertEquals(1000, g.energy);
        // With room in the output, the bottle is used: energy becomes 1000 and the output goes
        // from 1 bottle to 2.
        assertEquals(2, g.getItem(1).getCount());
        assertTrue(g.getItem(0).isEmpty());
    }

    @Test
    void coralGrowsOnlyOnChargedGrowerOutsideInteriorElseRandomInterior() {
        grower(lvl, p, Direction.NORTH);
        coral(lvl, p.above());
        randomTicks(lvl, p.above(), 300);
        // An uncharged grower keeps the coral at age 0 through 300 random ticks.
        assertEquals(0, lvl.getBlockState(p.above()).getValue(TardisCoralBlock.AGE));
        ServerLevel in = w.interior();
        grower(in, p, Direction.NORTH).energy = 1000;
        coral(in, p.above());
        randomTicks(in, p.above(), 300);
        // Inside the interior level, even a charged grower does not grow coral.
        assertEquals(0, in.getBlockState(p.above()).getValue(TardisCoralBlock.AGE));
        ((CoralGrowerBlockEntity) lvl.getBlockEntity(p)).energy = 1000;
        // Once the overworld grower has been charged, the same coral grows within at most 2000
        // ticks.
        randomTicks(lvl, p.above(), 2000);
        TardisEntity t = lvl.getEntitiesOfClass(TardisEntity.class, new AABB(p.above())).getFirst();
        // With "random" still selected, the TARDIS gets some interior from the known list.
        assertTrue(TardisEntity.interiorStructures.contains(t.interiorStructure));
        // Yaw 0 faces south, away from a grower facing north.
        assertEquals(0f, t.getYRot());
    }

    @Test
    void interiorChoiceSyncsFromNearScreenAndToClient() {
        ServerPlayer pl = w.player(lvl, p.offset(0, 0, 2));
        CoralGrowerBlockEntity g = grower(lvl, p, Direction.NORTH);
        Button previous = openScreenButton(pl, 1);
        // Thirty blocks away, the button press must be refused by the server-side distance check.
        pl.setPos(p.offset(0, 0, 30).getBottomCenter());
        previous.onPress(); // wraps to the last interior, refused from afar
        assertEquals("random", g.selectedInterior);
        pl.setPos(p.offset(0, 0, 2).getBottomCenter());
        previous.onPress();
        // Previous from "random" wraps round to the last interior in the list.
        assertEquals("tardis_13_interior", g.selectedInterior);
        CoralGrowerBlockEntity shown = (CoralGrowerBlockEntity) Minecraft.getInstance().level.getBlockEntity(p);
        // The client copy still shows the old value until the grower's next tick sends the update.
        assertEquals("random", shown.selectedInterior);
        w.tick(1); // the grower sends its choice to the clients each tick
        assertEquals("tardis_13_interior", shown.selectedInterior);
    }

    @Test
    void hopperFacesSaveLoadAndDropsWhenBroken() {
        CoralGrowerBlockEntity g = grower(lvl, p, Direction.NORTH);
        ItemStack artron = new ItemStack(ModItems.ARTRON_ENERGY_BOTTLE.get()), glass = new ItemStack(Items.GLASS_BOTTLE);
        // Hoppers below see only the output slot; the top and every side face tested expose only
        // the input slot.
        assertArrayEquals(new int[]{1}, g.getSlotsForFace(Direction.DOWN));
        for (Direction d : List.of(Direction.UP, Direction.NORTH, Direction.EAST)) {
            assertArrayEquals(new int[]{0}, g.getSlotsForFace(d));
        }
        assertTrue(g.canPlaceItemThroughFace(0, artron, Direction.UP));
        // Glass bottles cannot be pushed up into the output slot from below.
        assertFalse(g.canPlaceItemThroughFace(1, glass, Direction.DOWN));
        // The input slot cannot be emptied through the bottom face.
        assertFalse(g.canTakeItemThroughFace(0, artron, Direction.DOWN));
        assertTrue(g.canTakeItemThroughFace(1, glass, Direction.DOWN));
        g.energy = 700;
        g.selectedInterior = "tardis_12_interior";
        g.setItem(0, stack(artron, 3));
        g.setItem(1, stack(glass, 2));
        // The tag is saved before the block is broken, because removing the block takes its
        // contents away.
        CompoundTag tag = g.saveWithoutMetadata(lvl.registryAccess());
        lvl.setBlockAndUpdate(p, Blocks.AIR.defaultBlockState());
        List<ItemEntity> drops = lvl.getEntitiesOfClass(ItemEntity.class, new AABB(p));
        // Replacing the grower with air drops both stacks as item entities, input first, with
        // their counts kept.
        assertEquals(List.of("3 dimensionsintime:artron_energy_bottle", "2 minecraft:glass_bottle"),
                drops.stream().map(e -> e.getItem().getCount() + " " + e.getItem().getItem()).toList());
        CoralGrowerBlockEntity loaded = grower(lvl, p, Direction.NORTH);
        // A freshly placed grower restores energy, choice and both slots from the saved tag.
        loaded.loadWithComponents(tag, lvl.registryAccess());
        assertEquals(700, loaded.energy);
        assertEquals("tardis_12_interior", loaded.selectedInterior);
        assertEquals(3, loaded.getItem(0).getCount());
        assertTrue(loaded.getItem(1).is(Items.GLASS_BOTTLE));
    }
}
