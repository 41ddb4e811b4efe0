/*
 * Builds the REI page for fermentation displays, tied to the fermentation barrel. setupDisplay
 * chooses slot positions from the number of inputs, because the plugin registers fermentation
 * recipes with two, four, five or six inputs. The first three inputs, when present, keep fixed
 * cells, and the count decides where the rest go. After the inputs come an arrow, the first output
 * and a note.
 */
package com.cyleren.craftoholic.compat;

import com.cyleren.craftoholic.block.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.gui.widgets.Widgets;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.minecraft.network.chat.Component;

public class FermentationCategory implements DisplayCategory<FermentationDisplay> {
    @Override
    public CategoryIdentifier<? extends FermentationDisplay> getCategoryIdentifier() { return CraftoholicREIClientPlugin.FERMENTATION; }

    @Override
    public Component getTitle() { return Component.translatable("block.craftoholic.fermentation_barrel"); }

    @Override
    public Renderer getIcon() { return EntryStacks.of(ModBlocks.FERMENTATION_BARREL.asItem()); }

    @Override
    public List<Widget> setupDisplay(FermentationDisplay display, Rectangle bounds) {
        List<Widget> widgets = new ArrayList<>();
        widgets.add(Widgets.createRecipeBase(bounds));

        // The anchor sits 60 left and 18 up to leave room for a three-column input grid, an arrow
        // and a result, with slots 20 apart. With a centre of (100,50), the grid spans x 40 to 80,
        // the arrow sits at (105,42) and the result at (138,42).
        Point startPoint = new Point(bounds.getCenterX() - 60, bounds.getCenterY() - 18);

        List<EntryIngredient> inputs = display.getInputEntries();
        List<EntryIngredient> outputs = display.getOutputEntries();

        // Динамическое отображение входов в сетке
        if (inputs.size() > 0) widgets.add(Widgets.createSlot(new Point(startPoint.x, startPoint.y)).entries(inputs.get(0)).markInput()); // Сверху Слева
        if (inputs.size() > 1) widgets.add(Widgets.createSlot(new Point(startPoint.x + 20, startPoint.y)).entries(inputs.get(1)).markInput()); // Сверху Центр Лево (Сахар)
        if (inputs.size() > 2) widgets.add(Widgets.createSlot(new Point(startPoint.x, startPoint.y + 20)).entries(inputs.get(2)).markInput()); // Снизу Слева (Дрожжи)

        // Оставшиеся входы (Фрукты/Зерно, Хмель, Бутылка)
        if (inputs.size() == 4) {
            // With four inputs the last one goes mid-right. Five puts the fourth in the lower
            // middle and the fifth mid-right. Six or more fill the lower middle, top right and
            // bottom right, and anything after the sixth is ignored. Two or three inputs match no
            // branch.
            widgets.add(Widgets.createSlot(new Point(startPoint.x + 40, startPoint.y + 10)).entries(inputs.get(3)).markInput()); // Стекло
        } else if (inputs.size() == 5) {
            widgets.add(Widgets.createSlot(new Point(startPoint.x + 20, startPoint.y + 20)).entries(inputs.get(3)).markInput()); // Фрукты
            widgets.add(Widgets.createSlot(new Point(startPoint.x + 40, startPoint.y + 10)).entries(inputs.get(4)).markInput()); // Стекло
        } else if (inputs.size() >= 6) {
            widgets.add(Widgets.createSlot(new Point(startPoint.x + 20, startPoint.y + 20)).entries(inputs.get(3)).markInput()); // Зерно
            widgets.add(Widgets.createSlot(new Point(startPoint.x + 40, startPoint.y)).entries(inputs.get(4)).markInput()); // Хмель
            widgets.add(Widgets.createSlot(new Point(startPoint.x + 40, startPoint.y + 20)).entries(inputs.get(5)).markInput()); // Стекло
        }

        // Стрелка и результат
        widgets.add(Widgets.createArrow(new Point(startPoint.x + 65, startPoint.y + 10)));
        // Only the first output entry is drawn, level with the arrow.
        if (!outputs.isEmpty()) {
            widgets.add(Widgets.createSlot(new Point(startPoint.x + 98, startPoint.y + 10)).entries(outputs.get(0)).markOutput());
        }

        widgets.add(Widgets.createLabel(new Point(bounds.getCenterX(), startPoint.y + 42), Component.literal("§8ℹ Sugar/Fruit count affects ABV & Quality"))
                .noShadow());

        return widgets;
    }
}
