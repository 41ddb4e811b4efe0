// Stand-in for Minecraft (the game): recipe book categories the mod uses, with their crafting-book tab.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    MISC("misc"),
    DECORATIONS("misc");

    final String craftingBookName;

    RecipeCategory(String craftingBookName) {
        this.craftingBookName = craftingBookName;
    }
}
