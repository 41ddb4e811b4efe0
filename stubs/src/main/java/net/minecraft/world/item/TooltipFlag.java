// Stand-in for Minecraft (the game): whether advanced tooltips are on.
package net.minecraft.world.item;

public enum TooltipFlag { NORMAL, ADVANCED }
