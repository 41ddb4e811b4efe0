package com.cyleren.craftoholic.inventory;

import com.cyleren.craftoholic.block.entity.CopperDistillerBlockEntity;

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
 * Menu layout: distiller slots 0-2 (input, fuel, output), main inventory 3-29, hotbar 30-38. The
 * hard-coded ranges in quickMoveStack depend on this slot order.
 */
public class CopperDistillerScreenHandler extends AbstractContainerMenu {
    private final Container container;
    private final ContainerData data;
    private final Player player;

    // Client-side constructor
    public CopperDistillerScreenHandler(int syncId, Inventory playerInventory) {
        // Placeholders must match the server sizes checked below, 3 slots and 8 data values.
        this(syncId, playerInventory, new SimpleContainer(3), new SimpleContainerData(8));
    }

    // Server-side constructor
    public CopperDistillerScreenHandler(int syncId, Inventory playerInventory, Container container, ContainerData data) {
        super(ModMenuTypes.COPPER_DISTILLER_MENU, syncId);
        checkContainerSize(container, 3);
        checkContainerDataCount(data, 8);
        this.container = container;
        this.data = data;
        this.player = playerInventory.player;

        // This is paired with stopOpen in removed(). Both must stay together.
        container.startOpen(playerInventory.player);

        // Slot 0: wine, beer or spirit to distil; slot 1: fuel, under the flame; slot 2: output
        this.addSlot(new Slot(container, CopperDistillerBlockEntity.INPUT_SLOT, 56, 17) {
            @Override public boolean mayPlace(ItemStack stack) { return CopperDistillerBlockEntity.isDistillable(stack); }
        });
        this.addSlot(new Slot(container, CopperDistillerBlockEntity.FUEL_SLOT, 56, 53) {
            @Override public boolean mayPlace(ItemStack stack) { return isFuel(stack); }
        });
        this.addSlot(new Slot(container, CopperDistillerBlockEntity.OUTPUT_SLOT, 116, 35) {
            @Override public boolean mayPlace(ItemStack stack) { return false; }
        });

        // 3x9 player inventory (indices 9-35), then the 1x9 hotbar (indices 0-8) at y=142
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.addSlot(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int k = 0; k < 9; ++k) {
            this.addSlot(new Slot(playerInventory, k, 8 + k * 18, 142));
        }

        // Syncs the eight 16-bit halves: fuel 0-1, max fuel 2-3, progress 4-5, max progress 6-7.
        this.addDataSlots(data);
    }

    private boolean isFuel(ItemStack stack) { return player.level().fuelValues().isFuel(stack); }

    /** Rebuilds the int from its low and high 16-bit data slots. */
    private int read(int lowIndex) {
        return (data.get(lowIndex) & 0xFFFF) | ((data.get(lowIndex + 1) & 0xFFFF) << 16);
    }

    public boolean isLit() { return getFuelTicks() > 0; }

    public int getFuelTicks() { return read(0); }

    public int getMaxFuelTicks() {
        int max = read(2);
        // Data reads zero until the first sync; 1600 is a piece of coal. Guards division in the UI.
        return max == 0 ? 1600 : max;
    }

    public int getDistillProgress() { return read(4); }

    public int getMaxDistillProgress() {
        int max = read(6);
        return max == 0 ? CopperDistillerBlockEntity.DISTILL_TIME : max;
    }

    @Override public boolean stillValid(Player player) { return this.container.stillValid(player); }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack itemStack = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);

        if (slot != null && slot.hasItem()) {
            ItemStack stackInSlot = slot.getItem();
            itemStack = stackInSlot.copy();

            // Shift-clicking the output (Slot 2) -> Player Inventory (Slots 3-38), hotbar end first
            if (index == 2) {
                if (!this.moveItemStackTo(stackInSlot, 3, 39, true)) return ItemStack.EMPTY;
                slot.onQuickCraft(stackInSlot, itemStack);
            }
            // Shift-clicking Player Inventory (Slots 3-38) -> Route to the input or the fuel slot
            else if (index >= 3) {
                if (CopperDistillerBlockEntity.isDistillable(stackInSlot)) {
                    if (!this.moveItemStackTo(stackInSlot, 0, 1, false)) return ItemStack.EMPTY;
                } else if (isFuel(stackInSlot)) {
                    if (!this.moveItemStackTo(stackInSlot, 1, 2, false)) return ItemStack.EMPTY;
                }
                // Move between Main Inventory (Slots 3-29) <-> Hotbar (Slots 30-38)
                else if (index < 30) {
                    if (!this.moveItemStackTo(stackInSlot, 30, 39, false)) return ItemStack.EMPTY;
                } else if (!this.moveItemStackTo(stackInSlot, 3, 30, false)) {
                    return ItemStack.EMPTY;
                }
            }
            // Shift-clicking the input or fuel (Slots 0-1) -> Player Inventory (Slots 3-38)
            else if (!this.moveItemStackTo(stackInSlot, 3, 39, false)) {
                return ItemStack.EMPTY;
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
