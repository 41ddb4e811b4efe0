/*
 * Checks mod start-up. After TestSupport.start, each registry holds the expected number of ids in
 * the craftoholic namespace, and a second initialisation throws. The general creative tab lists
 * its items in a set order, with the beverage stacks carrying their properties.
 */
package com.cyleren.craftoholic;

import static com.cyleren.craftoholic.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cyleren.craftoholic.component.ModDataComponentTypes;
import com.cyleren.craftoholic.component.WineProperties;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class CraftoholicModTest {
    /**
     * Counts registry keys whose namespace is craftoholic, so vanilla entries are ignored.
     */
    private static long count(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("craftoholic")).count();
    }

    @Test
    void startRegistersEveryIdOnceAndRefusesASecondStart() {
        TestSupport.start();
        assertEquals(1, count(BuiltInRegistries.DATA_COMPONENT_TYPE));
        assertSame(ModDataComponentTypes.WINE_PROPERTIES,
                BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.parse("craftoholic:wine_properties")));
        assertEquals(3, count(BuiltInRegistries.BLOCK));
        assertEquals(3, count(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(3, count(BuiltInRegistries.MENU));
        assertEquals(11, count(BuiltInRegistries.ITEM));
        assertEquals(1, count(BuiltInRegistries.CREATIVE_MODE_TAB));
        // A fresh CraftoholicMod instance must not register again, so initialising it throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new CraftoholicMod().onInitialize());
    }

    @Test
    void creativeTabListsStationsAndEveryBeverage() {
        TestSupport.start();
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.parse("craftoholic:general"));
        // Contents are built explicitly with default feature flags and no operator items before
        // they are read.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, false));
        List<ItemStack> shown = tab.getDisplayItems();
        List<Item> items = shown.stream().map(ItemStack::getItem).toList();
        // There are 25 stacks: six single items first, then ten wines, then two beers, four
        // spirits, two vinegars and the sludge.
        assertEquals(25, items.size());
        assertEquals(List.of(YEAST, NETHER_YEAST, AIRLOCK, FERMENTATION_BARREL, AGING_BARREL, COPPER_DISTILLER), items.subList(0, 6));
        assertEquals(Collections.nCopies(10, WINE), items.subList(6, 16));
        assertEquals(List.of(BEER, BEER, SPIRIT, SPIRIT, SPIRIT, SPIRIT, VINEGAR, VINEGAR, SPOILED_SLUDGE), items.subList(16, 25));
        // Only stacks that carry properties are kept. They span 18 distinct types, 9 of them
        // nether-brewed.
        List<WineProperties> props = shown.stream().map(s -> s.get(ModDataComponentTypes.WINE_PROPERTIES)).filter(Objects::nonNull).toList();
        assertEquals(18, props.stream().map(WineProperties::wineType).distinct().count());
        assertEquals(9, props.stream().filter(WineProperties::isNetherBrewed).count());
        // The tab icon is an Apple wine.
        ItemStack icon = tab.getIconItem();
        assertTrue(icon.is(WINE));
        assertEquals("Apple", icon.get(ModDataComponentTypes.WINE_PROPERTIES).wineType());
    }
}
