// Stand-in for Minecraft (the game): a full-window screen with a title.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected final Font font = new Font();
    public int width;
    public int height;

    protected Screen(Component title) { this.title = title; }

    /** Sizes the screen to the window, then lays it out. */
    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
    }
}
