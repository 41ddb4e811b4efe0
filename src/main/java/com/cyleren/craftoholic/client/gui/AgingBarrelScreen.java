/*
 * Draws the aging barrel's container screen from filled rectangles rather than a background
 * texture. extractBackground lays out the framed panel, a frame behind every slot in the menu, an
 * aging bar and one indicator dot per wine slot, all read from the menu's synced getters.
 * extractLabels then adds the percentage and speed-bonus text in panel-relative coordinates.
 */
package com.cyleren.craftoholic.client.gui;

import com.cyleren.craftoholic.block.entity.AgingBarrelBlockEntity;
import com.cyleren.craftoholic.inventory.AgingBarrelScreenHandler;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class AgingBarrelScreen extends AbstractContainerScreen<AgingBarrelScreenHandler> {
    // Common Palette
    private static final int COLOR_BG_OUTER = 0xFF3B2A1A;      // Dark border
    private static final int COLOR_BG_INNER = 0xFF5C3D2E;      // Medium background
    private static final int COLOR_BG_PANEL = 0xFF7A5140;      // Content area
    private static final int COLOR_SLOT_DARK = 0xFF201008;     // Slot border
    private static final int COLOR_SLOT_LIGHT = 0xFFDDB070;    // Slot highlight
    private static final int COLOR_SLOT_MID = 0xFF8B5E3C;      // Slot fill
    private static final int COLOR_PROGRESS = 0xFFD4A017;      // Progress bar fill (aging)
    private static final int COLOR_PROG_BG = 0xFF201008;       // Progress bar border
    private static final int COLOR_PROG_TRACK = 0xFF4A2E1A;    // Progress bar background
    private static final int COLOR_BOTTLE_ON = 0xFF6B3A8E;     // Bottle slot with item
    private static final int COLOR_BOTTLE_OFF = 0xFF4A2E1A;    // Bottle slot empty
    private static final int COLOR_RESET_WARN = 0xFFFF8800;    // Orange for reset warning

    public AgingBarrelScreen(AgingBarrelScreenHandler handler, Inventory inventory, Component title) {
        super(handler, inventory, title);
    }

    @Override
    protected void init() {
        super.init();
        // Centres the title: a 60-pixel-wide title in a 176-pixel-wide image starts at (176 - 60)
        // / 2 = 58.
        this.titleLabelX = (this.imageWidth - this.font.width(this.title)) / 2;
        // Places the player inventory label 94 pixels above the panel's bottom edge; the divider
        // drawn in extractBackground sits 4 pixels above that label.
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
    }

    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Panel origin on screen; every rectangle in this method adds x and y, unlike the label
        // coordinates, which are already relative to the panel.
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

        for (Slot slot : menu.slots) {
            // slot.x and slot.y mark the 16x16 item area, so the 18x18 frame starts one pixel up
            // and left; the three overlapping fills leave dark top and left edges, light right and
            // bottom edges, and the mid colour inside.
            int sx = x + slot.x - 1;
            int sy = y + slot.y - 1;
            guiGraphics.fill(sx, sy, sx + 18, sy + 18, COLOR_SLOT_DARK);
            guiGraphics.fill(sx + 1, sy + 1, sx + 18, sy + 18, COLOR_SLOT_LIGHT);
            guiGraphics.fill(sx + 1, sy + 1, sx + 17, sy + 17, COLOR_SLOT_MID);
        }

        // Aging progress bar
        int progX = x + 17;
        int progY = y + 58;
        int progWidth = 141;
        int progHeight = 10;

        guiGraphics.fill(progX, progY, progX + progWidth, progY + progHeight, COLOR_PROG_BG);
        guiGraphics.fill(progX + 1, progY + 1, progX + progWidth - 1, progY + progHeight - 1, COLOR_PROG_TRACK);

        // Clamping the maximum to at least 1 avoids division by zero, and progress is held within
        // 0..max so the bar stays inside its track. Example: progress 50 of 200 fills (141 - 2) *
        // 50 / 200 = 34.75, truncated to 34 pixels.
        int maxProg = Math.max(1, menu.getMaxAgingProgress());
        int prog = Math.min(maxProg, Math.max(0, menu.getAgingProgress()));
        int fillWidth = Math.min(progWidth - 2, (int) (((float) (progWidth - 2)) * prog / maxProg));
        if (fillWidth > 0) {
            guiGraphics.fill(progX + 1, progY + 1, progX + 1 + fillWidth, progY + progHeight - 1, COLOR_PROGRESS);
        }

        // Bottle Slot Indicators
        int filled = Math.min(AgingBarrelBlockEntity.WINE_SLOTS, Math.max(0, menu.getFilledSlots()));
        int dotSize = 8;
        int dotSpacing = 12;
        int dotBaseX = x + 110;
        int dotBaseY = y + 72;

        for (int i = 0; i < AgingBarrelBlockEntity.WINE_SLOTS; i++) {
            // Dots are 8 pixels wide at a 12-pixel pitch, which leaves a 4-pixel gap between
            // neighbours.
            int dotX = dotBaseX + i * dotSpacing;
            int color = i < filled ? COLOR_BOTTLE_ON : COLOR_BOTTLE_OFF;

            guiGraphics.fill(dotX, dotBaseY, dotX + dotSize, dotBaseY + dotSize, COLOR_PROG_BG);
            guiGraphics.fill(dotX + 1, dotBaseY + 1, dotX + dotSize - 1, dotBaseY + dotSize - 1, color);
        }
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        // Draw labels
        super.extractLabels(guiGraphics, mouseX, mouseY);

        // Percentage text
        if (menu.getAgingProgress() > 0) {
            int maxProg = Math.max(1, menu.getMaxAgingProgress());
            int prog = menu.getAgingProgress();
            // Truncates toward zero, so 199 of 200 shows 99% rather than 100%.
            int percent = (int) (prog * 100.0f / maxProg);
            guiGraphics.text(this.font, percent + "%", 80, 59, 0xFFFFFFFF, false);
        }

        // Speed bonus indicator
        int filled = menu.getFilledSlots();
        // The text appears only from two filled slots upward and repeats the count as the
        // multiplier, so 3 filled slots print "+3x speed bonus".
        if (filled >= 2) {
            String bonus = "+" + filled + "x speed bonus";
            guiGraphics.text(this.font, bonus, 110, 24, 0xFFFFD700, false);
        }

    }

    @Override
    protected void extractTooltip(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        // Draw tooltip on top
        super.extractTooltip(guiGraphics, mouseX, mouseY);
    }
}
