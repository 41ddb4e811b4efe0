/*
 * Defines the fermentation barrel block and its three visible state properties, sets the idle
 * state as the default, and hands ticking and menu opening to FermentationBarrelBlockEntity. The
 * entity's server tick writes FERMENTING, STAGE and COLOR back into the block state, so the
 * barrel's look follows the brew without client logic.
 */
package com.cyleren.craftoholic.block;

import com.cyleren.craftoholic.block.entity.FermentationBarrelBlockEntity;
import com.cyleren.craftoholic.block.entity.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Fermentation barrel. The block entity's tick writes FERMENTING, STAGE (1-4 while fermenting) and
 * COLOR (the brew's colour index); idle is false, 0, 0.
 */
public class FermentationBarrelBlock extends BaseEntityBlock {
    public static final BooleanProperty FERMENTING = BooleanProperty.create("fermenting");
    /**
     * STAGE allows 0 to 4; setValue with a value outside this range throws, so the entity's tick
     * must stay within it.
     */
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 0, 4);
    /**
     * Eight colour indices, 0 to 7; any index written here must fit this range.
     */
    public static final IntegerProperty COLOR = IntegerProperty.create("color", 0, 7);

    public FermentationBarrelBlock(Properties properties) {
        super(properties);
        // The default must be the idle state false, 0, 0, which newly placed barrels start in.
        registerDefaultState(stateDefinition.any().setValue(FERMENTING, false).setValue(STAGE, 0).setValue(COLOR, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // All three properties must be registered here; setValue on a property the state lacks
        // throws.
        builder.add(FERMENTING, STAGE, COLOR);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new FermentationBarrelBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Fermentation runs on the server only.
        return level.isClientSide() ? null : createTickerHelper(type, ModBlockEntities.FERMENTATION_BARREL, FermentationBarrelBlockEntity::tick);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the server opens the menu, and only when the entity at pos is a
        // FermentationBarrelBlockEntity.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof FermentationBarrelBlockEntity barrel) {
            player.openMenu(barrel);
        }
        // SUCCESS on both sides, even with no menu, marks the use as handled.
        return InteractionResult.SUCCESS;
    }
}
