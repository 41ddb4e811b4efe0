/*
 * Runs the mod's data generator into a temporary directory and checks the output. It looks at
 * selected English language entries and the fermentation barrel's shaped recipe. It also checks
 * that exactly nine files are written, eight of them recipes, so the language file is the only
 * other output.
 */
package com.cyleren.craftoholic;

import static org.junit.jupiter.api.Assertions.*;

import com.cyleren.craftoholic.datagen.CraftoholicDataGenerator;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DatagenTest {
    /**
     * Reads a generated file and parses it as a JSON object.
     */
    private static JsonObject read(Path file) throws Exception { return JsonParser.parseString(Files.readString(file)).getAsJsonObject(); }

    @Test
    void generatorWritesLangAndRecipesOnly(@TempDir Path dir) throws Exception {
        TestSupport.start();
        FabricDataGenerator gen = new FabricDataGenerator(dir);
        new CraftoholicDataGenerator().onInitializeDataGenerator(gen);
        gen.run();

        JsonObject lang = read(dir.resolve("assets/craftoholic/lang/en_us.json"));
        String[] kv = {"item.craftoholic.wheat_beer", "Wheat Beer", "itemGroup.craftoholic.general", "Craftoholic",
            "block.craftoholic.aging_barrel", "Aging Barrel", "tooltip.craftoholic.alcohol_percentage", "Alcohol: %s"};
        // kv holds each key and its expected text as alternating pairs.
        for (int i = 0; i < kv.length; i += 2) assertEquals(kv[i + 1], lang.get(kv[i]).getAsString());

        Path recipes = dir.resolve("data/craftoholic/recipe");
        JsonObject barrel = read(recipes.resolve("fermentation_barrel.json"));
        // The pattern array is compared as its JSON text, quotes included.
        assertEquals("[\"PAP\",\"P P\",\"PPP\"]", barrel.get("pattern").toString());
        assertEquals("craftoholic:airlock", barrel.getAsJsonObject("key").get("A").getAsString());
        try (Stream<Path> all = Files.walk(dir)) {
            List<Path> files = all.filter(Files::isRegularFile).toList();
            // The file list is the failure message, so an extra or missing file is named.
            assertEquals(9, files.size(), files.toString());
            assertEquals(8, files.stream().filter(f -> f.getParent().equals(recipes)).count());
        }
    }
}
