// Stand-in for Minecraft (the game): collects what a screen draws; here it paints straight into an image.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
    /** Sprites have no textures here; their area is filled with this. */
    public static final int SPRITE_PLACEHOLDER = 0xFFFF00FF;
    private final BufferedImage image;
    private int offsetX;
    private int offsetY;

    public GuiGraphicsExtractor(int width, int height) { this(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)); }

    public GuiGraphicsExtractor(BufferedImage image) { this.image = image; }

    public BufferedImage image() { return image; }

    /** Moves everything drawn afterwards; undo by translating back. */
    public void translate(int x, int y) {
        offsetX += x;
        offsetY += y;
    }

    /** Alpha-blends the rectangle between the two corners (the second exclusive). */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2) + offsetX, Math.min(y1, y2) + offsetY, Math.abs(x2 - x1), Math.abs(y2 - y1));
        g.dispose();
    }

    /** Draws the text with its top-left at x, y; the shadow is a darker copy 1 px down-right. */
    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        Graphics2D g = image.createGraphics();
        g.setFont(Font.AWT);
        int baseline = y + offsetY + g.getFontMetrics().getAscent();
        if (shadow) {
            g.setColor(new Color((color & 0xFF000000) | (color & 0xFCFCFC) >> 2, true));
            g.drawString(text, x + offsetX + 1, baseline + 1);
        }
        g.setColor(new Color(color, true));
        g.drawString(text, x + offsetX, baseline);
        g.dispose();
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int textureWidth, int textureHeight, int u, int v, int x, int y, int width, int height) {
        fill(x, y, x + width, y + height, SPRITE_PLACEHOLDER);
    }
}
