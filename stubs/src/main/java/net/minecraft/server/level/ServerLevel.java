// Stand-in for Minecraft (the game): the server's level; particles are not drawn.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    public int sendParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return 0;
    }
}
