/*
 * Tests the Artron rift entity: it falls to the first solid block, then fills glass bottles with
 * artron energy until it is used up. It also checks how world generation places rifts in new
 * overworld chunks. Each interaction fills one bottle from the held stack. A filled bottle
 * replaces a single held bottle, otherwise it goes to the inventory, or it is dropped in the world
 * when the inventory is full.
 */
package org.lanlalio.dimensionsintime;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.lanlalio.dimensionsintime.entity.ModEntities;
import org.lanlalio.dimensionsintime.entity.misc.ArtronRiftEntity;
import org.lanlalio.dimensionsintime.item.ModItems;

class RiftTest {
    /**
     * A box wide enough to hold every entity these tests create.
     */
    static final AABB ALL = new AABB(-1e5, -1e5, -1e5, 1e5, 1e5, 1e5);
    final TestWorld w = new TestWorld();
    final ServerLevel lvl = w.overworld;

    static ItemStack bottles(int n) {
        return new ItemStack(Items.GLASS_BOTTLE, n);
    }

    static int rifts(ServerLevel l) {
        return l.getEntitiesOfClass(ArtronRiftEntity.class, ALL).size();
    }

    @Test
    void riftSettlesAndFillsSixteenBottles() {
        lvl.setBlockAndUpdate(new BlockPos(0, 80, 0), Blocks.STONE.defaultBlockState());
        // The rift passes through the water at y 90 and comes to rest on the stone at y 80,
        // sitting on its top face at y 81.
        lvl.setBlockAndUpdate(new BlockPos(0, 90, 0), Blocks.WATER.defaultBlockState()); // replaceable: falls through
        ArtronRiftEntity rift = new ArtronRiftEntity(ModEntities.ARTRON_RIFT.get(), lvl);
        rift.setPos(0.5, 100, 0.5);
        lvl.addFreshEntity(rift);
        w.tick(1);
        assertEquals(new Vec3(0.5, 81, 0.5), rift.position());
        // Settling gives off a burst of 40 particles at the resting height.
        assertTrue(lvl.particles.stream().anyMatch(p -> p.count() == 40 && p.y() == 81));

        ServerPlayer pl = w.player(lvl, lvl.getSharedSpawnPos());
        pl.setItemInHand(InteractionHand.MAIN_HAND, bottles(1));
        rift.interact(pl, InteractionHand.MAIN_HAND);
        assertTrue(pl.getItemInHand(InteractionHand.MAIN_HAND).is(ModItems.ARTRON_ENERGY_BOTTLE.get()));
        pl.setItemInHand(InteractionHand.MAIN_HAND, bottles(3));
        // From a stack of three, one bottle is used: two stay in hand and the filled bottle goes
        // to slot 1, the first free slot.
        rift.interact(pl, InteractionHand.MAIN_HAND);
        assertEquals(2, pl.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        assertTrue(pl.getInventory().getItem(1).is(ModItems.ARTRON_ENERGY_BOTTLE.get()));
        // Fills slots 1 to 35 so the next filled bottle finds no room.
        for (int i = 1; i < 36; i++) {
            pl.getInventory().setItem(i, new ItemStack(Items.GLASS_BOTTLE));
        }
        rift.interact(pl, InteractionHand.MAIN_HAND); // inventory full: dropped
        assertTrue(lvl.getEntitiesOfClass(ItemEntity.class, ALL).getFirst().getItem().is(ModItems.ARTRON_ENERGY_BOTTLE.get()));
        pl.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        rift.interact(pl, InteractionHand.MAIN_HAND); // no bottle, no charge used
        // Fills 1 to 3 are spent, so fills 4 to 16 follow one at a time, and the rift must still
        // be present before each of them.
        for (int fill = 4; fill <= 16; fill++) {
            assertFalse(rift.isRemoved());
            pl.setItemInHand(InteractionHand.MAIN_HAND, bottles(1));
            rift.interact(pl, InteractionHand.MAIN_HAND);
        }
        assertTrue(rift.isRemoved());
    }

    @Test
    void onlyNewOverworldChunksGetRiftsAboutOneIn500() {
        for (int i = 0; i < 10000; i++) {
            // Loads a 100 by 100 grid of chunk positions in both the overworld and the nether.
            lvl.loadChunk(new ChunkPos(i % 100, i / 100));
            w.server.getLevel(ServerLevel.NETHER).loadChunk(new ChunkPos(i % 100, i / 100));
        }
        int n = rifts(lvl);
        // One in 500 of 10000 chunks averages 20 rifts; the band from 5 to 45 allows for chance.
        assertTrue(n >= 5 && n <= 45, n + " rifts in 10000 chunks");
        assertEquals(0, rifts(w.server.getLevel(ServerLevel.NETHER)));
        ArtronRiftEntity rift = lvl.getEntitiesOfClass(ArtronRiftEntity.class, ALL).getFirst();
        // The rift sits 7.5 blocks into its chunk along x, at y 320.
        assertEquals(7.5, rift.getX() % 16);
        assertEquals(320, rift.getY());
        // Unloading and reloading every chunk must leave the count unchanged, so chunks that were
        // already generated get no new rift.
        for (int i = 0; i < 10000; i++) {
            lvl.unloadChunk(new ChunkPos(i % 100, i / 100));
            lvl.loadChunk(new ChunkPos(i % 100, i / 100));
        }
        assertEquals(n, rifts(lvl));
    }
}
