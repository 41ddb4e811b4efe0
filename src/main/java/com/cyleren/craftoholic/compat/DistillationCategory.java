/*
 * Builds the REI page for distillation displays, tied by identifier, title and icon to the copper
 * distiller. setupDisplay draws the first input and the first output of a display on either side
 * of an arrow, centred in the bounds, with a one-line note underneath. Any further entries in
 * either list are not shown.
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

public class DistillationCategory implements DisplayCategory<DistillationDisplay> {
    @Override
    public CategoryIdentifier<? extends DistillationDisplay> getCategoryIdentifier() { return CraftoholicREIClientPlugin.DISTILLATION; }

    @Override
    public Component getTitle() { return Component.translatable("block.craftoholic.copper_distiller"); }

    @Override
    public Renderer getIcon() { return EntryStacks.of(ModBlocks.COPPER_DISTILLER.asItem()); }

    @Override
    public List<Widget> setupDisplay(DistillationDisplay display, Rectangle bounds) {
        List<Widget> widgets = new ArrayList<>();
        widgets.add(Widgets.createRecipeBase(bounds));

        // The geometry matches the aging page. With bounds centred at (100,50), the input lands at
        // (60,40), the arrow at (90,40), the result at (125,40) and the note at (100,68).
        Point startPoint = new Point(bounds.getCenterX() - 40, bounds.getCenterY() - 10);

        List<EntryIngredient> inputs = display.getInputEntries();
        List<EntryIngredient> outputs = display.getOutputEntries();

        // When a list is empty its slot is skipped, but the arrow and note still appear.
        if (!inputs.isEmpty()) {
            widgets.add(Widgets.createSlot(new Point(startPoint.x, startPoint.y)).entries(inputs.get(0)).markInput());
        }

        widgets.add(Widgets.createArrow(new Point(startPoint.x + 30, startPoint.y)));

        if (!outputs.isEmpty()) {
            widgets.add(Widgets.createSlot(new Point(startPoint.x + 65, startPoint.y)).entries(outputs.get(0)).markOutput());
        }

        // The leading § pair is a Minecraft formatting code that styles the note, and noShadow
        // drops the text shadow.
        widgets.add(Widgets.createLabel(new Point(bounds.getCenterX(), startPoint.y + 28), Component.literal("§8ℹ Spirit quality depends on base brew"))
                .noShadow());

        return widgets;
    }
}
