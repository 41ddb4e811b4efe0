// Stand-in for Minecraft (the game): the tint colour (0xRRGGBB) of a block state.
package net.minecraft.client.color.block;

import net.minecraft.world.level.block.state.BlockState;

@FunctionalInterface
public interface BlockTintSource {
    int color(BlockState state);
}
