// Stand-in for Minecraft (the game): one slot of a container, placed in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;
    public final int x;
    public final int y;
    public int index;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public boolean mayPlace(ItemStack stack) { return true; }

    public ItemStack getItem() { return container.getItem(slot); }

    public boolean hasItem() { return !getItem().isEmpty(); }

    public void set(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }

    public void setChanged() { container.setChanged(); }

    public int getMaxStackSize() { return container.getMaxStackSize(); }

    public int getMaxStackSize(ItemStack stack) { return Math.min(getMaxStackSize(), stack.getMaxStackSize()); }

    public ItemStack remove(int amount) { return container.removeItem(slot, amount); }

    public void onTake(Player player, ItemStack stack) { setChanged(); }

    public void onQuickCraft(ItemStack moved, ItemStack before) {
    }

    /** Puts as much of the stack here as the slot accepts and returns what is left. */
    public ItemStack safeInsert(ItemStack stack) {
        if (stack.isEmpty() || !mayPlace(stack)) return stack;
        ItemStack held = getItem();
        int room = getMaxStackSize(stack) - (held.isEmpty() ? 0 : held.getCount());
        if (room <= 0) return stack;
        if (held.isEmpty()) {
            set(stack.split(room));
        } else if (ItemStack.isSameItemSameComponents(held, stack)) {
            held.grow(stack.split(room).getCount());
            setChanged();
        }
        return stack;
    }
}
