// Stand-in for REI (the recipe viewer mod): keeps the categories and their workstations, in order added.
package me.shedaniel.rei.api.client.registry.category;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryStack;

public class CategoryRegistry {
    private final Map<CategoryIdentifier<?>, DisplayCategory<?>> categories = new LinkedHashMap<>();
    private final Map<CategoryIdentifier<?>, List<EntryStack<?>>> workstations = new LinkedHashMap<>();

    public void add(DisplayCategory<?> category) {
        if (categories.putIfAbsent(category.getCategoryIdentifier(), category) != null) {
            throw new IllegalStateException("Category " + category.getCategoryIdentifier() + " is already registered");
        }
    }

    public void addWorkstations(CategoryIdentifier<?> category, EntryStack<?>... stations) {
        workstations.computeIfAbsent(category, k -> new ArrayList<>()).addAll(List.of(stations));
    }

    public Collection<DisplayCategory<?>> getCategories() { return categories.values(); }

    public List<EntryStack<?>> getWorkstations(CategoryIdentifier<?> category) { return workstations.getOrDefault(category, List.of()); }
}
