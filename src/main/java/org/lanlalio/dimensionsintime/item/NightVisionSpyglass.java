package org.lanlalio.dimensionsintime.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpyglassItem;
import net.minecraft.world.level.Level;

import org.lanlalio.dimensionsintime.attachments.ModAttachments;

/**
 * A spyglass that also gives night vision while scoping. ModEvents removes the effect and the
 * flag when scoping stops; ModClientEvents tints the screen while the flag is set.
 */
public class NightVisionSpyglass extends SpyglassItem {
    public NightVisionSpyglass(Properties properties) {
        super(properties);
    }

    /**
     * This runs on both sides, so the flag is set on the client as well as the server.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        // The flag is set on both sides: the client reads it for the tint.
        player.getData(ModAttachments.PLAYER_ATTACHMENT).usingNightVisionSpyglass = true;
        // Effects are applied by the server and synced to the client. 72000 ticks is one hour at
        // 20 ticks a second.
        if (!level.isClientSide()) {
            // Long enough for any look; it is removed as soon as scoping stops.
            player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 72000));
        }
        // super.use starts the scoping use whose end ModEvents watches.
        return super.use(level, player, usedHand);
    }
}
