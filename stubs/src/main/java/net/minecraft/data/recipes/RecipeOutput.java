// Stand-in for Minecraft (the game): receives each finished recipe by id, as recipe JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;

@FunctionalInterface
public interface RecipeOutput {
    void accept(Identifier id, JsonObject recipe);
}
