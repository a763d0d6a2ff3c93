/*
 * Exercises the mod's three hostile mobs in a fresh test overworld: Dalek variants and their
 * ranged shot, Cyberman burst fire, villager conversion and spawn caps, and Weeping Angel
 * freezing, teleporting and its per-player cap that resets each day. Each test spawns mobs through
 * the spawn helper and runs the world for a set number of ticks. It then checks health, positions
 * or how often a gun sound was recorded. The spawn type matters throughout: NATURAL spawns count
 * against caps, while SPAWN_EGG spawns go through regardless.
 */
package org.lanlalio.dimensionsintime;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.lanlalio.dimensionsintime.entity.ModEntities;
import org.lanlalio.dimensionsintime.entity.mob.CybermanEntity;
import org.lanlalio.dimensionsintime.entity.mob.DalekEntity;
import org.lanlalio.dimensionsintime.entity.mob.WeepingAngelEntity;
import org.lanlalio.dimensionsintime.sound.ModSounds;

class MobsTest {
    /**
     * JUnit builds a new instance per test method, so every test starts with its own world, with
     * no mobs, players or recorded sounds.
     */
    final TestWorld world = new TestWorld();
    final ServerLevel level = world.overworld;

    <T extends Entity> T spawn(EntityType<T> type, int x, int y, int z, MobSpawnType spawnType) {
        // Returns whatever EntityType.spawn returns; the cap checks read a null result as a
        // refused spawn.
        return type.spawn(level, new BlockPos(x, y, z), spawnType);
    }

    long sounds(Object sound) {
        // Counts recorded plays by reference identity, so it must be given the same registered
        // sound object the mob plays.
        return level.sounds.stream().filter(s -> s.sound() == sound).count();
    }

    @Test
    void dalekVariantIsKeptAndItsShotDeals15() {
        Set<String> variants = new HashSet<>();
        DalekEntity dalek = null;
        // Forty egg spawns at one spot give the random variant many chances to differ, and each
        // one must name a known variant.
        for (int i = 0; i < 40; i++) {
            DalekEntity spawned = spawn(ModEntities.DALEK.get(), 0, 64, 0, MobSpawnType.SPAWN_EGG);
            assertTrue(spawned.variant.matches("bronze|skaro|genesis|remembrance|revolution|new_paradigm_(white|red|orange|yellow|blue)"));
            variants.add(spawned.variant);
            // Keeps the first Dalek whose variant is not bronze as the shooter and discards every
            // other spawn, so a single Dalek is left to fire.
            if (dalek == null && !spawned.variant.equals("bronze")) dalek = spawned;
            else spawned.discard();
        }
        // Two or more distinct variants across forty spawns shows the variant is picked at random.
        assertTrue(variants.size() > 1);
        DalekEntity loaded = ModEntities.DALEK.get().create(level);
        // Round-trips through saved NBT into a freshly created Dalek, so the variant must be both
        // written and read back.
        loaded.load(dalek.saveWithoutId(new CompoundTag()));
        assertEquals(dalek.variant, loaded.variant);
        // Joining ticks the client once: the variant reaches the Dalek's client copy.
        world.player(level, new BlockPos(200, 64, 0));
        assertEquals(dalek.variant, TestWorld.client(dalek).variant);

        // The target stands 10 blocks east; within 80 ticks the Dalek fires exactly once.
        Villager villager = spawn(EntityType.VILLAGER, 10, 64, 0, MobSpawnType.SPAWN_EGG);
        world.tick(80);
        assertEquals(1, sounds(ModSounds.DALEK_GUN.get()));
        // A villager's 20 health less the 15-point shot leaves 5, and the Dalek is recorded as the
        // last attacker.
        assertEquals(5, villager.getHealth());
        assertSame(dalek, villager.getLastHurtByMob());
    }

    @Test
    void cybermanBurstUpgradesAndSpawnCap() {
        CybermanEntity cyberman = spawn(ModEntities.CYBERMAN.get(), 0, 64, 0, MobSpawnType.SPAWN_EGG);
        // beyond 8 blocks, inside the 20 of its ranged goal
        Villager villager = spawn(EntityType.VILLAGER, 12, 64, 0, MobSpawnType.SPAWN_EGG);
        // Three gun sounds over 180 ticks took the villager from 20 health down to 5.
        world.tick(180);
        assertEquals(3, sounds(ModSounds.CYBERMAN_GUN.get()));
        assertEquals(5, villager.getHealth());

        // A 5-point Cyberman hit kills the 5-health villager, which is discarded instead of dying,
        // and one Cyberman now stands in the villager's feet block.
        villager.hurt(cyberman.damageSources().mobAttack(cyberman), 5);
        assertEquals(Entity.RemovalReason.DISCARDED, villager.getRemovalReason());
        assertEquals(1, level.getEntitiesOfClass(CybermanEntity.class, new AABB(villager.getOnPos().above())).size());
        // A villager killed 30 blocks away by a generic kill dies the usual way: it is dying but
        // not removed.
        Villager other = spawn(EntityType.VILLAGER, 0, 64, 30, MobSpawnType.SPAWN_EGG);
        other.hurt(other.damageSources().genericKill(), 20);
        assertFalse(other.isRemoved());
        assertTrue(other.isDeadOrDying());

        // Five natural Cybermen 3 blocks apart near x 300 are allowed. A sixth natural one there
        // is refused, while an egg spawn still succeeds, so the cap holds back natural spawns but
        // not eggs.
        for (int i = 0; i < 5; i++) {
            assertNotNull(spawn(ModEntities.CYBERMAN.get(), 300 + 3 * i, 64, 0, MobSpawnType.NATURAL));
        }
        assertNull(spawn(ModEntities.CYBERMAN.get(), 300, 64, 0, MobSpawnType.NATURAL));
        assertNotNull(spawn(ModEntities.CYBERMAN.get(), 300, 64, 0, MobSpawnType.SPAWN_EGG));
    }

    @Test
    void weepingAngelFreezesWhileWatchedAndSendsAway() {
        // The player faces south by default, so the angel one block south at z 1 is in view.
        ServerPlayer player = world.player(level, new BlockPos(0, 64, 0));
        WeepingAngelEntity angel = spawn(ModEntities.WEEPING_ANGEL.get(), 0, 64, 1, MobSpawnType.SPAWN_EGG);
        // A watched angel refuses the hit and keeps its 20 health; over 40 ticks it neither hurts
        // nor moves the player.
        assertFalse(angel.hurt(player.damageSources().mobAttack(player), 10));
        assertEquals(20, angel.getHealth());
        Vec3 start = player.position();
        world.tick(40);
        assertEquals(20, player.getHealth());
        assertEquals(start, player.position());

        // Yaw 180 turns the player north, away from the angel. Within one tick the angel deals 1
        // damage and moves the player more than 10 blocks away, onto a block that cannot be
        // replaced.
        player.setYRot(180);
        world.tick(1);
        assertEquals(19, player.getHealth());
        assertTrue(player.position().distanceTo(start) > 10);
        assertFalse(level.getBlockState(player.blockPosition().below()).canBeReplaced());
    }

    @Test
    void angelCapsAndTheirDailyReset() {
        EntityType<WeepingAngelEntity> angel = ModEntities.WEEPING_ANGEL.get();
        // Five natural angels 3 blocks apart succeed; the sixth at the origin is refused, but an
        // egg spawn there is not.
        for (int i = 0; i < 5; i++) {
            assertNotNull(spawn(angel, 3 * i, 64, 0, MobSpawnType.NATURAL));
        }
        assertNull(spawn(angel, 0, 64, 0, MobSpawnType.NATURAL));
        assertNotNull(spawn(angel, 0, 64, 0, MobSpawnType.SPAWN_EGG));
        // standing at y 150 means feet on the block at y 150
        assertNull(spawn(angel, 1000, 151, 0, MobSpawnType.NATURAL));
        // A natural spawn at 151 is refused while 150 is allowed, so the height limit includes 150
        // itself.
        assertNotNull(spawn(angel, 1000, 150, 0, MobSpawnType.NATURAL));
        // Cancelled spawns do not count against the players near them.
        world.player(level, new BlockPos(3000, 64, 0));
        for (int i = 0; i < 5; i++) {
            assertNull(spawn(angel, 3000, 151, 0, MobSpawnType.NATURAL));
        }
        // Had the five refused attempts counted, this sixth spawn would reach the cap and return
        // null.
        assertNotNull(spawn(angel, 3000, 64, 0, MobSpawnType.NATURAL));

        world.player(level, new BlockPos(-1000, 64, 0));
        for (int i = 0; i < 5; i++) {
            // Five angels spawned near this player and discarded at once still count against the
            // player after a tick, so removing them does not free the cap.
            spawn(angel, -1000, 64, 10, MobSpawnType.NATURAL).discard();
        }
        world.tick(1);
        assertNull(spawn(angel, -1000, 64, 10, MobSpawnType.NATURAL));
        // Moving the day time to three full days plus 6000 starts a new day; after one tick the
        // count is cleared and a natural spawn works again.
        level.setDayTime(24000 * 3 + 6000);
        world.tick(1);
        assertNotNull(spawn(angel, -1000, 64, 10, MobSpawnType.NATURAL));
    }
}
