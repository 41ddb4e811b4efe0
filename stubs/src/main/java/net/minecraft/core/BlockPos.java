// Stand-in for Minecraft (the game): a block position.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    /** Packs the position into one long: 26 bits of x, 26 of z, 12 of y. */
    public long asLong() {
        return ((long) getX & 0x3FFFFFFL) << 38 | ((long) getZ & 0x3FFFFFFL) << 12 | ((long) getY & 0xFFFL);
    }
}
