package com.cyleren.craftoholic.item;

import com.cyleren.craftoholic.block.FermentationBarrelBlock;
import com.cyleren.craftoholic.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class AirlockItem extends Item {

    public AirlockItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState oldState = level.getBlockState(pos);
        Player player = context.getPlayer();

        // Shift + Right Click on a standard vanilla barrel
        if (player != null && player.isShiftKeyDown() && oldState.is(Blocks.BARREL)) {

            // Only process block transformations on server side
            if (!level.isClientSide()) {
                // 1. Get my new Fermentation Barrel block
                BlockState newState = ModBlocks.FERMENTATION_BARREL.defaultBlockState();

                // 2. Start in the non-fermenting state
                newState = newState.setValue(FermentationBarrelBlock.FERMENTING, false);

                // 3. Drop the vanilla barrel's inventory before replacing it
                BlockEntity oldBe = level.getBlockEntity(pos);
                // Items are only dropped when the old block entity is a Container.
                if (oldBe instanceof Container oldContainer) {
                    // Dump all items from vanilla barrel into the world
                    Containers.dropContents(level, pos, oldContainer);
                    // Clear slots to prevent double duping
                    oldContainer.clearContent();
                }

                // 4. Update block state seamlessly
                level.setBlockAndUpdate(pos, newState);

                // 5. Play seal sound effect
                level.playSound(null, pos, SoundEvents.WOOD_PLACE, SoundSource.BLOCKS, 1.0f, 1.0f);
                level.playSound(null, pos, SoundEvents.BREWING_STAND_BREW, SoundSource.BLOCKS, 1.0f, 1.2f);

                // 6. Consume airlock from player's hand
                ItemStack heldStack = context.getItemInHand();
                // Creative players keep the airlock.
                if (!player.isCreative()) {
                    heldStack.shrink(1);
                }
            }

            return InteractionResult.SUCCESS;
        }

        // Anything other than a sneaking click on a vanilla barrel falls back to default item
        // behaviour.
        return super.useOn(context);
    }
}
