/*
 * Builds the menu for a seven-slot barrel plus the player's 36 inventory slots, and turns six
 * synced integers into fermentation progress, water level and remaining time for the screen. Menu
 * slots 0-6 are the barrel (0 water, 1 fruit, 2 sugar, 3 yeast, 4 output, 5 hops, 6 bottles), 7-33
 * are the main inventory and 34-42 the hotbar, and quickMoveStack relies on exactly this order.
 * The client builds the menu with an empty container and empty data, and the server passes the
 * real ones. The startOpen call in the constructor is paired with stopOpen in removed.
 */
package com.cyleren.craftoholic.inventory;

import com.cyleren.craftoholic.item.ModItems;

import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class FermentationBarrelScreenHandler extends AbstractContainerMenu {
    /**
     * The barrel's seven-slot inventory, used for the validity check and for the open and close
     * notifications.
     */
    private final Container container;
    /**
     * Six values: 0 and 1 are the low and high halves of progress, 2 and 3 the halves of max
     * progress, 4 the water level and 5 the max water level.
     */
    private final ContainerData data;

    // Client-side constructor
    public FermentationBarrelScreenHandler(int syncId, Inventory playerInventory) {
        // The placeholders are sized 7 and 6 so they pass the size checks in the other
        // constructor, and the real contents arrive later through menu sync.
        this(syncId, playerInventory, new SimpleContainer(7), new SimpleContainerData(6));
    }

    // Server-side constructor
    public FermentationBarrelScreenHandler(int syncId, Inventory playerInventory, Container container, ContainerData data) {
        super(ModMenuTypes.FERMENTATION_BARREL_MENU, syncId);
        // These checks reject a container with fewer than 7 slots or data with fewer than 6
        // values, which the slot indices and getters below depend on.
        checkContainerSize(container, 7);
        checkContainerDataCount(data, 6);
        this.container = container;
        this.data = data;

        // This is balanced by stopOpen in removed, so the container sees one open and one close
        // for each menu.
        container.startOpen(playerInventory.player);

        // Slot 0: Water Bucket (only accepts water buckets, icon = water)
        this.addSlot(new Slot(container, 0, 26, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(Items.WATER_BUCKET);
            }

            public Identifier getNoItemIcon() {
                return Identifier.fromNamespaceAndPath("craftoholic", "container/slot/water");
            }
        });

        // Slot 1: Fruit (Apple, Berries, etc.) (icon = fruit)
        this.addSlot(new Slot(container, 1, 62, 17) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(Items.APPLE) ||
                        stack.is(Items.SWEET_BERRIES) ||
                        stack.is(Items.GLOW_BERRIES) ||
                        stack.is(Items.MELON_SLICE) ||
                        stack.is(Items.CHORUS_FRUIT) ||
                        stack.is(Items.WHEAT);
            }

            // Both overloads return 8, so this slot holds at most 8 items whichever stack-size
            // path the caller uses, even for items that stack to 64.
            @Override
            public int getMaxStackSize() { return 8; }

            @Override
            public int getMaxStackSize(ItemStack stack) { return 8; }

            public Identifier getNoItemIcon() {
                return Identifier.fromNamespaceAndPath("craftoholic", "container/slot/fruit");
            }
        });

        // Slot 2: Sugar (icon = sugar)
        this.addSlot(new Slot(container, 2, 62, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(Items.SUGAR);
            }

            @Override
            public int getMaxStackSize() { return 8; }

            @Override
            public int getMaxStackSize(ItemStack stack) { return 8; }

            public Identifier getNoItemIcon() {
                return Identifier.fromNamespaceAndPath("craftoholic", "container/slot/sugar");
            }
        });

        // Slot 3: Yeast (icon = yeast)
        this.addSlot(new Slot(container, 3, 62, 53) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(ModItems.YEAST) || stack.is(ModItems.NETHER_YEAST);
            }

            @Override
            public int getMaxStackSize() { return 8; }

            @Override
            public int getMaxStackSize(ItemStack stack) { return 8; }

            public Identifier getNoItemIcon() {
                return Identifier.fromNamespaceAndPath("craftoholic", "container/slot/yeast");
            }
        });

        // Slot 4: Output (cannot place, icon = wine)
        this.addSlot(new Slot(container, 4, 122, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                // Rejecting every item keeps the player from inserting here, and shift-click
                // routing can't fill it either, because moveItemStackTo checks mayPlace before
                // putting items into an empty slot.
                return false;
            }

            public Identifier getNoItemIcon() {
                return Identifier.fromNamespaceAndPath("craftoholic", "container/slot/wine");
            }
        });

        // Slot 5: Hops (Fern, Nether Sprouts, etc.) (icon = hops)
        this.addSlot(new Slot(container, 5, 80, 53) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(Items.FERN) ||
                        stack.is(Items.LARGE_FERN) ||
                        stack.is(Items.NETHER_SPROUTS) ||
                        stack.is(Items.TWISTING_VINES) ||
                        stack.is(Items.WEEPING_VINES);
            }

            @Override
            public int getMaxStackSize() { return 8; }

            @Override
            public int getMaxStackSize(ItemStack stack) { return 8; }

            public Identifier getNoItemIcon() {
                return Identifier.fromNamespaceAndPath("craftoholic", "container/slot/hops");
            }
        });

        // Slot 6: Glass Bottles (icon = bottle)
        this.addSlot(new Slot(container, 6, 26, 53) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(Items.GLASS_BOTTLE);
            }

            public Identifier getNoItemIcon() {
                // Unlike the other slots, this one uses the vanilla namespace's potion icon rather
                // than a craftoholic texture.
                return Identifier.withDefaultNamespace("container/slot/potion");
            }
        });

        // 3x9 player inventory
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Player inventory indices 9-35 are the three main rows. For example, i=1 and j=2
                // gives index 20 at x=44, y=102, and these become menu slots 7-33.
                this.addSlot(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        // 1x9 hotbar inventory
        for (int k = 0; k < 9; ++k) {
            // Hotbar indices 0-8 become menu slots 34-42, laid out on one row at y=142.
            this.addSlot(new Slot(playerInventory, k, 8 + k * 18, 142));
        }

        // This registers the six values for syncing to the client, and it is the reason progress
        // is split into 16-bit halves.
        this.addDataSlots(data);
    }

    // Progress is synced as two 16-bit halves (low in slot 0, high in slot 1)
    public int getProgress() {
        // The masks undo sign extension. For 240000 (0x3A980), the low half syncs as -22144, and &
        // 0xFFFF turns it back into 43392. The high half is 3, and 3 << 16 is 196608, which adds
        // up to 240000.
        return (data.get(0) & 0xFFFF) | ((data.get(1) & 0xFFFF) << 16);
    }

    public int getMaxProgress() {
        int max = (data.get(2) & 0xFFFF) | ((data.get(3) & 0xFFFF) << 16);
        // Before the first sync both halves are 0, so the screen divides by 240000 instead of
        // zero.
        return max == 0 ? 240000 : max; // Protection against division by zero in UI
    }

    public int getWaterLevel() {
        return data.get(4);
    }

    public int getMaxWaterLevel() {
        int max = data.get(5);
        // An unsynced 0 becomes 4, so a water gauge computed as level / max stays defined.
        return max == 0 ? 4 : max; // Protection against division by zero in UI
    }

    public boolean isFermenting() {
        // Any nonzero progress counts as fermenting, so a barrel reset to progress 0 reads as
        // idle.
        return this.getProgress() > 0;
    }

    // Remaining time in seconds (20 ticks per second)
    public int getSecondsLeft() {
        // For example, a max of 240000 and progress 40000 gives 200000 / 20 = 10000 seconds, and
        // the integer division drops partial seconds. Math.max returns 0 when progress has passed
        // the max.
        return Math.max(0, (getMaxProgress() - getProgress()) / 20);
    }

    @Override
    public boolean stillValid(Player player) {
        // The menu closes whenever the barrel container reports the player as no longer valid.
        return this.container.stillValid(player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack itemStack = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);

        if (slot != null && slot.hasItem()) {
            ItemStack stackInSlot = slot.getItem();
            // This copy of the original stack lets the code compare counts after the move, and it
            // is also the value returned.
            itemStack = stackInSlot.copy();

            // Shift-clicking Wine (Slot 4) -> Move to Player Inventory (Slots 7-42)
            if (index == 4) {
                // The reverse flag fills from the end of the hotbar (slot 42) backward.
                // onQuickCraft then receives the before and after stacks for the output slot.
                if (!this.moveItemStackTo(stackInSlot, 7, 43, true)) return ItemStack.EMPTY;
                slot.onQuickCraft(stackInSlot, itemStack);
            }
            // Shift-clicking Player Inventory (Slots 7-42) -> Route to Input Slots
            else if (index >= 7) {
                // Try Water Bucket (Slot 0)
                if (stackInSlot.is(Items.WATER_BUCKET)) {
                    // An item that matches an input rule is tried only in its own slot. If that
                    // slot is full or incompatible, the method returns EMPTY and does not fall
                    // through to the inventory and hotbar swap below.
                    if (!this.moveItemStackTo(stackInSlot, 0, 1, false)) return ItemStack.EMPTY;
                }
                // Try Glass Bottles (Slot 6)
                else if (stackInSlot.is(Items.GLASS_BOTTLE)) {
                    if (!this.moveItemStackTo(stackInSlot, 6, 7, false)) return ItemStack.EMPTY;
                }
                // Try Sugar (Slot 2)
                else if (stackInSlot.is(Items.SUGAR)) {
                    if (!this.moveItemStackTo(stackInSlot, 2, 3, false)) return ItemStack.EMPTY;
                }
                // Try Yeast (Slot 3)
                else if (stackInSlot.is(ModItems.YEAST) || stackInSlot.is(ModItems.NETHER_YEAST)) {
                    if (!this.moveItemStackTo(stackInSlot, 3, 4, false)) return ItemStack.EMPTY;
                }
                // Try Fruits (Slot 1)
                else if (stackInSlot.is(Items.APPLE) || stackInSlot.is(Items.SWEET_BERRIES) ||
                        stackInSlot.is(Items.GLOW_BERRIES) || stackInSlot.is(Items.MELON_SLICE) ||
                        stackInSlot.is(Items.CHORUS_FRUIT) || stackInSlot.is(Items.WHEAT)) {
                    if (!this.moveItemStackTo(stackInSlot, 1, 2, false)) return ItemStack.EMPTY;
                }
                // Try Hops (Slot 5)
                else if (stackInSlot.is(Items.FERN) || stackInSlot.is(Items.LARGE_FERN) ||
                        stackInSlot.is(Items.NETHER_SPROUTS) || stackInSlot.is(Items.TWISTING_VINES) ||
                        stackInSlot.is(Items.WEEPING_VINES)) {
                    if (!this.moveItemStackTo(stackInSlot, 5, 6, false)) return ItemStack.EMPTY;
                }
                // Move between Main Inventory (Slots 7-33) <-> Hotbar (Slots 34-42)
                else if (index < 34) {
                    // Items that match no input rule move from the main inventory (7-33) to the
                    // hotbar (34-42).
                    if (!this.moveItemStackTo(stackInSlot, 34, 43, false)) return ItemStack.EMPTY;
                } else if (index < 43) {
                    // Items that match no input rule move from the hotbar back to the main
                    // inventory.
                    if (!this.moveItemStackTo(stackInSlot, 7, 34, false)) return ItemStack.EMPTY;
                }
            }
            // Shift-clicking Inputs/Output (Slots 0-6) -> Move to Player Inventory (Slots 7-42)
            else {
                // Input slots 0-3, 5 and 6 empty into the player inventory in forward order, so
                // the main rows fill before the hotbar.
                if (!this.moveItemStackTo(stackInSlot, 7, 43, false)) return ItemStack.EMPTY;
            }

            if (stackInSlot.isEmpty()) {
                // A fully moved stack leaves the slot set to EMPTY, while a partial move only
                // marks the slot changed.
                slot.set(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }

            // An unchanged count means nothing moved, and returning EMPTY tells the caller to stop
            // repeating the shift-click.
            if (stackInSlot.getCount() == itemStack.getCount()) {
                return ItemStack.EMPTY;
            }

            // This runs only after a partial move has actually taken items out of the slot.
            slot.onTake(player, stackInSlot);
        }
        return itemStack;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // This pairs with the startOpen call in the constructor.
        this.container.stopOpen(player);
    }
}
