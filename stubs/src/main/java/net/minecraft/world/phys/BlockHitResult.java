// Stand-in for Minecraft (the game): where a player's click hit a block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record BlockHitResult(Vec3 getLocation, Direction getDirection, BlockPos getBlockPos, boolean isInside) {
}
