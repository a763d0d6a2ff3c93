/*
 * Declares the mod's ten sound events in a deferred register under the "dimensionsintime"
 * namespace. Each field holds a supplier that resolves to its SoundEvent once registration has
 * run. register must be called with the mod event bus so that those entries are actually
 * registered.
 */
package org.lanlalio.dimensionsintime.sound;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    /**
     * Holds every entry added by registerSoundEvent; it must be attached to the bus through
     * register.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "dimensionsintime");

    /**
     * Each field is a static initializer that runs in declaration order, after SOUND_EVENTS
     * exists, which it needs.
     */
    public static final Supplier<SoundEvent> TARDIS_DOOR_OPEN = registerSoundEvent("tardis_door_open");
    public static final Supplier<SoundEvent> TARDIS_DOOR_CLOSE = registerSoundEvent("tardis_door_close");
    public static final Supplier<SoundEvent> TARDIS_TAKEOFF = registerSoundEvent("tardis_takeoff");
    public static final Supplier<SoundEvent> TARDIS_LANDING = registerSoundEvent("tardis_landing");

    public static final Supplier<SoundEvent> DALEK_GUN = registerSoundEvent("dalek_gun");
    public static final Supplier<SoundEvent> CYBERMAN_GUN = registerSoundEvent("cyberman_gun");

    public static final Supplier<SoundEvent> SCREWDRIVER_NOISE = registerSoundEvent("screwdriver_noise");
    public static final Supplier<SoundEvent> METAL_CLANG = registerSoundEvent("metal_clang");

    public static final Supplier<SoundEvent> DALEK_DEATH = registerSoundEvent("dalek_death");
    public static final Supplier<SoundEvent> CYBERMAN_DEATH = registerSoundEvent("cyberman_death");


    /**
     * The registry name and the resource path share one string, e.g. "metal_clang" becomes
     * dimensionsintime:metal_clang. A variable-range event's hearing distance depends on the
     * volume it is played at.
     */
    private static Supplier<SoundEvent> registerSoundEvent(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("dimensionsintime", name);
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(id));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
