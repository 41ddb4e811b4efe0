/*
 * Ties the copper distiller block to its CopperDistillerBlockEntity: each placed block gets a new
 * entity, the server alone ticks it through the entity's static tick, and using the block with an
 * empty hand opens the entity's furnace-style menu on the server.
 */
package com.cyleren.craftoholic.block;

import com.cyleren.craftoholic.block.entity.CopperDistillerBlockEntity;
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
 * Copper distiller: burns fuel to distil wine and beer into spirits, and spirits into stronger ones.
 */
public class CopperDistillerBlock extends BaseEntityBlock {
    public CopperDistillerBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CopperDistillerBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // A ticker exists only on the server and only for the ModBlockEntities.COPPER_DISTILLER
        // type; in every other case this returns null.
        return level.isClientSide() ? null : createTickerHelper(type, ModBlockEntities.COPPER_DISTILLER, CopperDistillerBlockEntity::tick);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Opening happens only on the server; the pattern check skips a missing or foreign block
        // entity.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof CopperDistillerBlockEntity distiller) {
            player.openMenu(distiller);
        }
        // SUCCESS on both sides, whether or not a menu opened, marks the use as handled.
        return InteractionResult.SUCCESS;
    }
}
