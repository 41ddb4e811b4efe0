// Stand-in for Minecraft (the game): a screen showing a menu as a centred panel with two labels.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected final Component playerInventoryTitle;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int titleLabelX = 8;
    protected int titleLabelY = 6;
    protected int inventoryLabelX = 8;
    protected int inventoryLabelY;
    protected int leftPos;
    protected int topPos;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
        // This is a fixed literal. Minecraft takes this title from the inventory passed in.
        this.playerInventoryTitle = Component.literal("Inventory");
        this.inventoryLabelY = imageHeight - 94;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    /** Background, then the labels relative to the panel's top-left, then the tooltip. */
    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // No slots, items or carried stack are drawn. Minecraft's container screen also draws
        // those between the background and the labels.
        extractBackground(graphics, mouseX, mouseY, partialTick);
        graphics.translate(leftPos, topPos);
        extractLabels(graphics, mouseX, mouseY);
        graphics.translate(-leftPos, -topPos);
        extractTooltip(graphics, mouseX, mouseY);
    }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
    }

    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        graphics.text(font, title.getString(), titleLabelX, titleLabelY, 0xFF404040, false);
        graphics.text(font, playerInventoryTitle.getString(), inventoryLabelX, inventoryLabelY, 0xFF404040, false);
    }

    protected void extractTooltip(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
    }
}
