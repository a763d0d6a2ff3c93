package org.lanlalio.dimensionsintime;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/**
 * The host's part for the tests: the mod is loaded once through the stand-in loader, and each
 * world is a fresh server with the levels the data files name.
 */
public class TestWorld {
    static {
        // Runs once when the class loads, so every world in a test run shares one loaded mod and
        // its registries.
        ModLoader.load(Dist.CLIENT);
    }

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel overworld = server.overworld();

    public ServerLevel level(String namespace, String path) {
        return server.getLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath(namespace, path)));
    }

    public ServerLevel moon() {
        return level("dimensionsintime", "moon");
    }

    public ServerLevel interior() {
        return level("dimensionsintime", "tardis_interior");
    }

    /** A player standing at the bottom centre of pos, joined as this machine's client. */
    public ServerPlayer player(ServerLevel level, BlockPos pos) {
        // The player is added to the level before connect, because connect copies that level to
        // the client and ticks it once.
        ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "Tester"));
        player.setPos(pos.getBottomCenter());
        level.addNewPlayer(player);
        Minecraft.getInstance().connect(player);
        return player;
    }

    /** The client's copy of a server entity, found by its UUID as the mod's packet handlers find it. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> T client(T entity) {
        // The search covers only the server entity's box, so the copy must overlap it; getFirst
        // throws when nothing matches.
        return (T) Minecraft.getInstance().level.getEntitiesOfClass(Entity.class, entity.getBoundingBox(), e -> e.getUUID().equals(entity.getUUID())).getFirst();
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer(() -> true);
            // The client is one shared instance, so it ticks only with the server it last joined.
            if (Minecraft.getInstance().getSingleplayerServer() == server) {
                Minecraft.getInstance().tick();
            }
        }
    }
}
