/*
 * Checks the moon's survival rules against the overworld: breathing without a helmet or
 * pressurized air, gravity, elytra and fall damage. The player helper puts a player at x, y 64
 * wearing the suit's top, legs and boots, and adds the helmet only when asked. The helmet is
 * therefore the one piece of gear that varies between players.
 */
package org.lanlalio.dimensionsintime;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import org.junit.jupiter.api.Test;
import org.lanlalio.dimensionsintime.block.ModBlocks;
import org.lanlalio.dimensionsintime.entity.ModEntities;
import org.lanlalio.dimensionsintime.item.ModItems;
import org.lanlalio.dimensionsintime.registry.ModDamageTypes;

class MoonTest {
    final TestWorld world = new TestWorld();
    /**
     * The moon comes from the test world, while world.overworld stays available for comparing
     * against earth.
     */
    final ServerLevel moon = world.moon();

    ServerPlayer player(ServerLevel level, int x, boolean helmet) {
        ServerPlayer player = world.player(level, new BlockPos(x, 64, 0));
        if (helmet) {
            player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.SPACE_SUIT_HELMET.get()));
        }
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.SPACE_SUIT_TOP.get()));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ModItems.SPACE_SUIT_LEGS.get()));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.SPACE_SUIT_BOOTS.get()));
        return player;
    }

    @Test
    void breathingOnTheMoonHurtsWithoutSuitOrPressurizedAir() {
        ServerPlayer bare = player(moon, 0, false);
        ServerPlayer suited = player(moon, 10, true);
        // Three moon players 10 blocks apart: bare-headed, helmeted, and bare-headed with
        // pressurized air at head height.
        ServerPlayer sheltered = player(moon, 20, false);
        // the breathing check looks one block above the feet
        moon.setBlock(new BlockPos(20, 65, 0), ModBlocks.PRESSURIZED_AIR_BLOCK.get().defaultBlockState(), 3);
        // The earth player and the helmeted moon player start at zero air, and both must end at a
        // full 300 rather than suffocating.
        ServerPlayer onEarth = player(world.overworld, 0, true);
        suited.setAirSupply(0);
        onEarth.setAirSupply(0);
        // A villager and a Dalek on the moon show that suffocation hurts the villager but leaves
        // the Dalek at its 40 health.
        LivingEntity villager = EntityType.VILLAGER.create(moon);
        villager.setPos(30.5, 64, 0.5);
        LivingEntity dalek = ModEntities.DALEK.get().create(moon);
        dalek.setPos(40.5, 64, 0.5);
        moon.addFreshEntity(villager);
        moon.addFreshEntity(dalek);
        DamageSource[] death = new DamageSource[1];
        // Captures the damage source that kills the bare player, so the death type can be checked
        // after the last tick.
        NeoForge.EVENT_BUS.addListener((LivingDeathEvent event) -> {
            if (event.getEntity() == bare) death[0] = event.getSource();
        });
        // Two ticks take 2 health from each unprotected breather, 20 down to 18.
        world.tick(2);
        assertEquals(18, bare.getHealth());
        assertEquals(20, suited.getHealth());
        assertEquals(20, sheltered.getHealth());
        assertEquals(18, villager.getHealth());
        assertEquals(40, dalek.getHealth());
        assertEquals(300, suited.getAirSupply());
        assertEquals(300, onEarth.getAirSupply());
        // At 1 health the next tick's damage is fatal, and the recorded source must be the space
        // suffocation type.
        bare.setHealth(1);
        world.tick(1);
        assertTrue(death[0].is(ModDamageTypes.SPACE_SUFFOCATION));
    }

    @Test
    void gravityFallsAndElytraOnTheMoon() {
        ServerPlayer onMoon = player(moon, 0, true);
        ServerPlayer onEarth = player(world.overworld, 0, true);
        onMoon.startFallFlying();
        // Both players start gliding; on the moon gliding stops at once, on earth it continues.
        onEarth.startFallFlying();
        world.tick(1);
        // the push back up leaves a quarter of the pull
        double gravity = onMoon.getGravity();
        // With the usual 0.08 gravity the vertical motion would be 0.06, and 0.08 - 0.06 = 0.02 =
        // 0.08 / 4.
        assertEquals(gravity / 4, gravity - onMoon.getDeltaMovement().y, 1e-9);
        assertEquals(0, onEarth.getDeltaMovement().y);
        assertFalse(onMoon.isFallFlying());
        assertTrue(onEarth.isFallFlying());

        DamageSource fall = onMoon.damageSources().fall();
        // An 8-block fall on the moon reports no damage and leaves health at 20.
        assertFalse(onMoon.causeFallDamage(8, 1, fall));
        assertEquals(20, onMoon.getHealth());
        // 15 blocks less 3 safe: 12 on earth, a quarter of it on the moon
        assertTrue(onMoon.causeFallDamage(15, 1, fall));
        // From 20 health: 12 / 4 = 3 is lost on the moon, while the full 12 on earth leaves 8.
        assertEquals(17, onMoon.getHealth());
        onEarth.causeFallDamage(15, 1, fall);
        assertEquals(8, onEarth.getHealth());
    }
}
