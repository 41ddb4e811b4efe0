/*
 * Draws the copper distiller's container screen from filled rectangles plus the vanilla furnace
 * flame sprite. extractBackground builds the framed panel, slot frames, an accented output frame,
 * a fuel flame that shrinks as fuel burns and a distilling bar, reading fuel and progress from the
 * menu's synced getters. extractLabels overlays the progress percentage in panel-relative
 * coordinates.
 */
package com.cyleren.craftoholic.client.gui;

import com.cyleren.craftoholic.inventory.CopperDistillerScreenHandler;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class CopperDistillerScreen extends AbstractContainerScreen<CopperDistillerScreenHandler> {
    // Common Palette
    private static final int COLOR_BG_OUTER = 0xFF4A2E18;      // Dark border
    private static final int COLOR_BG_INNER = 0xFF7A4E2D;      // Medium background
    private static final int COLOR_BG_PANEL = 0xFF9E6B40;      // Content area
    private static final int COLOR_SLOT_DARK = 0xFF2B170B;     // Slot border
    private static final int COLOR_SLOT_LIGHT = 0xFFD49B6A;    // Slot highlight
    private static final int COLOR_SLOT_MID = 0xFF693E20;      // Slot fill
    private static final int COLOR_PROGRESS = 0xFFE5A93B;      // Progress bar fill
    private static final int COLOR_PROG_BG = 0xFF2B170B;       // Progress bar border
    private static final int COLOR_PROG_TRACK = 0xFF523016;    // Progress bar background
    private static final int COLOR_FLAME = 0xFFFF6600;         // Orange flame

    public CopperDistillerScreen(CopperDistillerScreenHandler handler, Inventory inventory, Component title) {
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
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;

        // Background panels
        guiGraphics.fill(x, y, x + imageWidth, y + imageHeight, COLOR_BG_OUTER);
        guiGraphics.fill(x + 2, y + 2, x + imageWidth - 2, y + imageHeight - 2, COLOR_BG_INNER);
        guiGraphics.fill(x + 4, y + 4, x + imageWidth - 4, y + imageHeight - 4, COLOR_BG_PANEL);

        // Divider
        int sepY = y + imageHeight - 98;
        guiGraphics.fill(x + 5, sepY, x + imageWidth - 5, sepY + 1, COLOR_BG_OUTER);
        guiGraphics.fill(x + 5, sepY + 1, x + imageWidth - 5, sepY + 2, COLOR_SLOT_LIGHT);

        // Main slots
        for (Slot slot : menu.slots) {
            // Each frame is offset one pixel up and left of the slot's 16x16 item area; the three
            // fills leave dark top and left edges, light right and bottom edges and a mid-colour
            // interior.
            int sx = x + slot.x - 1;
            int sy = y + slot.y - 1;
            guiGraphics.fill(sx, sy, sx + 18, sy + 18, COLOR_SLOT_DARK);
            guiGraphics.fill(sx + 1, sy + 1, sx + 18, sy + 18, COLOR_SLOT_LIGHT);
            guiGraphics.fill(sx + 1, sy + 1, sx + 17, sy + 17, COLOR_SLOT_MID);
        }

        // Output
        int outX = x + 116 - 2;
        // This 20x20 frame reaches two pixels outside the item area at (116, 35), and it is drawn
        // after the slot loop so its progress-coloured border paints over any slot frame already
        // drawn there.
        int outY = y + 35 - 2;
        guiGraphics.fill(outX, outY, outX + 20, outY + 20, COLOR_PROGRESS);
        guiGraphics.fill(outX + 1, outY + 1, outX + 19, outY + 19, COLOR_SLOT_DARK);
        guiGraphics.fill(outX + 2, outY + 2, outX + 18, outY + 18, COLOR_SLOT_MID);

        // Fuel flame
        int flameX = x + 58;
        int flameY = y + 37;
        // The flame is drawn only while isLit() is true; when the distiller is unlit, that spot
        // shows just the panel colour.
        if (menu.isLit()) {
            int maxFuel = Math.max(1, menu.getMaxFuelTicks());
            int fuel = Math.min(maxFuel, Math.max(0, menu.getFuelTicks()));
            // Height scales with remaining fuel over 14 pixels: 400 of 1600 ticks gives 14 * 400 /
            // 1600 = 3.5, truncated to 3.
            int fillHeight = Math.min(14, (int) (14.0f * fuel / maxFuel));
            if (fillHeight > 0) {
                Identifier flameSprite = Identifier.withDefaultNamespace("container/furnace/lit_progress");
                // The sprite's source v offset and the on-screen y are both shifted down by 14 -
                // fillHeight, so only the bottom part of the 14x14 sprite is drawn and the flame
                // shrinks from the top.
                guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, flameSprite, 14, 14, 0, 14 - fillHeight, flameX, flameY + 14 - fillHeight, 14, fillHeight);
            }
        }

        // Distilling Progress
        int progX = x + 78;
        int progY = y + 35;
        int progW = 32;
        int progH = 16;
        guiGraphics.fill(progX, progY, progX + progW, progY + progH, COLOR_SLOT_DARK);
        guiGraphics.fill(progX + 1, progY + 1, progX + progW - 1, progY + progH - 1, COLOR_PROG_TRACK);

        // Render arrow
        int maxProg = Math.max(1, menu.getMaxDistillProgress());
        int prog = Math.min(maxProg, Math.max(0, menu.getDistillProgress()));
        int fillWidth = Math.min(progW - 2, (int) (((float) (progW - 2)) * prog / maxProg));
        if (fillWidth > 0) {
            guiGraphics.fill(progX + 1, progY + 1, progX + 1 + fillWidth, progY + progH - 1, COLOR_PROGRESS);
        }
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        // Draw labels
        super.extractLabels(guiGraphics, mouseX, mouseY);

        // Percentage text
        if (menu.getDistillProgress() > 0) {
            int progress = menu.getDistillProgress();
            int maxProg = Math.max(1, menu.getMaxDistillProgress());
            // Divides by the maximum clamped to at least 1 and truncates toward zero, so progress
            // 1 of 3 prints 33%.
            int percent = (int) (progress * 100.0f / maxProg);
            guiGraphics.text(this.font, percent + "%", 84, 39, 0xFFFFFFFF, false);
        }
    }

    @Override
    protected void extractTooltip(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        // Draw tooltip on top
        super.extractTooltip(guiGraphics, mouseX, mouseY);
    }
}
