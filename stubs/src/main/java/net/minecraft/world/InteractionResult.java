// Stand-in for Minecraft (the game): the outcome of a use.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, CONSUME, PASS, FAIL, TRY_WITH_EMPTY_HAND }
