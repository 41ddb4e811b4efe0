// Stand-in for Fabric API (the mod library): writes the recipes a RecipeProvider declares.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.resources.Identifier;

public abstract class FabricRecipeProvider implements DataProvider {
    private final FabricPackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;

    protected FabricRecipeProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.registries = registries;
    }

    protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output);

    /** Writes each recipe to data/NAMESPACE/recipe/PATH.json; a repeated id fails the run. */
    @Override
    public void run() throws IOException {
        Map<Identifier, JsonObject> recipes = new LinkedHashMap<>();
        createRecipeProvider(registries.join(), (id, recipe) -> {
            if (recipes.putIfAbsent(id, recipe) != null) throw new IllegalStateException("Duplicate recipe " + id);
        }).buildRecipes();
        // Only recipe JSON files are written here. Fabric API's recipe provider also saves an
        // unlock advancement for each recipe that declares one, and this stub never produces
        // those.
        for (Map.Entry<Identifier, JsonObject> recipe : recipes.entrySet()) {
            Identifier id = recipe.getKey();
            DataProvider.saveStable(recipe.getValue(), output.getOutputFolder().resolve("data/" + id.getNamespace() + "/recipe/" + id.getPath() + ".json"));
        }
    }
}
