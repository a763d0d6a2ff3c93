/*
 * Checks the night vision spyglass. Using it gives the holder night vision and sets the
 * usingNightVisionSpyglass flag in the player attachment. Stopping removes both again. A second
 * player who got night vision from an ordinary effect keeps it.
 */
package org.lanlalio.dimensionsintime;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.lanlalio.dimensionsintime.attachments.ModAttachments;
import org.lanlalio.dimensionsintime.item.ModItems;

class SpyglassTest {
    @Test
    void nightVisionWhileScopingOnly() {
        TestWorld world = new TestWorld();
        ServerPlayer player = world.player(world.overworld, new BlockPos(0, 64, 0));
        // This second player gets a 600-tick night vision effect of their own and serves as the
        // control for the last assert.
        ServerPlayer drinker = world.player(world.overworld, new BlockPos(5, 64, 0));
        drinker.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 600));
        ItemStack spyglass = new ItemStack(ModItems.NIGHT_VISION_SPYGLASS.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, spyglass);
        spyglass.use(world.overworld, player, InteractionHand.MAIN_HAND);
        // The effect and the flag are checked only after five ticks, so the test does not depend
        // on them being set within the use call itself.
        world.tick(5);
        assertTrue(player.isScoping());
        assertTrue(player.hasEffect(MobEffects.NIGHT_VISION));
        assertTrue(player.getData(ModAttachments.PLAYER_ATTACHMENT).usingNightVisionSpyglass);

        player.stopUsingItem();
        // A single tick after stopping is enough for both the effect and the flag to clear.
        world.tick(1);
        assertFalse(player.hasEffect(MobEffects.NIGHT_VISION));
        assertFalse(player.getData(ModAttachments.PLAYER_ATTACHMENT).usingNightVisionSpyglass);
        // night vision the spyglass did not give stays
        assertTrue(drinker.hasEffect(MobEffects.NIGHT_VISION));
    }
}
