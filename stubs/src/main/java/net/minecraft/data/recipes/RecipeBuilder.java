// Stand-in for Minecraft (the game): what crafting recipe builders share (type, category, result, save).
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeBuilder {
    private final String type;
    private final RecipeCategory category;
    private final ItemLike result;
    private final int count;

    RecipeBuilder(String type, RecipeCategory category, ItemLike result, int count) {
        this.type = type;
        this.category = category;
        this.result = result;
        this.count = count;
    }

    /** No advancements are generated, so the criterion is not kept. */
    public RecipeBuilder unlockedBy(String name, Criterion criterion) { return this; }

    /**
     * Saving works here without any unlockedBy criterion, whereas the game's shaped and shapeless
     * builders throw when a recipe has no way of being obtained.
     */
    public void save(RecipeOutput output, String id) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("category", category.craftingBookName);
        addIngredients(json);
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("id", itemId(result));
        resultJson.addProperty("count", count);
        json.add("result", resultJson);
        output.accept(Identifier.parse(id), json);
    }

    abstract void addIngredients(JsonObject json);

    static String itemId(ItemLike item) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item.asItem());
        if (id == null) throw new IllegalStateException("Unregistered item in recipe");
        return id.toString();
    }
}
