package org.lanlalio.dimensionsintime.menu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Menu types of the mod, registered under dimensionsintime.
 */
public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, "dimensionsintime");

    /**
     * The client builds its menu with the buffer constructor, reading the grower's position that
     * the server wrote when it opened the menu.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<CoralGrowerMenu>> CORAL_GROWER_MENU = MENUS.register("coral_grower_menu",
            () -> IMenuTypeExtension.create(CoralGrowerMenu::new));

    /**
     * Attach this once to the mod event bus, or the menu holders cannot be resolved.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
