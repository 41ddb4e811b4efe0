// Stand-in for Minecraft (the game): something with a level and a position.
package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    /**
     * Fixed seed of zero in this stub; Minecraft's Entity starts from an unseeded source.
     */
    private final RandomSource random = RandomSource.create(0L);
    private double x;
    private double y;
    private double z;
    private boolean shiftKeyDown;

    public Entity(Level level) { this.level = level; }

    public Level level() { return level; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public Vec3 position() { return new Vec3(x, y, z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public RandomSource getRandom() { return random; }

    public boolean isShiftKeyDown() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
}
