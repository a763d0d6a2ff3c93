// Stand-in for Minecraft: finds structure templates at data/<ns>/structure/<path>.nbt on the classpath.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    public Optional<StructureTemplate> get(ResourceLocation id) {
        String path = "data/" + id.getNamespace() + "/structure/" + id.getPath() + ".nbt";
        if (StructureTemplateManager.class.getClassLoader().getResource(path) == null) {
            return Optional.empty();
        }
        // Where Minecraft would load the found template, this stub throws instead.
        throw new UnsupportedOperationException("the stand-in does not read structure files: " + path);
    }
}
