/*
 * Declares the mod's custom item-stack data components on a deferred register under the
 * dimensionsintime namespace. Each holder resolves only after register(IEventBus) attaches that
 * register to the mod event bus and registration runs. Four components hold strings and one holds
 * an integer, each given a codec through persistent so its value is saved with the stack.
 */
package org.lanlalio.dimensionsintime.component;

import com.mojang.serialization.Codec;

import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponent {

    /**
     * Must stay declared above the holders: static fields initialise top to bottom and the helper
     * below reads this field, so declaring it lower would leave it null.
     */
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPES = DeferredRegister
            .createDataComponents(Registries.DATA_COMPONENT_TYPE, "dimensionsintime");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<String>> SCREWDRIVER_MODE = register("screwdriver_mode",
            builder -> builder.persistent(Codec.STRING));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<String>> SCREWDRIVER_SUB_MODE = register("screwdriver_sub_mode",
            builder -> builder.persistent(Codec.STRING));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> STATIC_CHARGE = register("static_charge",
            builder -> builder.persistent(Codec.INT));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<String>> TARGET_WEATHER = register("target_weather",
            builder -> builder.persistent(Codec.STRING));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<String>> PARENT_TARDIS_UUID = register("parent_tardis_uuid",
            builder -> builder.persistent(Codec.STRING));

    /**
     * The builder step sits inside a supplier, so the component type is built only when the
     * registry event runs, not when the class loads.
     */
    private static <T> DeferredHolder<DataComponentType<?>, DataComponentType<T>> register(String name, UnaryOperator<DataComponentType.Builder<T>> builderOperator) {
        return DATA_COMPONENT_TYPES.register(name, () -> builderOperator.apply(DataComponentType.builder()).build());
    }

    public static void register(IEventBus eventBus) {
        DATA_COMPONENT_TYPES.register(eventBus);
    }
}
