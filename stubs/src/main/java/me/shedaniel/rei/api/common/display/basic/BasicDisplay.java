// Stand-in for REI (the recipe viewer mod): a display holding fixed input and output lists.
package me.shedaniel.rei.api.common.display.basic;

import java.util.List;

import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

public abstract class BasicDisplay implements Display {
    private final List<EntryIngredient> inputs;
    private final List<EntryIngredient> outputs;

    protected BasicDisplay(List<EntryIngredient> inputs, List<EntryIngredient> outputs) {
        this.inputs = List.copyOf(inputs);
        this.outputs = List.copyOf(outputs);
    }

    @Override public List<EntryIngredient> getInputEntries() { return inputs; }

    @Override public List<EntryIngredient> getOutputEntries() { return outputs; }
}
