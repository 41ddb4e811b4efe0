// Stand-in for Minecraft (the game): a block kind with its states.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_ALL = 3;

    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultBlockState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        this.stateDefinition = builder.create();
        this.defaultBlockState = stateDefinition.any();
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void registerDefaultState(BlockState state) { this.defaultBlockState = state; }

    public final BlockState defaultBlockState() { return defaultBlockState; }

    @Override public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }

    /** Drops a stack into the level at the position. */
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        // Unlike the game, which spawns an item entity at the block, this stub only adds the stack
        // to the level's droppedItems list.
        if (!level.isClientSide() && !stack.isEmpty()) level.droppedItems.add(stack);
    }
}
