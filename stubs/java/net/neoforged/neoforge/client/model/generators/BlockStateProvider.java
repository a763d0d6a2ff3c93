// Stand-in for NeoForge: generates block states under assets/<ns>/blockstates/, with their block and item models.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    // Horizontal facings in clockwise order; facing i is turned (i * 90 + 180) % 360 degrees from south.
    private static final String[] FACINGS = {"north", "east", "south", "west"};

    private final Map<ResourceLocation, JsonObject> registeredBlocks = new LinkedHashMap<>();
    private final PackOutput.PathProvider pathProvider;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        this.blockModels = new BlockModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
        this.itemModels = new ItemModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
    }

    protected abstract void registerStatesAndModels();

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        registeredBlocks.clear();
        blockModels.generatedModels.clear();
        itemModels.generatedModels.clear();
        registerStatesAndModels();
        // Returns a future that is already done and drops the ones saveStable gives back, where
        // NeoForge's provider returns one that completes only after every block state and model is
        // written.
        registeredBlocks.forEach((block, json) -> DataProvider.saveStable(output, json, pathProvider.json(block)));
        blockModels.generateAll(output);
        itemModels.generateAll(output);
        return CompletableFuture.completedFuture(null);
    }

    public BlockModelProvider models() {
        return blockModels;
    }

    public ItemModelProvider itemModels() {
        return itemModels;
    }

    private ResourceLocation key(Block block) {
        return BuiltInRegistries.BLOCK.getKey(block);
    }

    private String name(Block block) {
        return key(block).getPath();
    }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation name = key(block);
        return ResourceLocation.fromNamespaceAndPath(name.getNamespace(), "block/" + name.getPath());
    }

    public ModelFile cubeAll(Block block) {
        return models().singleTexture(name(block), models().mcLoc("block/cube_all"), "all", blockTexture(block));
    }

    public void simpleBlock(Block block, ModelFile model) {
        JsonObject variants = new JsonObject();
        variants.add("", variant(model, 0, 0, false));
        addVariants(block, variants);
    }

    public void simpleBlockItem(Block block, ModelFile model) {
        itemModels().getBuilder(name(block)).parent(model);
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        simpleBlockItem(block, model);
    }

    public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation texture) {
        slabBlock(block, doubleslab, texture, texture, texture);
    }

    public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        JsonObject variants = new JsonObject();
        variants.add("type=bottom", variant(sideBottomTop(name(block), "block/slab", side, bottom, top), 0, 0, false));
        variants.add("type=top", variant(sideBottomTop(name(block) + "_top", "block/slab_top", side, bottom, top), 0, 0, false));
        // The double-slab model is taken unchecked here; NeoForge looks it up through
        // ExistingFileHelper and fails when no such model is found.
        variants.add("type=double", variant(new ModelFile.UncheckedModelFile(doubleslab), 0, 0, false));
        addVariants(block, variants);
    }

    public void stairsBlock(StairBlock block, ResourceLocation texture) {
        ModelFile straight = sideBottomTop(name(block), "block/stairs", texture, texture, texture);
        ModelFile inner = sideBottomTop(name(block) + "_inner", "block/inner_stairs", texture, texture, texture);
        ModelFile outer = sideBottomTop(name(block) + "_outer", "block/outer_stairs", texture, texture, texture);
        JsonObject variants = new JsonObject();
        for (int i = 0; i < FACINGS.length; i++) {
            for (String half : new String[] {"bottom", "top"}) {
                for (String shape : new String[] {"straight", "inner_left", "inner_right", "outer_left", "outer_right"}) {
                    // The models face east; a stair facing i is turned as the facing clockwise of it.
                    int y = facingYRot(i + 1);
                    if (shape.endsWith("_left")) {
                        y += 270;
                    }
                    if (!shape.equals("straight") && half.equals("top")) {
                        y += 90;
                    }
                    y %= 360;
                    ModelFile model = shape.equals("straight") ? straight : shape.startsWith("inner") ? inner : outer;
                    variants.add("facing=" + FACINGS[i] + ",half=" + half + ",shape=" + shape,
                            variant(model, half.equals("top") ? 180 : 0, y, y != 0 || half.equals("top")));
                }
            }
        }
        addVariants(block, variants);
    }

    public void wallBlock(WallBlock block, ResourceLocation texture) {
        String baseName = key(block).toString();
        JsonArray parts = new JsonArray();
        parts.add(part(models().singleTexture(baseName + "_post", models().mcLoc("block/template_wall_post"), "wall", texture), 0, "up", "true"));
        ModelFile side = models().singleTexture(baseName + "_side", models().mcLoc("block/template_wall_side"), "wall", texture);
        ModelFile sideTall = models().singleTexture(baseName + "_side_tall", models().mcLoc("block/template_wall_side_tall"), "wall", texture);
        for (int i = 0; i < FACINGS.length; i++) {
            parts.add(part(side, i * 90, FACINGS[i], "low"));
        }
        for (int i = 0; i < FACINGS.length; i++) {
            parts.add(part(sideTall, i * 90, FACINGS[i], "tall"));
        }
        JsonObject json = new JsonObject();
        json.add("multipart", parts);
        registeredBlocks.put(key(block), json);
    }

    public void buttonBlock(ButtonBlock block, ResourceLocation texture) {
        ModelFile button = models().singleTexture(name(block), models().mcLoc("block/button"), "texture", texture);
        ModelFile pressed = models().singleTexture(name(block) + "_pressed", models().mcLoc("block/button_pressed"), "texture", texture);
        JsonObject variants = new JsonObject();
        String[] faces = {"floor", "wall", "ceiling"};
        for (int face = 0; face < faces.length; face++) {
            for (int i = 0; i < FACINGS.length; i++) {
                for (boolean powered : new boolean[] {false, true}) {
                    // On the ceiling the button is flipped over, so it is turned the other way round.
                    int y = faces[face].equals("ceiling") ? facingYRot(i) : (facingYRot(i) + 180) % 360;
                    variants.add("face=" + faces[face] + ",facing=" + FACINGS[i] + ",powered=" + powered,
                            variant(powered ? pressed : button, face * 90, y, faces[face].equals("wall")));
                }
            }
        }
        addVariants(block, variants);
    }

    public void pressurePlateBlock(PressurePlateBlock block, ResourceLocation texture) {
        JsonObject variants = new JsonObject();
        variants.add("powered=false", variant(models().singleTexture(name(block), models().mcLoc("block/pressure_plate_up"), "texture", texture), 0, 0, false));
        variants.add("powered=true", variant(models().singleTexture(name(block) + "_down", models().mcLoc("block/pressure_plate_down"), "texture", texture), 0, 0, false));
        addVariants(block, variants);
    }

    private ModelFile sideBottomTop(String name, String parent, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return models().withExistingParent(name, models().mcLoc(parent)).texture("side", side).texture("bottom", bottom).texture("top", top);
    }

    private void addVariants(Block block, JsonObject variants) {
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        registeredBlocks.put(key(block), json);
    }

    private static int facingYRot(int facing) {
        return ((facing % 4) * 90 + 180) % 360;
    }

    private static JsonObject variant(ModelFile model, int x, int y, boolean uvlock) {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.getLocation().toString());
        if (x != 0) {
            json.addProperty("x", x);
        }
        if (y != 0) {
            json.addProperty("y", y);
        }
        if (uvlock) {
            json.addProperty("uvlock", true);
        }
        return json;
    }

    private static JsonObject part(ModelFile model, int y, String property, String value) {
        JsonObject apply = variant(model, 0, y, !property.equals("up"));
        JsonObject when = new JsonObject();
        when.addProperty(property, value);
        JsonObject json = new JsonObject();
        json.add("apply", apply);
        json.add("when", when);
        return json;
    }
}
