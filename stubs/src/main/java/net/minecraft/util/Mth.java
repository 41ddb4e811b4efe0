// Stand-in for Minecraft (the game): maths helpers.
package net.minecraft.util;

public class Mth {
    public static double clamp(double value, double min, double max) { return Math.max(min, Math.min(max, value)); }
}
