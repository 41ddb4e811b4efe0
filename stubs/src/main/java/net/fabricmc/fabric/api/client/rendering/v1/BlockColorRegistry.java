// Stand-in for Fabric API (the mod library): the tint sources registered for blocks.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.world.level.block.Block;

public final class BlockColorRegistry {
    private static final Map<Block, List<BlockTintSource>> SOURCES = new HashMap<>();

    public static void register(List<BlockTintSource> tintSources, Block... blocks) {
        for (Block block : blocks) SOURCES.put(block, List.copyOf(tintSources));
    }

    /** The tint sources of a block, or null if none were registered. */
    public static List<BlockTintSource> get(Block block) { return SOURCES.get(block); }
}
