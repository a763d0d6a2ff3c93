package org.lanlalio.dimensionsintime;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.lanlalio.dimensionsintime.block.ModBlocks;
import org.lanlalio.dimensionsintime.entity.ModEntities;
import org.lanlalio.dimensionsintime.entity.tardis.TardisEntity;

class ResourcesTest {
    @Test
    void levelsFromTheModsDimensionFiles() {
        TestWorld world = new TestWorld();
        assertEquals("ResourceKey[minecraft:dimension / dimensionsintime:moon]", world.moon().dimension().toString());
        assertEquals("ResourceKey[minecraft:dimension / dimensionsintime:tardis_interior]", world.interior().dimension().toString());
        // moon.json: bedrock, 124 moon stone, 3 moon soil from y -64; the interior is void.
        assertTrue(world.moon().getBlockState(new BlockPos(0, 63, 0)).is(ModBlocks.MOON_SOIL_BLOCK.get()));
        assertTrue(world.moon().getBlockState(new BlockPos(0, 60, 0)).is(ModBlocks.MOON_STONE_BLOCK.get()));
        assertTrue(world.interior().getBlockState(new BlockPos(0, -64, 0)).isAir());
    }

    @Test
    void lockedDoorsMessageReadsInEnglish() {
        TestWorld world = new TestWorld();
        TardisEntity tardis = new TardisEntity(ModEntities.TARDIS.get(), world.overworld);
        tardis.setPos(new Vec3(0.5, 64, 0.5));
        world.overworld.addFreshEntity(tardis);
        tardis.isLocked = true;
        world.tick(20); // past the closing animation a new TARDIS starts with
        ServerPlayer player = world.player(world.overworld, new BlockPos(3, 64, 3));
        tardis.getInteriorDoors().interact(player, InteractionHand.MAIN_HAND);
        assertEquals("The TARDIS is locked", player.messages.getLast().getString());
    }
}
