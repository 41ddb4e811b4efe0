// Stand-in for Minecraft (the game): a random number source.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    private RandomSource(long seed) { this.random = new Random(seed); }

    public static RandomSource create(long seed) { return new RandomSource(seed); }

    public double nextDouble() { return random.nextDouble(); }

    public int nextInt(int bound) { return random.nextInt(bound); }
}
