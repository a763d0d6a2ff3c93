// Stand-in for Minecraft: a named way of drawing, with the texture it samples if any.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType guiOverlay() {
        return new RenderType("gui_overlay", null);
    }

    public static RenderType translucent() {
        return new RenderType("translucent", null);
    }

    public static RenderType lightning() {
        return new RenderType("lightning", null);
    }

    public static RenderType entityTranslucent(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }
}
