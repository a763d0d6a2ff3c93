/*
 * A stack holds its target weather as one of three strings. Using the item applies that weather on
 * the server. Sneak-using it instead cycles the target from clear to rain to thunder and back to
 * clear, reporting the new target in chat. inventoryTick gives any stack without the component a
 * default of rain, so use normally finds a value.
 */
package org.lanlalio.dimensionsintime.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.lanlalio.dimensionsintime.component.ModDataComponent;

public class WeatherController extends Item {

    List<String> weathers = List.of("clear", "rain", "thunder");

    public WeatherController(Properties properties) {
        super(properties);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.inventoryTick(stack, level, entity, slotId, isSelected);

        // This runs on every tick the stack sits in an inventory, so a new stack soon gets rain as
        // its target.
        if(stack.get(ModDataComponent.TARGET_WEATHER) == null) stack.set(ModDataComponent.TARGET_WEATHER, "rain");
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        // The pattern match limits every effect to the server and gives typed access to
        // setWeatherParameters.
        if(level instanceof ServerLevel serverLevel) {
            ItemStack stack = player.getItemInHand(usedHand);

            if(!player.isCrouching()) {
                switch(stack.get(ModDataComponent.TARGET_WEATHER)) {
                    case "clear":
                        // The arguments are clear time, weather time, raining and thundering.
                        serverLevel.setWeatherParameters(0, 0, false, false);
                        break;

                    case "rain":
                        // Rain, or thunder below, is set for 1200 ticks, one minute at 20 ticks
                        // per second.
                        serverLevel.setWeatherParameters(0, 1200, true, false);
                        break;

                    case "thunder":
                        serverLevel.setWeatherParameters(0, 1200, true, true);
                        break;
                }

                // Only the weather-setting branch returns success; the cycling branch falls
                // through to the parent's result.
                return InteractionResultHolder.success(stack);
            }

            else {
                // Each case advances the stack to the next weather in the cycle and tells the
                // player the new target.
                switch(stack.get(ModDataComponent.TARGET_WEATHER)) {
                    case "clear":
                        stack.set(ModDataComponent.TARGET_WEATHER, "rain");
                        player.sendSystemMessage(Component.translatable("text.dimensionsintime.set_rain"));
                        break;

                    case "rain":
                        stack.set(ModDataComponent.TARGET_WEATHER, "thunder");
                        player.sendSystemMessage(Component.translatable("text.dimensionsintime.set_thunder"));
                        break;

                    case "thunder":
                        stack.set(ModDataComponent.TARGET_WEATHER, "clear");
                        player.sendSystemMessage(Component.translatable("text.dimensionsintime.set_clear"));
                        break;
                }
            }
        }



        return super.use(level, player, usedHand);
    }
}
