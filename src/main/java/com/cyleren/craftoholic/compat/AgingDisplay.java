/*
 * Holds one aging recipe's input and output ingredient lists, passed straight to BasicDisplay. It
 * reports the AGING identifier so that REI files it under the aging category.
 */
package com.cyleren.craftoholic.compat;

import java.util.List;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.DisplaySerializer;
import me.shedaniel.rei.api.common.display.basic.BasicDisplay;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

public class AgingDisplay extends BasicDisplay {
    public AgingDisplay(List<EntryIngredient> inputs, List<EntryIngredient> outputs) {
        super(inputs, outputs);
    }

    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() {
        return CraftoholicREIClientPlugin.AGING;
    }

    @Override
    public DisplaySerializer<?> getSerializer() {
        return null;
    }
}
