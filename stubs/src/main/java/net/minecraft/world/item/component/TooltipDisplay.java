// Stand-in for Minecraft (the game): which tooltip parts are shown.
package net.minecraft.world.item.component;

public final class TooltipDisplay {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay();
}
