package com.cyleren.craftoholic.block.entity;

import com.cyleren.craftoholic.component.ModDataComponentTypes;
import com.cyleren.craftoholic.component.WineProperties;
import com.cyleren.craftoholic.inventory.AgingBarrelScreenHandler;
import com.cyleren.craftoholic.item.BeerItem;
import com.cyleren.craftoholic.item.DistilledSpiritItem;
import com.cyleren.craftoholic.item.WineItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

/**
 * Aging Barrel block entity — manages wine aging progression.
 *
 * Features:
 * - 5 wine slots, all holding the same item type
 * - One aging cycle every 1200 ticks while ageable wines are present
 * - Max 10 aging cycles; reaching 10 marks the wine as aged
 * - Each ageable bottle gains 0.1 quality per ageable bottle in the barrel, capped at 5.0
 * - Alcohol drops by 0.2% per cycle, floored at 12% ABV
 * - Changing slot contents after aging has begun locks all unaged wines
 *
 * Aging states:
 *   0 = Fresh (from fermenter) — can be freely added/removed/swapped
 *   1-9 = Aging in barrel
 *   10 = Fully aged
 */
public class AgingBarrelBlockEntity extends BlockEntity implements Container, MenuProvider {

    /** Number of wine input slots in the aging barrel. */
    public static final int WINE_SLOTS = 5;

    private static final int TOTAL_SLOTS = WINE_SLOTS;

    private final NonNullList<ItemStack> items = NonNullList.withSize(TOTAL_SLOTS, ItemStack.EMPTY);

    /** Aging progress in ticks (counts up to maxAgingProgress). */
    private int agingProgress = 0;

    /** Ticks per aging cycle. */
    private final int maxAgingProgress = 1200;

    /** Snapshot of each slot's content, used to detect changes. */
    private final int[] lastSlotCounts = new int[TOTAL_SLOTS];
    private final Item[] lastSlotItems = new Item[TOTAL_SLOTS];
    private final int[] lastSlotAges = new int[TOTAL_SLOTS];
    private final boolean[] lastSlotAgedFlags = new boolean[TOTAL_SLOTS];

    /** Syncs aging progress, cycle length and slot counts from the server-side tick loop to the screen. */
    private final ContainerData propertyDelegate = new ContainerData() {
        @Override
        public int get(int index) {
            return switch (index) {
                // Synced container values are cut to 16 bits, so progress travels as a low and a
                // high half. At 1200 ticks the low half holds it all and the high half is 0.
                case 0 -> AgingBarrelBlockEntity.this.agingProgress & 0xFFFF;
                case 1 -> (AgingBarrelBlockEntity.this.agingProgress >> 16) & 0xFFFF;
                case 2 -> AgingBarrelBlockEntity.this.maxAgingProgress & 0xFFFF;
                case 3 -> (AgingBarrelBlockEntity.this.maxAgingProgress >> 16) & 0xFFFF;
                // Indices 2 to 5 are read-only on the screen side; set() ignores them.
                case 4 -> AgingBarrelBlockEntity.this.countFilledInputSlots();
                case 5 -> WINE_SLOTS;
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
            // Only the two progress halves are writable. Each write keeps the other half, so the
            // client can rebuild the full int from two separate updates.
            if (index == 0) {
                AgingBarrelBlockEntity.this.agingProgress =
                        (AgingBarrelBlockEntity.this.agingProgress & 0xFFFF0000) | (value & 0xFFFF);
            } else if (index == 1) {
                AgingBarrelBlockEntity.this.agingProgress =
                        (AgingBarrelBlockEntity.this.agingProgress & 0x0000FFFF) | ((value & 0xFFFF) << 16);
            }
        }

        @Override
        public int getCount() {
            // Must match the highest case in get() plus one, or the screen never receives the slot
            // counts.
            return 6;
        }
    };

    public AgingBarrelBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.AGING_BARREL, pos, blockState);
    }

    private int countFilledInputSlots() {
        int count = 0;
        for (int i = 0; i < TOTAL_SLOTS; i++) {
            if (!items.get(i).isEmpty()) count++;
        }
        return count;
    }

    /**
     * Counts how many slots contain wines that can still age
     * (no properties, or not aged and age below 10).
     */
    private int countAgeableInputSlots() {
        int count = 0;
        for (int i = 0; i < TOTAL_SLOTS; i++) {
            ItemStack stack = items.get(i);
            if (!stack.isEmpty()) {
                WineProperties props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
                // && binds tighter than ||, so a stack with no properties always counts as
                // ageable. It keeps the timer running and raises the boost, but performAgingCycle
                // never changes it.
                if (props == null || !props.aged() && props.age() < 10) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Checks if any slot's item or count has changed since the last snapshot.
     */
    private boolean hasSlotContentChanged() {
        for (int i = 0; i < TOTAL_SLOTS; i++) {
            ItemStack stack = items.get(i);
            // Every empty stack is recorded as null, so two empty slots always compare equal
            // whatever item the empty stack reports.
            Item currentItem = stack.isEmpty() ? null : stack.getItem();
            int currentCount = stack.getCount();

            // Only item and count are compared. Age and aged-flag changes made by an aging cycle
            // do not count as a content change.
            if (currentItem != lastSlotItems[i] || currentCount != lastSlotCounts[i]) {
                return true;
            }
        }
        return false;
    }

    /** Records the current slot contents as the new snapshot. */
    private void snapshotSlots() {
        for (int i = 0; i < TOTAL_SLOTS; i++) {
            ItemStack stack = items.get(i);
            lastSlotItems[i] = stack.isEmpty() ? null : stack.getItem();
            lastSlotCounts[i] = stack.getCount();
            WineProperties props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
            lastSlotAges[i] = (stack.isEmpty() || props == null) ? 0 : props.age();
            lastSlotAgedFlags[i] = !stack.isEmpty() && props != null && props.aged();
        }
    }

    /**
     * Returns true if the snapshot or the current contents hold wine that has
     * already aged at least one cycle (age >= 1 or aged flag set).
     * Used to determine whether to enforce the locked rule.
     */
    private boolean wasOrIsAfterFirstDay() {
        for (int i = 0; i < TOTAL_SLOTS; i++) {
            // The previous snapshot is checked too, so taking out the only aged bottle still locks
            // the bottles left behind.
            if (lastSlotAges[i] > 0 || lastSlotAgedFlags[i]) return true;
            ItemStack stack = items.get(i);
            if (!stack.isEmpty()) {
                WineProperties props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
                if (props != null && (props.age() > 0 || props.aged())) return true;
            }
        }
        return false;
    }

    /**
     * Marks every wine in the barrel that is not yet aged as aged,
     * keeping its current age and other properties.
     */
    private void lockAllAgingWines() {
        for (int i = 0; i < TOTAL_SLOTS; i++) {
            ItemStack stack = items.get(i);
            if (!stack.isEmpty()) {
                WineProperties props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
                // Stacks without properties are never locked.
                if (props != null && !props.aged()) {
                    WineProperties newProps =
                            new WineProperties(
                                    props.wineType(), props.alcoholContent(), props.quality(), props.isNetherBrewed(), props.sugarCount(),
                                    props.age(), true, props.distilled()
                            );
                    stack.set(ModDataComponentTypes.WINE_PROPERTIES, newProps);
                }
            }
        }
    }

    /**
     * Server-side tick. Advances aging progress and runs an aging cycle every 1200 ticks.
     * Detects slot changes and resets aging. Locks wines after first day modifications.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, AgingBarrelBlockEntity entity) {
        // Aging and locking run only on the server; the client learns progress through the
        // container data.
        if (level.isClientSide()) return;

        // Detect slot changes — if contents changed after aging began, lock ALL wines; always reset aging
        if (entity.hasSlotContentChanged()) {
            // Fresh wine (all ages 0) may be swapped freely and only restarts the timer. Once any
            // bottle has aged a cycle, any change ends aging for every bottle.
            if (entity.wasOrIsAfterFirstDay()) {
                entity.lockAllAgingWines();
            }
            entity.agingProgress = 0;
            // The new snapshot makes each change handled once. Returning here means this tick does
            // not advance progress.
            entity.snapshotSlots();
            entity.setChanged();
            return;
        }

        // Check if there are any wines eligible for aging
        int ageableCount = entity.countAgeableInputSlots();
        // With nothing left to age, progress drops back to 0 so the bar does not show stale
        // progress.
        if (ageableCount == 0) {
            if (entity.agingProgress > 0) {
                entity.agingProgress = 0;
                entity.setChanged();
            }
            return;
        }

        entity.agingProgress++;

        // Process one aging cycle once progress reaches the cycle length
        if (entity.agingProgress >= entity.maxAgingProgress) {
            entity.agingProgress = 0;
            entity.performAgingCycle();
            // Re-snapshot so the new ages are recorded for wasOrIsAfterFirstDay. Item and count
            // are unchanged, so this alone does not read as a change.
            entity.snapshotSlots();
            entity.setChanged();
        } else if (entity.agingProgress % 20 == 0) {
            entity.setChanged();
        }
    }

    /**
     * Performs one aging cycle.
     *
     * Quality boost: 0.1 per ageable slot, applied to every ageable wine.
     * So with 1 slot, it's +0.1 per cycle. With 5 slots, it's +0.5 per cycle each.
     * Quality is capped at 5.0.
     *
     * Alcohol drains: 0.2% per cycle, stopping at 12% minimum.
     *
     * Wines only age up to 10. After that they plateau.
     */
    private void performAgingCycle() {
        int ageableCount = countAgeableInputSlots();
        if (ageableCount == 0) return;

        float qualityBoostPerBottle = 0.1f;
        // The boost grows with how many bottles age together. Three ageable slots give +0.3 each
        // per cycle, so 4.8 becomes 5.0 after the cap.
        float totalQualityBoost = qualityBoostPerBottle * ageableCount;

        for (int i = 0; i < TOTAL_SLOTS; i++) {
            ItemStack stack = items.get(i);
            if (stack.isEmpty()) continue;

            WineProperties props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
            if (props == null) continue;

            // Skip already fully aged or finished wines
            if (props.aged() || props.age() >= 10) continue;

            float newQuality = Math.min(5.0f,
                    props.quality() + totalQualityBoost);

            int newAge = props.age() + 1;

            // Alcohol drains by 0.2% per cycle, floors at 12%
            float newAlcohol = props.alcoholContent();
            // Wine at or below 12% is left as is. 14.0% reaches 12.0% after ten cycles, and 12.1%
            // clamps to 12.0% in one.
            if (newAlcohol > 12.0f) {
                newAlcohol = Math.max(12.0f, newAlcohol - 0.2f);
            }

            // The tenth cycle sets aged, which shuts the bottle out of later cycles and out of
            // canPlaceItem.
            boolean isAged = newAge >= 10;

            WineProperties newProps =
                    new WineProperties(
                            props.wineType(), newAlcohol, newQuality, props.isNetherBrewed(), props.sugarCount(),
                            newAge, isAged, props.distilled()
                    );

            stack.set(ModDataComponentTypes.WINE_PROPERTIES, newProps);
        }
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        ContainerHelper.saveAllItems(output, this.items);
        output.putInt("AgingProgress", this.agingProgress);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Clear first so slots missing from the saved data end up empty, not holding old stacks.
        this.items.clear();
        ContainerHelper.loadAllItems(input, this.items);
        this.agingProgress = input.getIntOr("AgingProgress", 0);
        // Snapshot after loading so restored contents are not seen as a change, which would reset
        // progress or lock the wine.
        snapshotSlots();
    }

    @Override public int getContainerSize() { return TOTAL_SLOTS; }

    /**
     * One bottle per slot; setItem trims larger stacks to this.
     */
    @Override public int getMaxStackSize() { return 1; }

    @Override public int getMaxStackSize(ItemStack stack) { return 1; }

    /**
     * Only wine/beer/spirit items can be placed in slots.
     * Aged or previously-aged wines cannot be added back.
     * Only one item type allowed across all slots.
     */
    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        if (!(stack.getItem() instanceof WineItem) && !(stack.getItem() instanceof BeerItem) && !(stack.getItem() instanceof DistilledSpiritItem)) {
            return false;
        }

        WineProperties props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
        if (props != null) {
            // Only fresh bottles (age 0, not aged) may go in. Stacks without properties pass this
            // check.
            if (props.aged() || props.age() > 0) {
                return false;
            }
        }

        for (int i = 0; i < TOTAL_SLOTS; i++) {
            // The target slot is skipped, so a lone bottle may be replaced by another type, but a
            // second type never joins an occupied barrel.
            if (i != slot) {
                ItemStack existing = items.get(i);
                if (!existing.isEmpty() && !existing.is(stack.getItem())) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public boolean isEmpty() {
        for (ItemStack stack : items) {
            if (!stack.isEmpty()) return false;
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        return this.items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack result = ContainerHelper.removeItem(this.items, slot, amount);
        if (!result.isEmpty()) this.setChanged();
        return result;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        // No setChanged here; the tick loop still sees the removal through the snapshot.
        return ContainerHelper.takeItem(this.items, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        this.items.set(slot, stack);
        // The stack is stored first and then trimmed in place, so the caller's stack object is the
        // one cut to 1.
        if (stack.getCount() > this.getMaxStackSize()) {
            stack.setCount(this.getMaxStackSize());
        }
        this.setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        // Clearing does not mark the entity changed; the next tick treats the emptied slots as a
        // content change.
        this.items.clear();
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.craftoholic.aging_barrel");
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int syncId, Inventory playerInventory, Player player) {
        return new AgingBarrelScreenHandler(syncId, playerInventory, this, propertyDelegate);
    }
}
