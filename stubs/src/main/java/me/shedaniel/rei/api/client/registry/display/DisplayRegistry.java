// Stand-in for REI (the recipe viewer mod): keeps the displays, grouped by their category.
package me.shedaniel.rei.api.client.registry.display;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;

public class DisplayRegistry {
    private final Map<CategoryIdentifier<?>, List<Display>> displays = new LinkedHashMap<>();

    public void add(Display display) {
        displays.computeIfAbsent(display.getCategoryIdentifier(), k -> new ArrayList<>()).add(display);
    }

    @SuppressWarnings("unchecked")
    public <T extends Display> List<T> get(CategoryIdentifier<T> category) {
        return (List<T>) displays.getOrDefault(category, List.of());
    }
}
