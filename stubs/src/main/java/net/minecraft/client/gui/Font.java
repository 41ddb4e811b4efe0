// Stand-in for Minecraft (the game): the text font, measured with a small java.awt font.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;

import net.minecraft.network.chat.Component;

public class Font {
    static final java.awt.Font AWT = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
    private static final java.awt.FontMetrics METRICS =
            new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(AWT);

    public int width(String text) { return METRICS.stringWidth(text); }

    public int width(Component text) { return width(text.getString()); }
}
