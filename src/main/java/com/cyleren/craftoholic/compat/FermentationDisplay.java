/*
 * Wraps a fermentation recipe's ingredient lists in a BasicDisplay and reports the FERMENTATION
 * identifier, so that REI routes it to FermentationCategory, whose layout depends on how many
 * inputs it holds.
 */
package com.cyleren.craftoholic.compat;

import java.util.List;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.DisplaySerializer;
import me.shedaniel.rei.api.common.display.basic.BasicDisplay;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

public class FermentationDisplay extends BasicDisplay {
    public FermentationDisplay(List<EntryIngredient> inputs, List<EntryIngredient> outputs) {
        super(inputs, outputs);
    }

    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() {
        return CraftoholicREIClientPlugin.FERMENTATION;
    }

    @Override
    public DisplaySerializer<?> getSerializer() {
        return null;
    }
}
