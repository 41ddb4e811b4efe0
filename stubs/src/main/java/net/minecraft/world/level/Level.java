// Stand-in for Minecraft (the game): a level holding block states and block entities, ticked by hand.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.FuelValues;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public class Level {
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    /** Stacks dropped into the world, in order. */
    public final List<ItemStack> droppedItems = new ArrayList<>();

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }

    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /** A new block drops the old block entity; a block with a block entity gets one if it has none. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (getBlockState(pos).getBlock() != state.getBlock()) blockEntities.remove(pos);
        states.put(pos, state);
        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity != null) {
            blockEntity.setBlockState(state);
        } else if (state.getBlock() instanceof EntityBlock entityBlock) {
            blockEntity = entityBlock.newBlockEntity(pos, state);
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }

    /** Runs one game tick: each block entity through its block's ticker. */
    @SuppressWarnings("unchecked")
    public void tick() {
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            BlockState state = getBlockState(blockEntity.getBlockPos());
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntityTicker<BlockEntity> ticker = (BlockEntityTicker<BlockEntity>) entityBlock.getTicker(this, state, blockEntity.getType());
                if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
            }
        }
    }

    /**
     * This stub always returns the fixed table from FuelValues, and getMinY and getMaxY are fixed
     * numbers, while the game takes these from data and the dimension.
     */
    public FuelValues fuelValues() { return FuelValues.VANILLA; }

    public int getMinY() { return -64; }

    public int getMaxY() { return 320; }

    /**
     * Empty here, so nothing is played or dispatched, unlike the game.
     */
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void gameEvent(GameEvent event, Vec3 position, GameEvent.Context context) {
    }
}
