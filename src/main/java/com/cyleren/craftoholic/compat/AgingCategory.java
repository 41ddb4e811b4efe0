/*
 * Builds the REI page for aging displays, whose identifier, title and icon tie it to the aging
 * barrel. setupDisplay puts the first input and the first output of a display on either side of an
 * arrow, centred in the given bounds. A one-line note goes underneath. Entries after the first on
 * either side are not drawn.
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

public class AgingCategory implements DisplayCategory<AgingDisplay> {
    @Override
    public CategoryIdentifier<? extends AgingDisplay> getCategoryIdentifier() { return CraftoholicREIClientPlugin.AGING; }

    @Override
    public Component getTitle() { return Component.translatable("block.craftoholic.aging_barrel"); }

    @Override
    public Renderer getIcon() { return EntryStacks.of(ModBlocks.AGING_BARREL.asItem()); }

    @Override
    public List<Widget> setupDisplay(AgingDisplay display, Rectangle bounds) {
        List<Widget> widgets = new ArrayList<>();
        widgets.add(Widgets.createRecipeBase(bounds));

        // The anchor sits 40 left of and 10 above the centre so the slot, arrow and result come
        // out roughly centred. With a centre of (100,50), the input is at (60,40), the arrow at
        // (90,40), the output at (125,40) and the note at (100,68).
        Point startPoint = new Point(bounds.getCenterX() - 40, bounds.getCenterY() - 10);

        List<EntryIngredient> inputs = display.getInputEntries();
        List<EntryIngredient> outputs = display.getOutputEntries();

        // An empty list just leaves its slot out. The background, arrow and label are added
        // regardless.
        if (!inputs.isEmpty()) {
            widgets.add(Widgets.createSlot(new Point(startPoint.x, startPoint.y)).entries(inputs.get(0)).markInput());
        }

        widgets.add(Widgets.createArrow(new Point(startPoint.x + 30, startPoint.y)));

        if (!outputs.isEmpty()) {
            widgets.add(Widgets.createSlot(new Point(startPoint.x + 65, startPoint.y)).entries(outputs.get(0)).markOutput());
        }

        // The leading § pair is a Minecraft formatting code that styles the note, and noShadow
        // drops the text shadow.
        widgets.add(Widgets.createLabel(new Point(bounds.getCenterX(), startPoint.y + 28), Component.literal("§8ℹ +0.10 Quality per day per bottle"))
                .noShadow());

        return widgets;
    }
}
