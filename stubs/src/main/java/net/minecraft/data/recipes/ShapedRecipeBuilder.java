// Stand-in for Minecraft (the game): builds a shaped crafting recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends RecipeBuilder {
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, ItemLike> key = new LinkedHashMap<>();

    ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        super("minecraft:crafting_shaped", category, result, count);
    }

    /**
     * Minecraft's builder only checks here that a row is as wide as the first one, while this stub
     * also rejects an empty row, a row over three characters and a fourth row.
     */
    public ShapedRecipeBuilder pattern(String row) {
        if (rows.size() == 3 || row.isEmpty() || row.length() > 3 || !rows.isEmpty() && rows.get(0).length() != row.length()) {
            throw new IllegalArgumentException("Bad pattern row \"" + row + "\"");
        }
        rows.add(row);
        return this;
    }

    public ShapedRecipeBuilder define(Character symbol, ItemLike item) {
        if (symbol == ' ' || key.put(symbol, item) != null) throw new IllegalArgumentException("Symbol '" + symbol + "' is reserved or already defined");
        return this;
    }

    @Override
    void addIngredients(JsonObject json) {
        TreeSet<Character> used = new TreeSet<>();
        for (String row : rows) row.chars().filter(c -> c != ' ').forEach(c -> used.add((char) c));
        if (rows.isEmpty() || !used.equals(new TreeSet<>(key.keySet()))) throw new IllegalStateException("Pattern symbols " + used + " and key " + key.keySet() + " differ");
        JsonObject keyJson = new JsonObject();
        key.forEach((symbol, item) -> keyJson.addProperty(String.valueOf(symbol), itemId(item)));
        json.add("key", keyJson);
        JsonArray pattern = new JsonArray();
        rows.forEach(pattern::add);
        json.add("pattern", pattern);
    }
}
