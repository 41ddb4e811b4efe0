/*
 * Checks what the mod registers with REI and how the fermentation category lays out recipes. The
 * synchronized load() starts the mod and fills the shared static CATEGORIES and DISPLAYS only
 * while no category is registered, so each test calls it first and the registries fill once per
 * run. The last test needs only the mod, not the registries.
 */
package com.cyleren.craftoholic;

import static com.cyleren.craftoholic.compat.CraftoholicREIClientPlugin.*;
import static com.cyleren.craftoholic.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cyleren.craftoholic.component.*;
import com.cyleren.craftoholic.compat.*;
import java.util.List;
import java.util.function.Predicate;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.widgets.*;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.entry.EntryStack;
import net.fabricmc.loader.example.StandInHost;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class ReiTest {
    private static final CategoryRegistry CATEGORIES = new CategoryRegistry();
    private static final DisplayRegistry DISPLAYS = new DisplayRegistry();

    private static synchronized void load() throws Exception {
        TestSupport.start();
        // A second load would throw, as CategoryRegistry.add rejects a repeated identifier.
        if (CATEGORIES.getCategories().isEmpty()) StandInHost.loadRei(CATEGORIES, DISPLAYS);
    }

    /**
     * Throws ClassCastException if an entry holds anything but an ItemStack.
     */
    private static ItemStack item(EntryStack<?> e) { return (ItemStack) e.getValue(); }

    @Test
    void pluginReachesRei() throws Exception {
        load();
        assertEquals(3, CATEGORIES.getCategories().size());
        assertTrue(item(CATEGORIES.getWorkstations(FERMENTATION).get(0)).is(FERMENTATION_BARREL));
        assertTrue(item(CATEGORIES.getWorkstations(DISTILLATION).get(0)).is(COPPER_DISTILLER));
        assertTrue(item(CATEGORIES.getWorkstations(AGING).get(0)).is(AGING_BARREL));
        assertEquals(List.of(8, 10, 3), List.of(DISPLAYS.get(FERMENTATION).size(), DISPLAYS.get(DISTILLATION).size(), DISPLAYS.get(AGING).size()));
    }

    @Test
    void fermentationLayoutsByInputCount() throws Exception {
        load();
        var bounds = new Rectangle(10, 20, 150, 66);
        // The bounds centre is (85, 53), so (sx, sy) is (25, 35); a slot with its item at (45, 55)
        // has bounds at (44, 54) and gives 20,20 once the one-pixel frame is added back.
        int sx = bounds.getCenterX() - 60, sy = bounds.getCenterY() - 18;
        // Each case pairs a fermentation display index with the item offsets of its input slots,
        // in widget order.
        Object[][] cases = {{4, "0,0 20,0 0,20 40,10"}, {0, "0,0 20,0 0,20 20,20 40,10"},
            {2, "0,0 20,0 0,20 20,20 40,0 40,20"}, {6, "0,0 20,0"}};
        for (Object[] c : cases) {
            var widgets = new FermentationCategory().setupDisplay(DISPLAYS.get(FERMENTATION).get((int) c[0]), bounds);
            // Edges count as inside, so widgets may touch the border.
            assertTrue(widgets.stream().allMatch(w -> bounds.contains(w.getBounds())));
            assertEquals(c[1], String.join(" ", widgets.stream().filter(w -> w instanceof Slot s && s.getNoticeMark() == Slot.INPUT)
                    .map(w -> (w.getBounds().x + 1 - sx) + "," + (w.getBounds().y + 1 - sy)).toList()));
        }
    }

    @Test
    void tagIngredientAndAgingOutput() throws Exception {
        load();
        // The fourth input of the first fermentation display must list exactly these five items,
        // in this order.
        assertEquals(List.of(Items.APPLE, Items.SWEET_BERRIES, Items.GLOW_BERRIES, Items.MELON_SLICE, Items.CHORUS_FRUIT),
                DISPLAYS.get(FERMENTATION).get(0).getInputEntries().get(3).stream().map(e -> item(e).getItem()).toList());
        for (AgingDisplay d : DISPLAYS.get(AGING)) {
            ItemStack in = item(d.getInputEntries().get(0).get(0)), out = item(d.getOutputEntries().get(0).get(0));
            WineProperties a = in.get(ModDataComponentTypes.WINE_PROPERTIES), b = out.get(ModDataComponentTypes.WINE_PROPERTIES);
            assertSame(in.getItem(), out.getItem());
            assertEquals(a.wineType(), b.wineType());
            // Aging adds 0.1 to quality, so 1.0 must become 1.1, within 1e-4 for float rounding.
            assertEquals(a.quality() + 0.1f, b.quality(), 1e-4);
            assertTrue(b.aged() && !a.aged());
        }
    }

    @Test
    void vinegarLoreOnlyInRei() {
        TestSupport.start();
        ItemStack vinegar = createVinegar("Vinegar", false);
        Predicate<Component> lore = c -> c.getString().equals("Antidote: Removes any active Poison effect.");
        assertTrue(new EntryStack<>(vinegar).getTooltip().stream().anyMatch(lore));
        // With no player, the item's own tooltip must lack the lore line that the REI entry shows.
        assertTrue(vinegar.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().noneMatch(lore));
    }
}
