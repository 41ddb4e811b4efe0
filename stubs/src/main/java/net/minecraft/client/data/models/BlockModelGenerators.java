// Stand-in for Minecraft (the game): block state and block model generation (nothing offered).
package net.minecraft.client.data.models;

public class BlockModelGenerators {
}
