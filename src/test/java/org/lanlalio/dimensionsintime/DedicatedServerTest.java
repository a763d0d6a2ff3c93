package org.lanlalio.dimensionsintime;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;

/** The mod loaded as on a dedicated server, in a JVM of its own (each test class is forked anew). */
class DedicatedServerTest {
    @Test
    void moonDayRunsSlowerOnADedicatedServer() {
        // Only dedicated-server code runs, so client classes are never loaded.
        ModLoader.load(Dist.DEDICATED_SERVER);
        MinecraftServer server = new MinecraftServer();
        for (int i = 0; i < 100; i++) {
            server.tickServer(() -> true);
        }
        // The overworld advances one per tick.
        assertEquals(100, server.overworld().getDayTime());
        // The moon's day advances at about a third of that speed: 33 after 100 ticks, within 1.
        assertEquals(33, server.getLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("dimensionsintime", "moon"))).getDayTime(), 1);
    }
}
