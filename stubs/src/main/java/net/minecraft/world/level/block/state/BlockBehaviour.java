// Stand-in for Minecraft (the game): the behaviour blocks share, and the settings a block is made with.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {
        if (properties.id == null) throw new IllegalStateException("Block id not set");
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    /**
     * Only the id is kept; the game's Properties also holds settings such as strength and sound.
     */
    public static class Properties {
        private ResourceKey<Block> id;

        public static Properties of() { return new Properties(); }

        public Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }
    }
}
