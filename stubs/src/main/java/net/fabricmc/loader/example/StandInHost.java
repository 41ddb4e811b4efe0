// Stand-in for Fabric Loader (the mod loader): the host's part. Reads fabric.mod.json, creates and calls the entry points as the loader and REI would, and prints what the mod registered.
package net.fabricmc.loader.example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.display.Display;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.Bootstrap;

public class StandInHost {
    /** Usage: no arguments starts the mod (main, client, rei_client); "datagen DIR" runs main, then fabric-datagen into DIR. */
    public static void main(String[] args) throws Exception {
        Bootstrap.bootStrap();
        for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
        if (args.length == 2 && args[0].equals("datagen")) {
            FabricDataGenerator generator = new FabricDataGenerator(Path.of(args[1]));
            for (Object entrypoint : entrypoints("fabric-datagen")) ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
            generator.run();
            System.out.println("Data generated into " + args[1]);
            return;
        }
        for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();

        print("data_component_type", BuiltInRegistries.DATA_COMPONENT_TYPE);
        print("block", BuiltInRegistries.BLOCK);
        print("block_entity_type", BuiltInRegistries.BLOCK_ENTITY_TYPE);
        print("menu", BuiltInRegistries.MENU);
        print("item", BuiltInRegistries.ITEM);
        print("creative_mode_tab", BuiltInRegistries.CREATIVE_MODE_TAB);

        CategoryRegistry categories = new CategoryRegistry();
        DisplayRegistry displays = new DisplayRegistry();
        loadRei(categories, displays);
        for (DisplayCategory<?> category : categories.getCategories()) {
            System.out.println("REI category " + category.getCategoryIdentifier() + ": " + displays.get(category.getCategoryIdentifier()).size()
                    + " displays, workstations " + categories.getWorkstations(category.getCategoryIdentifier()));
        }
    }

    /** Loads the rei_client plugins as REI does: categories, then displays, then each display's widgets through its category. */
    @SuppressWarnings("unchecked")
    public static void loadRei(CategoryRegistry categories, DisplayRegistry displays) throws Exception {
        List<Object> plugins = entrypoints("rei_client");
        for (Object plugin : plugins) ((REIClientPlugin) plugin).registerCategories(categories);
        for (Object plugin : plugins) ((REIClientPlugin) plugin).registerDisplays(displays);
        // REI builds a display's widgets only when that display is shown. Here every display is
        // laid out once during loading, so a failing layout shows up at startup.
        for (DisplayCategory<?> category : categories.getCategories()) {
            DisplayCategory<Display> layout = (DisplayCategory<Display>) category;
            for (Display display : displays.get(category.getCategoryIdentifier())) {
                layout.setupDisplay(display, new Rectangle(0, 0, layout.getDisplayWidth(display), layout.getDisplayHeight()));
            }
        }
    }

    /** Creates the classes fabric.mod.json names for one entry point, in order. */
    public static List<Object> entrypoints(String key) throws Exception {
        List<Object> created = new ArrayList<>();
        try (Reader reader = new InputStreamReader(StandInHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
            if (entrypoints.has(key)) {
                for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                    created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
                }
            }
        }
        return created;
    }

    private static void print(String name, Registry<?> registry) {
        List<Identifier> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals("craftoholic")).toList();
        System.out.println(name + " (" + ids.size() + "): " + ids);
    }
}
