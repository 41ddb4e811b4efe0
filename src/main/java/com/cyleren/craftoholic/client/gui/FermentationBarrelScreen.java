/*
 * Draws the fermentation barrel's container screen from filled grey rectangles: a layered panel,
 * slot frames, a water tank that fills from the bottom and a fermentation bar, all read from the
 * menu's synced water and progress getters. extractLabels adds a percentage and a water-level line
 * in panel-relative coordinates.
 */
package com.cyleren.craftoholic.client.gui;

import com.cyleren.craftoholic.inventory.FermentationBarrelScreenHandler;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class FermentationBarrelScreen extends AbstractContainerScreen<FermentationBarrelScreenHandler> {

    public FermentationBarrelScreen(FermentationBarrelScreenHandler handler, Inventory inventory, Component title) {
        super(handler, inventory, title);
    }

    @Override
    protected void init() {
        super.init();
        this.titleLabelX = (this.imageWidth - this.font.width(this.title)) / 2;
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
    }

    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Position with proper centering
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;

        // Modern palette
        final int panelLight = 0xFFC6C6C6;     // Light gray border and panel
        final int panelMid = 0xFF8B8B8B;       // Mid gray frame

        // Main Panel Layering
        guiGraphics.fill(x, y, x + imageWidth, y + imageHeight, panelLight);
        guiGraphics.fill(x + 2, y + 2, x + imageWidth - 2, y + imageHeight - 2, panelMid);

        // Inner panel
        guiGraphics.fill(x + 4, y + 4, x + imageWidth - 4, y + imageHeight - 4, panelLight);

        for (Slot slot : menu.slots) {
            // Each slot border
            int sx = x + slot.x - 1;
            int sy = y + slot.y - 1;
            // Outer dark edge
            guiGraphics.fill(sx, sy, sx + 18, sy + 18, 0xFF373737);
            // Inner highlight
            guiGraphics.fill(sx + 1, sy + 1, sx + 18, sy + 18, 0xFFFFFFFF);
            // Solid interior fill
            guiGraphics.fill(sx + 1, sy + 1, sx + 17, sy + 17, 0xFF8B8B8B);
        }

        // Water Tank
        int tankX = x + 46;
        int tankY = y + 17;
        int tankWidth = 8;
        int tankHeight = 52;

        guiGraphics.fill(tankX, tankY, tankX + tankWidth, tankY + tankHeight, 0xFF202020);

        // The level is clamped to 0..4 before scaling, and the maximum to at least 1 to avoid
        // division by zero; level 2 of 4 fills 52 * 2 / 4 = 26 pixels.
        int waterLevel = Math.min(4, Math.max(0, menu.getWaterLevel()));
        int maxWater = Math.max(1, menu.getMaxWaterLevel());
        int waterFillHeight = Math.min(tankHeight, (int) (((float) tankHeight) * waterLevel / maxWater));
        if (waterFillHeight > 0) {
            // The fill starts at the tank's bottom edge and grows upward by waterFillHeight, inset
            // one pixel on each side.
            guiGraphics.fill(tankX + 1, tankY + tankHeight - waterFillHeight, tankX + tankWidth - 1, tankY + tankHeight, 0xFF3F76E4);
        }

        // Progress bar showing fermentation progress
        int progX = x + 86;
        int progY = y + 36;
        int progWidth = 30;
        int progHeight = 14;

        guiGraphics.fill(progX, progY, progX + progWidth, progY + progHeight, 0xFF373737);
        guiGraphics.fill(progX + 1, progY + 1, progX + progWidth - 1, progY + progHeight - 1, 0xFF606060);

        // Progress is clamped to 0..max; at 150 of 300 the 28-pixel inner track fills 28 * 150 /
        // 300 = 14 pixels.
        int maxProg = Math.max(1, menu.getMaxProgress());
        int prog = Math.min(maxProg, Math.max(0, menu.getProgress()));
        int fillWidth = Math.min(progWidth - 2, (int) (((float) (progWidth - 2)) * prog / maxProg));
        if (fillWidth > 0) {
            guiGraphics.fill(progX + 1, progY + 1, progX + 1 + fillWidth, progY + progHeight - 1, 0xFFB52E31);
        }
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        // Draw labels
        super.extractLabels(guiGraphics, mouseX, mouseY);

        // Percentage text
        if (menu.getProgress() > 0) {
            int progress = menu.getProgress();
            int maxProg = Math.max(1, menu.getMaxProgress());
            // Truncates toward zero, so progress 2 of 3 prints 66%.
            int percent = (int) (progress * 100.0f / maxProg);
            guiGraphics.text(this.font, percent + "%", 92, 39, 0xFFFFFFFF, false);
        }

        // Water level text
        String waterText = "Water: " + menu.getWaterLevel() + "/" + menu.getMaxWaterLevel();
        guiGraphics.text(this.font, waterText, 8, 62, 0xFF002288, false);
    }

    @Override
    protected void extractTooltip(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        // Draw tooltip on top
        super.extractTooltip(guiGraphics, mouseX, mouseY);
    }
}
