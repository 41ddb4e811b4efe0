package com.cyleren.craftoholic.inventory;

import com.cyleren.craftoholic.block.entity.AgingBarrelBlockEntity;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Menu layout: barrel slots 0-4, main inventory 5-31, hotbar 32-40. The ranges in quickMoveStack
 * depend on this slot order.
 */
public class AgingBarrelScreenHandler extends AbstractContainerMenu {
    private final Container container;
    private final ContainerData data;

    // Client-side constructor
    public AgingBarrelScreenHandler(int syncId, Inventory playerInventory) {
        // Placeholders sized like the server's: five slots and six data values.
        this(syncId, playerInventory, new SimpleContainer(AgingBarrelBlockEntity.WINE_SLOTS), new SimpleContainerData(6));
    }

    // Server-side constructor
    public AgingBarrelScreenHandler(int syncId, Inventory playerInventory, Container container, ContainerData data) {
        super(ModMenuTypes.AGING_BARREL_MENU, syncId);
        checkContainerSize(container, AgingBarrelBlockEntity.WINE_SLOTS);
        checkContainerDataCount(data, 6);
        this.container = container;
        this.data = data;

        // Paired with stopOpen in removed().
        container.startOpen(playerInventory.player);

        // Five bottle slots in a row above the progress bar (y 58). Each takes what the barrel
        // accepts, one bottle at a time.
        for (int i = 0; i < AgingBarrelBlockEntity.WINE_SLOTS; ++i) {
            final int barrelSlot = i;
            this.addSlot(new Slot(container, i, 44 + i * 18, 36) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    return container.canPlaceItem(barrelSlot, stack);
                }

                @Override
                public int getMaxStackSize() { return 1; }
            });
        }

        // 3x9 player inventory
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.addSlot(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        // 1x9 hotbar inventory
        for (int k = 0; k < 9; ++k) {
            this.addSlot(new Slot(playerInventory, k, 8 + k * 18, 142));
        }

        // Progress and its maximum each span two 16-bit data slots (0-1 and 2-3); 4 is the
        // number of filled bottle slots.
        this.addDataSlots(data);
    }

    public int getAgingProgress() {
        return (data.get(0) & 0xFFFF) | ((data.get(1) & 0xFFFF) << 16);
    }

    public int getMaxAgingProgress() {
        int max = (data.get(2) & 0xFFFF) | ((data.get(3) & 0xFFFF) << 16);
        // All data reads zero until the first sync arrives; 1200 ticks is one aging cycle.
        return max == 0 ? 1200 : max;
    }

    public int getFilledSlots() {
        return data.get(4);
    }

    @Override
    public boolean stillValid(Player player) {
        return this.container.stillValid(player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack itemStack = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);

        if (slot != null && slot.hasItem()) {
            ItemStack stackInSlot = slot.getItem();
            itemStack = stackInSlot.copy();

            // Barrel (Slots 0-4) -> Player Inventory (Slots 5-40)
            if (index < 5) {
                if (!this.moveItemStackTo(stackInSlot, 5, 41, true)) return ItemStack.EMPTY;
            }
            // Player Inventory -> Barrel, when the barrel takes the bottle
            else if (!this.moveItemStackTo(stackInSlot, 0, 5, false)) {
                // Otherwise move between Main Inventory (Slots 5-31) <-> Hotbar (Slots 32-40)
                if (index < 32) {
                    if (!this.moveItemStackTo(stackInSlot, 32, 41, false)) return ItemStack.EMPTY;
                } else if (!this.moveItemStackTo(stackInSlot, 5, 32, false)) {
                    return ItemStack.EMPTY;
                }
            }

            if (stackInSlot.isEmpty()) {
                slot.set(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }

            // Returning EMPTY when nothing moved stops the caller from repeating the shift-click.
            if (stackInSlot.getCount() == itemStack.getCount()) {
                return ItemStack.EMPTY;
            }

            slot.onTake(player, stackInSlot);
        }
        return itemStack;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        this.container.stopOpen(player);
    }
}
