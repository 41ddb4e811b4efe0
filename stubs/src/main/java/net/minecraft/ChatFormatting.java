// Stand-in for Minecraft (the game): text colours and styles.
package net.minecraft;

public enum ChatFormatting { DARK_GRAY, GRAY, YELLOW, RED, GREEN, GOLD, BOLD }
