/*
 * Runs the mod's data generators into a temporary directory and checks chosen outputs: item and
 * block models, a slab blockstate, a block tag, a vanilla tag extension and two loot tables.
 * Expected JSON is written with single quotes and parsed into Gson trees, so formatting and object
 * key order do not matter, while array order does.
 */
package org.lanlalio.dimensionsintime;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.neoforged.neoforge.data.loading.DatagenModLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * JUnit gives each test a new empty directory in out and deletes it afterwards.
 */
class DatagenTest {
    @TempDir
    Path out;

    @Test
    void providersWriteTheirFiles() throws IOException {
        // Generation runs once with out as the output root; every path below is relative to it.
        DatagenModLoader.main(new String[] {out.toString()});
        // Client resources land under assets; tags and loot tables land under data.
        String mod = "assets/dimensionsintime/";
        assertEquals(json("{'parent':'minecraft:item/handheld','textures':{'layer0':'dimensionsintime:item/dalekanium_sword'}}"),
                read(mod + "models/item/dalekanium_sword.json"));
        assertEquals(json("{'parent':'minecraft:block/cube_all','textures':{'all':'dimensionsintime:block/moon_stone'}}"),
                read(mod + "models/block/moon_stone.json"));
        // The double slab reuses the full block's model rather than a model of its own.
        assertEquals("dimensionsintime:block/moon_stone", read(mod + "blockstates/moon_stone_slab.json")
                .getAsJsonObject("variants").getAsJsonObject("type=double").get("model").getAsString());
        // Array order is compared, so the tag must list the stone ore before the deepslate ore.
        assertEquals(json("{'values':['dimensionsintime:silicon_ore','dimensionsintime:deepslate_silicon_ore']}"),
                read("data/dimensionsintime/tags/block/silicon_ores.json"));
        // Only membership is checked, so other mods' entries or vanilla swords in the same file do
        // not matter.
        assertTrue(read("data/minecraft/tags/item/swords.json").getAsJsonArray("values")
                .contains(json("'dimensionsintime:dalekanium_sword'")));

        // The first pool of the moon stone's own loot table must drop cobblestone.
        JsonObject pool = read("data/dimensionsintime/loot_table/blocks/moon_stone.json").getAsJsonArray("pools").get(0).getAsJsonObject();
        assertEquals("dimensionsintime:moon_cobblestone", pool.getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
        // Ore drop: silk touch gives the ore, otherwise silicon with the fortune ore-drops bonus.
        JsonObject ore = read("data/dimensionsintime/loot_table/blocks/silicon_ore.json").getAsJsonArray("pools").get(0).getAsJsonObject()
                .getAsJsonArray("entries").get(0).getAsJsonObject();
        // An alternatives entry tries its children in order, so the silk touch child must come
        // first.
        assertEquals("minecraft:alternatives", ore.get("type").getAsString());
        JsonObject silk = ore.getAsJsonArray("children").get(0).getAsJsonObject();
        JsonObject drop = ore.getAsJsonArray("children").get(1).getAsJsonObject();
        assertEquals("dimensionsintime:silicon_ore", silk.get("name").getAsString());
        assertTrue(silk.toString().contains("minecraft:silk_touch"));
        assertEquals("dimensionsintime:silicon", drop.get("name").getAsString());
        // The ore_drops formula scales the count with the tool's fortune level.
        assertEquals("minecraft:ore_drops", drop.getAsJsonArray("functions").get(0).getAsJsonObject().get("formula").getAsString());
    }

    /**
     * Parses a generated file; a missing file fails the test with an IOException.
     */
    private JsonObject read(String path) throws IOException {
        return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
    }

    /**
     * Turns single quotes into double quotes so that expected JSON can be written inline without
     * escapes.
     */
    private static JsonElement json(String text) {
        return JsonParser.parseString(text.replace('\'', '"'));
    }
}
