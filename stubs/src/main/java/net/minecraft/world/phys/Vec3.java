// Stand-in for Minecraft (the game): a position in the world.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
}
