package com.cyleren.craftoholic.block.entity;

import com.cyleren.craftoholic.component.ModDataComponentTypes;
import com.cyleren.craftoholic.component.WineProperties;
import com.cyleren.craftoholic.inventory.CopperDistillerScreenHandler;
import com.cyleren.craftoholic.item.BeerItem;
import com.cyleren.craftoholic.item.DistilledSpiritItem;
import com.cyleren.craftoholic.item.ModItems;
import com.cyleren.craftoholic.item.WineItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.WorldlyContainer;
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
 * Furnace-like still: burns fuel to turn one wine, beer or spirit bottle into one stronger spirit
 * per 200-tick cycle. All logic runs on the server tick.
 */
public class CopperDistillerBlockEntity extends BlockEntity implements WorldlyContainer, MenuProvider {
    public static final int INPUT_SLOT = 0;
    public static final int FUEL_SLOT = 1;
    public static final int OUTPUT_SLOT = 2;
    public static final int DISTILL_TIME = 200;

    /** ABV range per tier (first distill, refined, pure), as the spirit tooltip prints them. */
    private static final float[][] ABV = {{25, 38}, {40, 55}, {60, 95}};
    private static final float[][] NETHER_ABV = {{35, 48}, {50, 65}, {70, 95}};

    private final NonNullList<ItemStack> items = NonNullList.withSize(3, ItemStack.EMPTY);
    private int fuelTicks;
    private int maxFuelTicks;
    private int progress;

    /**
     * Menu data slots reach the client as 16-bit values, so each int travels as a low and a high
     * half: fuel 0-1, max fuel 2-3, progress 4-5, max progress 6-7.
     */
    private final ContainerData propertyDelegate = new ContainerData() {
        @Override
        public int get(int index) {
            return switch (index) {
                case 0 -> CopperDistillerBlockEntity.this.fuelTicks & 0xffff;
                case 1 -> (CopperDistillerBlockEntity.this.fuelTicks >> 16) & 0xffff;
                case 2 -> CopperDistillerBlockEntity.this.maxFuelTicks & 0xffff;
                case 3 -> (CopperDistillerBlockEntity.this.maxFuelTicks >> 16) & 0xffff;
                case 4 -> CopperDistillerBlockEntity.this.progress & 0xffff;
                case 5 -> (CopperDistillerBlockEntity.this.progress >> 16) & 0xffff;
                case 6 -> DISTILL_TIME & 0xffff;
                case 7 -> (DISTILL_TIME >> 16) & 0xffff;
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
            // Each half arrives separately, so a set replaces only its own 16 bits. Max progress
            // is the fixed DISTILL_TIME, so its halves are read-only.
            switch (index) {
                case 0 -> CopperDistillerBlockEntity.this.fuelTicks = (CopperDistillerBlockEntity.this.fuelTicks & ~0xffff) | (value & 0xffff);
                case 1 -> CopperDistillerBlockEntity.this.fuelTicks = (CopperDistillerBlockEntity.this.fuelTicks & 0xffff) | ((value & 0xffff) << 16);
                case 2 -> CopperDistillerBlockEntity.this.maxFuelTicks = (CopperDistillerBlockEntity.this.maxFuelTicks & ~0xffff) | (value & 0xffff);
                case 3 -> CopperDistillerBlockEntity.this.maxFuelTicks = (CopperDistillerBlockEntity.this.maxFuelTicks & 0xffff) | ((value & 0xffff) << 16);
                case 4 -> CopperDistillerBlockEntity.this.progress = (CopperDistillerBlockEntity.this.progress & ~0xffff) | (value & 0xffff);
                case 5 -> CopperDistillerBlockEntity.this.progress = (CopperDistillerBlockEntity.this.progress & 0xffff) | ((value & 0xffff) << 16);
            }
        }

        @Override
        public int getCount() {
            // Must match the highest index handled above plus one (0-7).
            return 8;
        }
    };

    public CopperDistillerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.COPPER_DISTILLER, pos, state);
    }

    /**
     * Server-side only. Burning fuel counts down every tick. A new piece is lit only when nothing
     * burns and there is something to distil. While lit with something to distil, progress rises
     * one a tick and a bottle is distilled at DISTILL_TIME; otherwise progress drops to 0.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, CopperDistillerBlockEntity entity) {
        if (level.isClientSide()) return;

        boolean wasBusy = entity.fuelTicks > 0 || entity.progress > 0;
        if (entity.fuelTicks > 0) entity.fuelTicks--;

        boolean canDistil = entity.canDistil();
        ItemStack fuel = entity.items.get(FUEL_SLOT);
        if (entity.fuelTicks <= 0 && canDistil && level.fuelValues().isFuel(fuel)) {
            entity.maxFuelTicks = level.fuelValues().burnDuration(fuel);
            entity.fuelTicks = entity.maxFuelTicks;
            fuel.shrink(1);
        }

        if (entity.fuelTicks > 0 && canDistil) {
            if (++entity.progress >= DISTILL_TIME) {
                entity.distilItem();
                entity.progress = 0;
            }
        } else {
            entity.progress = 0;
        }
        if (wasBusy || entity.fuelTicks > 0) setChanged(level, pos, state);
    }

    /** Wine, beer and spirit bottles can be distilled; vinegar and everything else cannot. */
    public static boolean isDistillable(ItemStack stack) {
        Item item = stack.getItem();
        return item instanceof WineItem || item instanceof BeerItem || item instanceof DistilledSpiritItem;
    }

    private boolean canDistil() { return isDistillable(items.get(INPUT_SLOT)) && items.get(OUTPUT_SLOT).isEmpty(); }

    private void distilItem() {
        if (!canDistil()) return;
        items.set(OUTPUT_SLOT, createDistilledResult(items.get(INPUT_SLOT)));
        items.get(INPUT_SLOT).shrink(1);
        setChanged();
    }

    /**
     * Wine and beer become a first-distill spirit, a first-distill spirit becomes refined, a
     * refined one becomes pure, and a pure one stays pure. Each pass adds 15 points of alcohol,
     * clamped into the new tier's range, and takes 0.20 quality, floored at 0.20. Example: a 12%
     * Apple wine gives a 27% Fruit Spirit, then a 42% Refined Fruit Spirit, then a 60% Pure
     * Neutral Spirit. Stacks without properties use the item's defaults, quality 1.0 and 1 sugar.
     */
    private static ItemStack createDistilledResult(ItemStack input) {
        WineProperties props = input.get(ModDataComponentTypes.WINE_PROPERTIES);
        Item item = input.getItem();
        float alcohol = item instanceof WineItem w ? w.getAlcoholPercentage(input)
                : item instanceof BeerItem b ? b.getAlcoholPercentage(input) : ((DistilledSpiritItem) item).getAlcohol(input);
        // Without a type in the component, the item's default spirit or beer type stands in.
        String type = props != null && props.wineType() != null && !props.wineType().isEmpty() ? props.wineType()
                : item instanceof DistilledSpiritItem sp ? sp.getSpiritType() : item instanceof BeerItem b ? b.getBeerType() : "";
        // As in the spirit tooltip, either the flag or a "Nether" type name makes it nether.
        boolean nether = (props != null && props.isNetherBrewed()) || type.contains("Nether");

        // Tier 0 = first distill, 1 = refined, 2 = pure.
        int tier = !(item instanceof DistilledSpiritItem) ? 0 : type.contains("Pure") || type.contains("Refined") ? 2 : 1;
        String result;
        if (item instanceof BeerItem) result = nether ? "Nether Grain Spirit" : "Grain Spirit";
        else if (item instanceof WineItem) result = nether ? "Nether Spirit" : "Fruit Spirit";
        else if (type.contains("Pure")) result = type;
        else if (type.contains("Refined")) result = nether ? "Nether Pure Spirit" : "Pure Neutral Spirit";
        else result = nether ? "Nether Refined Spirit" : "Refined " + type;

        float[] range = (nether ? NETHER_ABV : ABV)[tier];
        float newAlcohol = Math.max(range[0], Math.min(range[1], alcohol + 15.0f));
        float quality = Math.max(0.2f, (props != null ? props.quality() : 1.0f) - 0.2f);
        int sugar = props != null ? props.sugarCount() : 1;

        ItemStack spirit = new ItemStack(ModItems.SPIRIT);
        // Age restarts at 0, unaged, and the bottle is marked distilled.
        spirit.set(ModDataComponentTypes.WINE_PROPERTIES, new WineProperties(result, newAlcohol, quality, nether, sugar, 0, false, true));
        return spirit;
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        ContainerHelper.saveAllItems(output, items);
        output.putInt("FuelTicks", fuelTicks);
        output.putInt("MaxFuelTicks", maxFuelTicks);
        output.putInt("Progress", progress);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Cleared first so slots absent from the saved data end up empty.
        items.clear();
        ContainerHelper.loadAllItems(input, items);
        fuelTicks = input.getIntOr("FuelTicks", 0);
        maxFuelTicks = input.getIntOr("MaxFuelTicks", 0);
        progress = input.getIntOr("Progress", 0);
    }

    @Override public int getContainerSize() { return items.size(); }

    @Override public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }

    @Override public ItemStack getItem(int slot) { return items.get(slot); }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack result = ContainerHelper.removeItem(items, slot, amount);
        if (!result.isEmpty()) setChanged();
        return result;
    }

    @Override public ItemStack removeItemNoUpdate(int slot) { return ContainerHelper.takeItem(items, slot); }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // As in a furnace, a different input bottle restarts the cycle.
        if (slot == INPUT_SLOT && !ItemStack.isSameItemSameComponents(stack, items.get(INPUT_SLOT))) progress = 0;
        items.set(slot, stack);
        if (stack.getCount() > getMaxStackSize()) stack.setCount(getMaxStackSize());
        setChanged();
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        if (slot == INPUT_SLOT) return isDistillable(stack);
        if (slot == FUEL_SLOT) return level != null && level.fuelValues().isFuel(stack);
        // Nothing can be inserted into the output, by players or automation.
        return false;
    }

    @Override public boolean stillValid(Player player) { return Container.stillValidBlockEntity(this, player); }

    @Override public void clearContent() { items.clear(); }

    @Override
    public int[] getSlotsForFace(Direction side) {
        // Furnace rule: top feeds the input, bottom drains the output, sides feed fuel.
        if (side == Direction.UP) return new int[]{INPUT_SLOT};
        if (side == Direction.DOWN) return new int[]{OUTPUT_SLOT};
        return new int[]{FUEL_SLOT};
    }

    @Override public boolean canPlaceItemThroughFace(int slot, ItemStack stack, @Nullable Direction side) { return canPlaceItem(slot, stack); }

    @Override public boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction side) { return slot == OUTPUT_SLOT; }

    @Override public Component getDisplayName() { return Component.translatable("block.craftoholic.copper_distiller"); }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int syncId, Inventory playerInventory, Player player) {
        // The menu shares the live ContainerData, so the screen tracks fuel and progress.
        return new CopperDistillerScreenHandler(syncId, playerInventory, this, propertyDelegate);
    }
}
