// Stand-in for Minecraft (the game): where a mod declares its recipes, with builder shortcuts.
package net.minecraft.data.recipes;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider {
    protected final RecipeOutput output;

    protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        this.output = output;
    }

    public abstract void buildRecipes();

    protected ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) {
        return new ShapelessRecipeBuilder(category, result, count);
    }

    protected ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) {
        return new ShapedRecipeBuilder(category, result, count);
    }

    protected static String getHasName(ItemLike item) {
        return "has_" + BuiltInRegistries.ITEM.getKey(item.asItem()).getPath();
    }

    /**
     * Returns an empty criterion, where the game builds an inventory-changed trigger for the item.
     */
    protected Criterion has(ItemLike item) { return new Criterion(); }
}
