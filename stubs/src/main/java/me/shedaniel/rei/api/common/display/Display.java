// Stand-in for REI (the recipe viewer mod): one recipe shown in a category.
package me.shedaniel.rei.api.common.display;

import java.util.List;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

public interface Display {
    CategoryIdentifier<?> getCategoryIdentifier();

    List<EntryIngredient> getInputEntries();

    List<EntryIngredient> getOutputEntries();

    DisplaySerializer<?> getSerializer();
}
