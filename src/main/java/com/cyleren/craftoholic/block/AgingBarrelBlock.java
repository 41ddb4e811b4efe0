/*
 * Ties the aging barrel block to its AgingBarrelBlockEntity: each placed block gets a new entity,
 * only the server gets a ticker that runs the entity's static tick, and using the block with an
 * empty hand opens that entity's menu on the server.
 */
package com.cyleren.craftoholic.block;

import com.cyleren.craftoholic.block.entity.AgingBarrelBlockEntity;
import com.cyleren.craftoholic.block.entity.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Aging barrel: holds up to five fresh bottles of one kind while they age.
 */
public class AgingBarrelBlock extends BaseEntityBlock {
    public AgingBarrelBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new AgingBarrelBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // createTickerHelper gives a ticker only when the requested type is
        // ModBlockEntities.AGING_BARREL, otherwise null, and the client always gets null.
        return level.isClientSide() ? null : createTickerHelper(type, ModBlockEntities.AGING_BARREL, AgingBarrelBlockEntity::tick);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The pattern check also skips the menu if the entity at pos is missing or of another
        // type.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof AgingBarrelBlockEntity barrel) {
            player.openMenu(barrel);
        }
        // SUCCESS is returned on both sides even when no menu opened, so the use always counts as
        // handled.
        return InteractionResult.SUCCESS;
    }
}
