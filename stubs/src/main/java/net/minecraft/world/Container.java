// Stand-in for Minecraft (the game): something that holds item stacks in numbered slots.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface Container {
    int getContainerSize();

    boolean isEmpty();

    ItemStack getItem(int slot);

    ItemStack removeItem(int slot, int amount);

    ItemStack removeItemNoUpdate(int slot);

    void setItem(int slot, ItemStack stack);

    void setChanged();

    boolean stillValid(Player player);

    void clearContent();

    default int getMaxStackSize() { return 99; }

    default int getMaxStackSize(ItemStack stack) { return Math.min(getMaxStackSize(), stack.getMaxStackSize()); }

    default boolean canPlaceItem(int slot, ItemStack stack) { return true; }

    default void startOpen(Player player) {
    }

    default void stopOpen(Player player) {
    }

    /**
     * Only checks that the block entity is still placed in its level; the game also requires the
     * player to be close enough to the block.
     */
    static boolean stillValidBlockEntity(BlockEntity blockEntity, Player player) {
        return blockEntity.getLevel() != null && blockEntity.getLevel().getBlockEntity(blockEntity.getBlockPos()) == blockEntity;
    }
}
