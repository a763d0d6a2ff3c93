// Stand-in for Minecraft: the server, with one level per dimension (the vanilla three plus data/<ns>/dimension/*.json).
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * Builds every level when the server object is constructed: the three vanilla ones on 128 layers
 * of stone, y -64 to 63, and one per dimension JSON found on the classpath. Minecraft instead
 * creates its levels from the dimension registry while the server starts.
 */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final StructureTemplateManager structureTemplateManager = new StructureTemplateManager();

    public MinecraftServer() {
        // The vanilla three stand on stone up to y 63.
        List<BlockState> stone = Collections.nCopies(63 - (-64) + 1, Blocks.STONE.defaultBlockState());
        for (ResourceKey<Level> key : List.of(Level.OVERWORLD, Level.NETHER, Level.END)) {
            levels.put(key, new ServerLevel(this, key, stone));
        }
        try {
            Map<ResourceLocation, List<BlockState>> dimensions = readDimensionFiles();
            dimensions.forEach((id, ground) -> {
                ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION, id);
                levels.putIfAbsent(key, new ServerLevel(this, key, ground));
            });
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("cannot read dimension files", e);
        }
    }

    // Finds data/<ns>/dimension/<name>.json in every classpath root and reads the flat generator's layers.
    private static Map<ResourceLocation, List<BlockState>> readDimensionFiles() throws IOException, URISyntaxException {
        Map<ResourceLocation, List<BlockState>> found = new LinkedHashMap<>();
        for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources("data"))) {
            URI uri = url.toURI();
            Path data;
            if (uri.getScheme().equals("jar")) {
                FileSystem fileSystem;
                try {
                    fileSystem = FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException e) {
                    fileSystem = FileSystems.getFileSystem(uri);
                }
                data = fileSystem.getPath("data");
            } else {
                data = Path.of(uri);
            }
            try (Stream<Path> namespaces = Files.list(data)) {
                for (Path namespace : namespaces.toList()) {
                    Path folder = namespace.resolve("dimension");
                    if (!Files.isDirectory(folder)) {
                        continue;
                    }
                    try (Stream<Path> files = Files.list(folder)) {
                        for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                            String name = file.getFileName().toString();
                            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace.getFileName().toString().replace("/", ""), name.substring(0, name.length() - 5));
                            try (Reader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
                                found.putIfAbsent(id, readLayers(JsonParser.parseReader(reader).getAsJsonObject()));
                            }
                        }
                    }
                }
            }
        }
        return found;
    }

    private static List<BlockState> readLayers(JsonObject dimension) {
        List<BlockState> ground = new ArrayList<>();
        JsonObject generator = dimension.getAsJsonObject("generator");
        if (generator == null || !generator.has("settings") || !generator.getAsJsonObject("settings").has("layers")) {
            return ground;
        }
        for (JsonElement element : generator.getAsJsonObject("settings").getAsJsonArray("layers")) {
            JsonObject layer = element.getAsJsonObject();
            BlockState state = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(layer.get("block").getAsString())).defaultBlockState();
            ground.addAll(Collections.nCopies(layer.get("height").getAsInt(), state));
        }
        return ground;
    }

    public ServerLevel getLevel(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels.values();
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public RegistryAccess registryAccess() {
        // Gives an empty registry access, whereas Minecraft returns the server's loaded
        // registries.
        return RegistryAccess.EMPTY;
    }

    public StructureTemplateManager getStructureManager() {
        return structureTemplateManager;
    }

    // Host: one server tick ticks every level.
    public void tickServer(BooleanSupplier hasTimeLeft) {
        // Only ticks the levels, whereas Minecraft's server tick also ticks connections, the
        // player list and autosaves.
        for (ServerLevel level : List.copyOf(levels.values())) {
            level.tick(hasTimeLeft);
        }
    }
}
