// Stand-in for Minecraft (the game): the particle kinds the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions GLOW = new ParticleOptions("glow");
    public static final ParticleOptions END_ROD = new ParticleOptions("end_rod");
}
