// Stand-in for Minecraft (the game): the player's hands.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
