// Stand-in for NeoForge: the names of vanilla HUD layers, in the order the host draws them.
package net.neoforged.neoforge.client.gui;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * Only five vanilla layers are named here; NeoForge names many more.
 */
public final class VanillaGuiLayers {
    public static final ResourceLocation CAMERA_OVERLAYS = ResourceLocation.withDefaultNamespace("camera_overlays");
    public static final ResourceLocation CROSSHAIR = ResourceLocation.withDefaultNamespace("crosshair");
    public static final ResourceLocation HOTBAR = ResourceLocation.withDefaultNamespace("hotbar");
    public static final ResourceLocation EFFECTS = ResourceLocation.withDefaultNamespace("effects");
    public static final ResourceLocation CHAT = ResourceLocation.withDefaultNamespace("chat");

    // Host: the layers of one frame, bottom first.
    public static final List<ResourceLocation> DRAW_ORDER = List.of(CAMERA_OVERLAYS, CROSSHAIR, HOTBAR, EFFECTS, CHAT);

    private VanillaGuiLayers() {
    }
}
