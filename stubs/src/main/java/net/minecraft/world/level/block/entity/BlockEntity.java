// Stand-in for Minecraft (the game): data and behaviour kept at one block position.
package net.minecraft.world.level.block.entity;

import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos worldPosition;
    private BlockState blockState;
    protected Level level;

    protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = blockState;
    }

    public BlockEntityType<?> getType() { return type; }

    public BlockPos getBlockPos() { return worldPosition; }

    public BlockState getBlockState() { return blockState; }

    public void setBlockState(BlockState blockState) { this.blockState = blockState; }

    public Level getLevel() { return level; }

    public void setLevel(Level level) { this.level = level; }

    /**
     * Both setChanged methods are empty here, so nothing is marked for saving and comparators are
     * not updated, unlike the game.
     */
    public void setChanged() {
    }

    protected static void setChanged(Level level, BlockPos pos, BlockState state) {
    }

    protected void saveAdditional(ValueOutput output) {
    }

    protected void loadAdditional(ValueInput input) {
    }

    /** Saves what saveAdditional writes, as JSON. */
    public JsonObject saveWithoutMetadata() {
        ValueOutput output = new ValueOutput(new JsonObject());
        saveAdditional(output);
        return output.json();
    }

    public void loadWithComponents(ValueInput input) { loadAdditional(input); }
}
