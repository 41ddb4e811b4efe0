/*
 * Carries one distillation step's input and output lists into BasicDisplay. It answers the
 * DISTILLATION identifier, which is what pairs it with DistillationCategory in REI.
 */
package com.cyleren.craftoholic.compat;

import java.util.List;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.DisplaySerializer;
import me.shedaniel.rei.api.common.display.basic.BasicDisplay;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

public class DistillationDisplay extends BasicDisplay {
    public DistillationDisplay(List<EntryIngredient> inputs, List<EntryIngredient> outputs) {
        super(inputs, outputs);
    }

    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() {
        return CraftoholicREIClientPlugin.DISTILLATION;
    }

    @Override
    public DisplaySerializer<?> getSerializer() {
        return null;
    }
}
