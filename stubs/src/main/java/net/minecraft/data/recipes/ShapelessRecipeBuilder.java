// Stand-in for Minecraft (the game): builds a shapeless crafting recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends RecipeBuilder {
    private final List<ItemLike> ingredients = new ArrayList<>();

    ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        super("minecraft:crafting_shapeless", category, result, count);
    }

    public ShapelessRecipeBuilder requires(ItemLike item) {
        ingredients.add(item);
        return this;
    }

    @Override
    void addIngredients(JsonObject json) {
        if (ingredients.isEmpty() || ingredients.size() > 9) throw new IllegalStateException("A shapeless recipe needs 1 to 9 ingredients");
        JsonArray array = new JsonArray();
        for (ItemLike item : ingredients) array.add(itemId(item));
        json.add("ingredients", array);
    }
}
