// Stand-in for Minecraft: the client, with its local player and level, options, window, screen and registered models.
package net.minecraft.client;

import java.util.function.Function;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public final Options options = new Options();
    public final Font font = new Font();
    public final GameRenderer gameRenderer = new GameRenderer();
    private final Window window = new Window();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private MinecraftServer singleplayerServer;
    private ServerPlayer serverPlayer;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    public EntityModelSet getEntityModels() {
        return entityModels;
    }

    public BlockRenderDispatcher getBlockRenderer() {
        return blockRenderer;
    }

    public MinecraftServer getSingleplayerServer() {
        return singleplayerServer;
    }

    public Function<ResourceLocation, TextureAtlasSprite> getTextureAtlas(ResourceLocation atlas) {
        // Every name gets a new, empty sprite, whatever the atlas. The game looks the name up in
        // the loaded atlas and falls back to its missing sprite.
        return name -> new TextureAtlasSprite();
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        // A null screen just clears the field, and the old screen is not told it was removed. The
        // game instead opens the title screen when no level is loaded and calls removed on the
        // screen it replaces.
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }

    // Host: joins the server player's game as this client's local player, with no screen open.
    public void connect(ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
        screen = null;
        singleplayerServer = serverPlayer.getServer();
        level = new ClientLevel(serverPlayer.serverLevel());
        player = new LocalPlayer(level, serverPlayer.getGameProfile(), serverPlayer.getInventory());
        level.addEntity(player);
        tick();
    }

    // Host: the local player follows the server player's level, crouch and selected slot; then the level ticks its copies.
    public void tick() {
        if (!serverPlayer.level().dimension().equals(level.dimension())) {
            level = new ClientLevel(serverPlayer.serverLevel());
            player.setLevel(level);
            level.addEntity(player);
        }
        player.setShiftKeyDown(serverPlayer.isShiftKeyDown());
        player.getInventory().selected = serverPlayer.getInventory().selected;
        level.tick();
    }

    // Host: draws a frame: camera angles, then the events of each HUD layer, then the open screen; returns what was drawn.
    public GuiGraphics renderFrame(float partialTick) {
        Camera camera = gameRenderer.getMainCamera();
        camera.setup(player, partialTick);
        ViewportEvent.ComputeCameraAngles angles = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles(camera, camera.getYRot(), camera.getXRot()));
        camera.setRotation(angles.getYaw(), angles.getPitch());
        GuiGraphics guiGraphics = new GuiGraphics();
        for (ResourceLocation layer : VanillaGuiLayers.DRAW_ORDER) {
            if (!NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(guiGraphics, layer)).isCanceled()) {
                NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(guiGraphics, layer));
            }
        }
        if (screen != null) {
            screen.render(guiGraphics, -1, -1, partialTick);
        }
        return guiGraphics;
    }
}
