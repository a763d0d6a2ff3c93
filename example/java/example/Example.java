/*
 * Loads the mod for the client side, ticks a new server five times, then prints every level's
 * dimension, each registry's entries in the mod's namespace with their count, all network payload
 * ids, and the mod's entity types that have default attributes. The mod id read after loading is
 * the namespace filter for the registry and entity reports, so the load must come first.
 */
package example;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

// Plays the host: loads the mod, runs a server for a few ticks and prints what the mod registered.
public class Example {
    public static void main(String[] args) {
        ModLoader.load(Dist.CLIENT);
        String modId = ModLoader.getModContainer().getModId();
        MinecraftServer server = new MinecraftServer();
        for (int i = 0; i < 5; i++) {
            // The supplier answers true to every time check the tick makes.
            server.tickServer(() -> true);
        }
        for (ServerLevel level : server.getAllLevels()) {
            System.out.println("level " + level.dimension());
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            // Vanilla and other namespaces are filtered out; a registry with no matching ids
            // prints nothing.
            List<ResourceLocation> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).toList();
            if (!ids.isEmpty()) {
                System.out.println(registry.key().location() + " (" + ids.size() + "): " + ids);
            }
        }
        // Payload ids are listed unfiltered, so other mods' payloads appear too.
        System.out.println("payloads (" + NetworkRegistry.PAYLOADS.size() + "): " + NetworkRegistry.PAYLOADS.keySet());
        System.out.println("entity types with attributes: " + BuiltInRegistries.ENTITY_TYPE.keySet().stream()
                .filter(id -> id.getNamespace().equals(modId) && DefaultAttributes.hasSupplier(BuiltInRegistries.ENTITY_TYPE.get(id))).toList());
    }
}
