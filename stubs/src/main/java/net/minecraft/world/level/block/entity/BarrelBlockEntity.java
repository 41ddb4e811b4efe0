// Stand-in for Minecraft (the game): the vanilla barrel's 27-slot storage.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class BarrelBlockEntity extends BlockEntity implements Container {
    private final SimpleContainer items = new SimpleContainer(27);

    /**
     * The type is null here, so getType() gives null, unlike the game's barrel type; Level.tick
     * then asks getTicker with null.
     */
    public BarrelBlockEntity(BlockPos pos, BlockState state) { super(null, pos, state); }

    @Override public int getContainerSize() { return items.getContainerSize(); }

    @Override public boolean isEmpty() { return items.isEmpty(); }

    @Override public ItemStack getItem(int slot) { return items.getItem(slot); }

    @Override public ItemStack removeItem(int slot, int amount) { return items.removeItem(slot, amount); }

    @Override public ItemStack removeItemNoUpdate(int slot) { return items.removeItemNoUpdate(slot); }

    @Override public void setItem(int slot, ItemStack stack) { items.setItem(slot, stack); }

    /**
     * Always true here, whereas the game checks the player's distance to the barrel.
     */
    @Override public boolean stillValid(Player player) { return true; }

    @Override public void clearContent() { items.clearContent(); }
}
