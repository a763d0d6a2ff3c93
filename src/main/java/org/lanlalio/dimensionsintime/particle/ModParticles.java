/*
 * Registers one particle type, tardis_spawn_particles, in the dimensionsintime namespace through a
 * deferred register, which register attaches to the given mod event bus. Passing true to
 * SimpleParticleType lets these particles override the client's particle limiting.
 */
package org.lanlalio.dimensionsintime.particle;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "dimensionsintime");
    
    public static final Supplier<SimpleParticleType> TARDIS_SPAWN_PARTICLE =
            PARTICLE_TYPES.register("tardis_spawn_particles", () -> new SimpleParticleType(true));
    


    public static void register(IEventBus eventBus) { PARTICLE_TYPES.register(eventBus); }

}
