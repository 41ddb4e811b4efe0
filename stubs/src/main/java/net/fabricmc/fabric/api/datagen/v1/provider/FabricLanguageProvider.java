// Stand-in for Fabric API (the mod library): writes the mod's en_us language file.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.world.item.Item;

public abstract class FabricLanguageProvider implements DataProvider {
    private final FabricPackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;

    protected FabricLanguageProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.registries = registries;
    }

    public abstract void generateTranslations(HolderLookup.Provider registries, TranslationBuilder builder);

    @Override
    public void run() throws IOException {
        Map<String, String> entries = new TreeMap<>();
        generateTranslations(registries.join(), (key, value) -> {
            if (entries.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
        });
        JsonObject json = new JsonObject();
        entries.forEach(json::addProperty);
        // This stub always writes en_us.json, while Fabric API's provider can also be given a
        // language code and then writes that language's file.
        DataProvider.saveStable(json, output.getOutputFolder().resolve("assets/" + output.getModId() + "/lang/en_us.json"));
    }

    @Override
    public String getName() { return "Language (en_us)"; }

    @FunctionalInterface
    public interface TranslationBuilder {
        void add(String key, String value);

        /**
         * Only String keys and items can be added here, while Fabric API's builder also has
         * overloads for blocks and other game objects.
         */
        default void add(Item item, String value) { add(item.getDescriptionId(), value); }
    }
}
