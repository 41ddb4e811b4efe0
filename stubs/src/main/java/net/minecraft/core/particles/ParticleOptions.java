// Stand-in for Minecraft (the game): a particle kind; nothing is drawn.
package net.minecraft.core.particles;

public record ParticleOptions(String name) {
}
