/*
 * Checks the weather controller item in the overworld. A new controller held for one tick gets the
 * target weather rain, and using it sets that weather. Crouch-use cycles the target rain, thunder,
 * clear, rain, sending a chat message each time without changing the weather. JUnit creates a new
 * instance for each test, so every test starts with its own world, player at the shared spawn and
 * stack.
 */
package org.lanlalio.dimensionsintime;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.lanlalio.dimensionsintime.component.ModDataComponent;
import org.lanlalio.dimensionsintime.item.ModItems;

class WeatherTest {
    final TestWorld w = new TestWorld();
    final ServerLevel lvl = w.overworld;
    final ServerPlayer pl = w.player(lvl, lvl.getSharedSpawnPos());
    final ItemStack stack = new ItemStack(ModItems.WEATHER_CONTROLLER.get());

    void use(boolean crouch) {
        pl.setShiftKeyDown(crouch);
        stack.use(lvl, pl, InteractionHand.MAIN_HAND);
    }

    @Test
    void newControllerMakesRain() {
        pl.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // One tick with the stack in hand gives it its target weather before anything else reads
        // it.
        w.tick(1);
        assertEquals("rain", stack.get(ModDataComponent.TARGET_WEATHER));
        use(false);
        assertTrue(lvl.isRaining());
        assertFalse(lvl.isThundering());
    }

    @Test
    void crouchUseCyclesWithMessageAndUseAppliesEach() {
        pl.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Starting from rain makes the cycle order predictable: thunder, then clear, then rain.
        stack.set(ModDataComponent.TARGET_WEATHER, "rain");
        use(true);
        assertEquals("Weather set to thunder", pl.messages.getLast().getString());
        assertFalse(lvl.isRaining()); // crouching only chooses
        use(false);
        assertTrue(lvl.isThundering() && lvl.isRaining());
        use(true);
        assertEquals("Weather set to clear", pl.messages.getLast().getString());
        use(false);
        assertFalse(lvl.isRaining() || lvl.isThundering());
        use(true);
        assertEquals("Weather set to rain", pl.messages.getLast().getString());
        assertEquals("rain", stack.get(ModDataComponent.TARGET_WEATHER));
        // There were three crouch uses and three plain uses, so plain uses must add no message.
        assertEquals(3, pl.messages.size());
    }
}
