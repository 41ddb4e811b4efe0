// Stand-in for Minecraft (the game): a player's 36 slots, hotbar 0-8 first.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player player;
    private int selected;

    public Inventory(Player player) {
        super(36);
        this.player = player;
    }

    public ItemStack getSelectedItem() { return getItem(selected); }

    public void setSelectedItem(ItemStack stack) { setItem(selected, stack); }

    /** Merges into matching stacks first, then fills empty slots; false if something is left over. */
    public boolean add(ItemStack stack) {
        // Merges in slot order from 0 in this stub; Minecraft's Inventory tries the selected slot
        // and the offhand before the rest.
        for (int i = 0; i < getContainerSize() && !stack.isEmpty(); i++) {
            ItemStack held = getItem(i);
            if (!held.isEmpty() && ItemStack.isSameItemSameComponents(held, stack)) {
                int moved = Math.min(stack.getCount(), getMaxStackSize(held) - held.getCount());
                held.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < getContainerSize() && !stack.isEmpty(); i++) {
            if (getItem(i).isEmpty()) {
                setItem(i, stack.split(getMaxStackSize(stack)));
            }
        }
        return stack.isEmpty();
    }

    public boolean contains(ItemStack stack) {
        for (int i = 0; i < getContainerSize(); i++) {
            if (!getItem(i).isEmpty() && ItemStack.isSameItemSameComponents(getItem(i), stack)) return true;
        }
        return false;
    }
}
