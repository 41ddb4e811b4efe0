// Stand-in for Minecraft (the game): a menu of slots and shown ints, with the stack moving that shift-click uses.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    public final int containerId;
    private final MenuType<?> menuType;
    private final List<ContainerData> dataSlots = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected static void checkContainerSize(Container container, int size) {
        if (container.getContainerSize() < size) {
            throw new IllegalArgumentException("Container size " + container.getContainerSize() + " is smaller than expected " + size);
        }
    }

    protected static void checkContainerDataCount(ContainerData data, int count) {
        if (data.getCount() < count) {
            throw new IllegalArgumentException("Container data count " + data.getCount() + " is smaller than expected " + count);
        }
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    /**
     * Only records the data in this stub; Minecraft's menu turns each index into a data slot that
     * it keeps in step with the client.
     */
    protected void addDataSlots(ContainerData data) { dataSlots.add(data); }

    public Slot getSlot(int index) { return slots.get(index); }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /**
     * Does nothing in this stub; Minecraft's menu gives back or drops the stack the player is
     * carrying when the menu closes.
     */
    public void removed(Player player) {
    }

    /**
     * Moves the stack into slots start to end-1 (backwards if reverse): first onto stacks of the same
     * item and components up to each slot's limit, then into the first empty slot that accepts it.
     * True if anything moved.
     */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
            Slot slot = slots.get(reverse ? end - 1 - n : start + n);
            ItemStack held = slot.getItem();
            if (!held.isEmpty() && ItemStack.isSameItemSameComponents(held, stack)) {
                int amount = Math.min(stack.getCount(), slot.getMaxStackSize(held) - held.getCount());
                if (amount > 0) {
                    held.grow(amount);
                    stack.shrink(amount);
                    slot.setChanged();
                    moved = true;
                }
            }
        }
        for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
            Slot slot = slots.get(reverse ? end - 1 - n : start + n);
            if (!slot.hasItem() && slot.mayPlace(stack)) {
                slot.set(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
                moved = true;
                break;
            }
        }
        return moved;
    }
}
