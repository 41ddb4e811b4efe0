// Stand-in for Minecraft (the game): item model generation (nothing offered).
package net.minecraft.client.data.models;

public class ItemModelGenerators {
}
