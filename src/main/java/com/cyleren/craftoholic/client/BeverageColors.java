package com.cyleren.craftoholic.client;

import com.cyleren.craftoholic.component.ModDataComponentTypes;
import com.cyleren.craftoholic.component.WineProperties;
import com.cyleren.craftoholic.item.ModItems;

import net.minecraft.world.item.ItemStack;

/**
 * Picks a beverage colour as plain 0xRRGGBB with no alpha; callers supply the alpha.
 */
public class BeverageColors {
    public static int getColor(ItemStack stack, int defaultColor) {
        WineProperties props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
        // Stacks without the component, or with a null wine type, are matched by item, and any
        // other item gets the default colour.
        if (props == null || props.wineType() == null) {
            // Fallback for items without a WineProperties component
            if (stack.is(ModItems.VINEGAR)) return 0xA8E6CF;
            if (stack.is(ModItems.NETHER_VINEGAR)) return 0x641220;
            if (stack.is(ModItems.BEER)) return 0xF48C06;
            if (stack.is(ModItems.SPIRIT)) return 0xE0E1DD;
            if (stack.is(ModItems.SPOILED_SLUDGE)) return 0x341A00;
            return defaultColor;
        }

        // Lower-cased so the substring checks ignore case.
        String type = props.wineType().toLowerCase();

        // Ingredient-specific colors
        if (type.contains("glow")) return 0xFF6F00;
        // Must stay above the generic "berr" check, which would also match "sweet berries".
        if (type.contains("sweet berr")) return 0x9D0208;
        if (type.contains("melon")) return 0x38B000;
        if (type.contains("chorus")) return 0x7209B7;
        if (type.contains("apple")) return 0xE63946;
        if (type.contains("pumpkin")) return 0xE85D04;
        if (type.contains("berr")) return 0x5C0029; // other berries

        // Fermented Beverages
        if (type.contains("wheat") || type.contains("lager")) return 0xF48C06;
        // Nether beer is excluded here so it falls through to the darker stout colour below.
        if (type.contains("beer") && !type.contains("nether")) return 0xF48C06;
        if (type.contains("stout")) return 0x370617;
        if (type.contains("nether") && (type.contains("beer") || type.contains("stout"))) return 0x370617;

        // Cider, vinegar and spirits
        if (type.contains("cider")) return 0xFFD166;
        if (type.contains("vinegar")) {
            return props.isNetherBrewed() || type.contains("nether") ? 0x641220 : 0xA8E6CF;
        }
        if (type.contains("spirit") || type.contains("pure")) {
            return props.isNetherBrewed() || type.contains("nether") ? 0xD90429 : 0xE0E1DD;
        }

        // Anything unmatched counts as wine, darker when nether brewed.
        return props.isNetherBrewed() ? 0x800000 : 0xD90429;
    }
}
