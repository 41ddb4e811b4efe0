/*
 * Runs a server-side brewing machine that turns stored water, a fruit or grain, optional sugar,
 * yeast, optional hops and a glass bottle into one wine or beer item per finished run. Each tick,
 * tick moves water buckets into waterLevel, asks canFerment whether a run can go on, advances
 * progress and mirrors it into the block's FERMENTING, STAGE and COLOR properties. When progress
 * reaches maxProgress, fermentItem builds the drink through createBrewedResult and then shrinks
 * the inputs. The seven-slot item list and the counters are shared with the menu through
 * propertyDelegate. canFerment also rewrites maxProgress, so it must run before progress is
 * compared with it.
 */
package com.cyleren.craftoholic.block.entity;

import com.cyleren.craftoholic.block.FermentationBarrelBlock;
import com.cyleren.craftoholic.component.ModDataComponentTypes;
import com.cyleren.craftoholic.component.WineProperties;
import com.cyleren.craftoholic.inventory.FermentationBarrelScreenHandler;
import com.cyleren.craftoholic.item.ModItems;
import com.cyleren.craftoholic.item.ModTags;

import java.util.Random;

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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

public class FermentationBarrelBlockEntity extends BlockEntity implements WorldlyContainer, MenuProvider {


    /**
     * Indices into items; HOPS_SLOT and BOTTLE_SLOT below are 5 and 6, so the list size of 7
     * covers every slot constant.
     */
    public static final int                               WATER_SLOT  = 0;
    public static final int                               FRUIT_SLOT  = 1;
    public static final int                               SUGAR_SLOT  = 2;
    public static final int                               YEAST_SLOT  = 3;
    public static final int                               OUTPUT_SLOT = 4;

    private final NonNullList<ItemStack>                  items = NonNullList.withSize(7, ItemStack.EMPTY);
    private int                                           progress;
    /**
     * canFerment overwrites this with 600 for beer or 1200 for wine once its checks get that far,
     * so the starting value matters only until then.
     */
    private int                                           maxProgress = 1200;
    /**
     * Counts stored buckets of water: each water bucket adds 1 up to maxWaterLevel, and each
     * finished brew uses 1.
     */
    private int                                           waterLevel = 0;
    private int                                           maxWaterLevel = 4;

    public static final int                               HOPS_SLOT = 5;
    public static final int                               BOTTLE_SLOT = 6;


    /**
     * Each 32-bit counter is split into a low and a high 16-bit half, so each synced value carries
     * at most 16 bits; for example, progress 70000 is sent as index 0 = 4464 and index 1 = 1.
     * Indices 4 and 5 carry the water level and its maximum whole.
     */
    private final ContainerData propertyDelegate = new ContainerData() {
        @Override
        public int get(int index) {
            return switch (index) {
                case 0 -> FermentationBarrelBlockEntity.this.progress & 0xffff;
                case 1 -> (FermentationBarrelBlockEntity.this.progress >> 16) & 0xffff;
                case 2 -> FermentationBarrelBlockEntity.this.maxProgress & 0xffff;
                case 3 -> (FermentationBarrelBlockEntity.this.maxProgress >> 16) & 0xffff;
                case 4 -> FermentationBarrelBlockEntity.this.waterLevel;
                case 5 -> FermentationBarrelBlockEntity.this.maxWaterLevel;
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
            switch (index) {
                // Keeps the other half and replaces only this one, so the full value is rebuilt
                // once both halves have arrived, in either order.
                case 0 -> FermentationBarrelBlockEntity.this.progress = (FermentationBarrelBlockEntity.this.progress & ~0xffff) | (value & 0xffff);
                case 1 -> FermentationBarrelBlockEntity.this.progress = (FermentationBarrelBlockEntity.this.progress & 0xffff) | ((value & 0xffff) << 16);
                case 2 -> FermentationBarrelBlockEntity.this.maxProgress = (FermentationBarrelBlockEntity.this.maxProgress & ~0xffff) | (value & 0xffff);
                case 3 -> FermentationBarrelBlockEntity.this.maxProgress = (FermentationBarrelBlockEntity.this.maxProgress & 0xffff) | ((value & 0xffff) << 16);
                case 4 -> FermentationBarrelBlockEntity.this.waterLevel = value;
                case 5 -> FermentationBarrelBlockEntity.this.maxWaterLevel = value;
            }
        }

        @Override
        public int getCount() {
            // Six values, matching cases 0 to 5 in get and set.
            return 6;
        }
    };

    public FermentationBarrelBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FERMENTATION_BARREL, pos, state);
    }

    /**
     * Picks the COLOR block property: 1 to 5 by wine fruit (1 also for any other accepted fruit),
     * 6 for beer and 7 for nether-yeast beer. Value 0 is left for the idle block, which tick sets
     * when nothing ferments.
     */
    private static int getColorIndex(FermentationBarrelBlockEntity entity) {
        if (!isBeerRecipe(entity)) {
            ItemStack fruit = entity.items.get(FRUIT_SLOT);
            if (fruit.is(Items.APPLE)) return 1;
            if (fruit.is(Items.SWEET_BERRIES)) return 2;
            if (fruit.is(Items.GLOW_BERRIES)) return 3;
            if (fruit.is(Items.MELON_SLICE)) return 4;
            if (fruit.is(Items.CHORUS_FRUIT)) return 5;
            return 1;
        } else {
            if (entity.items.get(YEAST_SLOT).is(ModItems.NETHER_YEAST)) return 7; // Nether Stout
            return 6;
        }
    }

    public static void tick(Level world, BlockPos pos, BlockState state, FermentationBarrelBlockEntity blockEntity) {
        if (world.isClientSide()) return;

        boolean dirty = false;

        ItemStack waterSlotStack = blockEntity.items.get(WATER_SLOT);
        // Only one bucket is emptied per tick, and only while below the maximum, so a full barrel
        // leaves the water bucket in its slot.
        if (waterSlotStack.is(Items.WATER_BUCKET) && blockEntity.waterLevel < blockEntity.maxWaterLevel) {
            blockEntity.waterLevel++;
            blockEntity.items.set(WATER_SLOT, new ItemStack(Items.BUCKET));
            dirty = true;
        }

        // A false result resets any partial progress below, so taking out an ingredient mid-run
        // loses the run.
        if (canFerment(blockEntity)) {
            blockEntity.progress++;

            // Maps the share of progress done to stage 1 to 4; for example, with maxProgress 600,
            // progress 150 gives 0.25 × 4 + 1 = 2, and progress 600 gives 5, which the next line
            // caps to 4.
            int stage = Math.max(1, (int)(((float) blockEntity.progress / blockEntity.maxProgress) * 4) + 1);
            stage = Math.min(stage, 4);

            int colorIndex = getColorIndex(blockEntity);

            // The block is rewritten only when a property changes, so clients are not sent an
            // update every tick. UPDATE_ALL notifies neighbours and sends the change to clients.
            if (!state.getValue(FermentationBarrelBlock.FERMENTING) ||
                state.getValue(FermentationBarrelBlock.STAGE) != stage ||
                state.getValue(FermentationBarrelBlock.COLOR) != colorIndex) {
                world.setBlock(pos, state
                    .setValue(FermentationBarrelBlock.FERMENTING, true)
                    .setValue(FermentationBarrelBlock.STAGE, stage)
                    .setValue(FermentationBarrelBlock.COLOR, colorIndex), Block.UPDATE_ALL);
            }

            // progress is reset even if fermentItem returns without brewing, for example when it
            // finds the recipe no longer valid.
            if (blockEntity.progress >= blockEntity.maxProgress) {
                blockEntity.fermentItem();
                blockEntity.progress = 0;
            }
            dirty = true;
        } else {
            if (blockEntity.progress > 0) {
                blockEntity.progress = 0;
                dirty = true;
            }
            // The block is rewritten to idle only when a property still shows fermenting, so an
            // idle barrel causes no updates.
            if (state.getValue(FermentationBarrelBlock.FERMENTING) ||
                state.getValue(FermentationBarrelBlock.STAGE) != 0 ||
                state.getValue(FermentationBarrelBlock.COLOR) != 0) {
                world.setBlock(pos, state
                    .setValue(FermentationBarrelBlock.FERMENTING, false)
                    .setValue(FermentationBarrelBlock.STAGE, 0)
                    .setValue(FermentationBarrelBlock.COLOR, 0), Block.UPDATE_ALL);
            }
        }
        // Marks the entity for saving only when slots or counters changed this tick.
        if (dirty) {
            setChanged(world, pos, state);
        }
    }

    private static boolean isHopsItem(ItemStack stack) {
        return stack.is(Items.FERN) || stack.is(Items.LARGE_FERN);
    }

    private static boolean isNetherHopsItem(ItemStack stack) {
        return stack.is(Items.NETHER_SPROUTS) || stack.is(Items.TWISTING_VINES) || stack.is(Items.WEEPING_VINES);
    }

    /**
     * Beer needs wheat or a GRAINS item, plus hops that match the yeast: nether yeast needs nether
     * sprouts or vines, and plain yeast needs fern or large fern. A mismatched pair returns false
     * and falls to the wine path, where grain yields no wine, so nothing ferments.
     */
    private static boolean isBeerRecipe(FermentationBarrelBlockEntity entity) {
        ItemStack fruit = entity.items.get(FRUIT_SLOT);
        if (!fruit.is(Items.WHEAT) && !fruit.is(ModTags.GRAINS)) {
            return false;
        }
        ItemStack hopsStack = entity.items.get(HOPS_SLOT);
        ItemStack yeastStack = entity.items.get(YEAST_SLOT);
        if (yeastStack.is(ModItems.NETHER_YEAST)) {
            return isNetherHopsItem(hopsStack);
        }
        if (yeastStack.is(ModItems.YEAST)) {
            return isHopsItem(hopsStack);
        }
        return false;
    }

    /**
     * Chooses by yeast alone, so it is only meaningful after isBeerRecipe has returned true.
     */
    private static Item getBeerForRecipe(FermentationBarrelBlockEntity entity) {
        if (entity.items.get(YEAST_SLOT).is(ModItems.NETHER_YEAST)) {
            return ModItems.NETHER_STOUT;
        }
        return ModItems.WHEAT_BEER;
    }

    /**
     * Sugar is optional and is never checked here. The output slot must be empty, so a finished
     * drink has to be taken out before the next run starts.
     */
    private static boolean canFerment(FermentationBarrelBlockEntity entity) {
        if (entity.waterLevel < 1) return false;

        boolean isBeer = isBeerRecipe(entity);
        Item resultItem = isBeer ? getBeerForRecipe(entity) : getWineForFruit(entity.items.get(FRUIT_SLOT));
        if (resultItem == null) return false;

        ItemStack yeastStack = entity.items.get(YEAST_SLOT);
        if (!yeastStack.is(ModItems.YEAST) && !yeastStack.is(ModItems.NETHER_YEAST)) return false;

        ItemStack bottleStack = entity.items.get(BOTTLE_SLOT);
        if (!bottleStack.is(Items.GLASS_BOTTLE)) return false;

        // A leftover hops item blocks wine, because fermentItem would otherwise ignore it.
        if (!isBeer && !entity.items.get(HOPS_SLOT).isEmpty()) return false; // Wine doesn't use hops

        entity.maxProgress = isBeer ? 600 : 1200;

        ItemStack outputStack = entity.items.get(OUTPUT_SLOT);
        return outputStack.isEmpty();
    }

    /**
     * The result is built before any input shrinks, because createBrewedResult reads the current
     * stack counts.
     */
    private void fermentItem() {
        if (!canFerment(this)) return;

        boolean isBeer = isBeerRecipe(this);
        Item resultBrew = isBeer ? getBeerForRecipe(this) : getWineForFruit(items.get(FRUIT_SLOT));

        ItemStack brewedStack = createBrewedResult(this, resultBrew);

        ItemStack outputStack = items.get(OUTPUT_SLOT);
        if (outputStack.isEmpty()) {
            items.set(OUTPUT_SLOT, brewedStack);
        } else return;

        items.get(FRUIT_SLOT).shrink(1);
        if (isBeer) items.get(HOPS_SLOT).shrink(1);
        if (!items.get(SUGAR_SLOT).isEmpty()) items.get(SUGAR_SLOT).shrink(1);
        items.get(YEAST_SLOT).shrink(1);
        items.get(BOTTLE_SLOT).shrink(1);
        // One water level is used per brew, so a full barrel of 4 makes at most 4 drinks before
        // needing refills.
        waterLevel--;

        setChanged(level, this.getBlockPos(), this.getBlockState());
    }

    /**
     * Quality and strength come from the whole stack counts in the slots, not from the single
     * items used. For example, wine from 8 apples and 2 sugar gives raw quality 8 / 2 = 4, capped
     * to 3.0. Alcohol starts at 8.5 + 2 × 1.4 = 11.3 and is multiplied by min(1.2, 0.5 + 1.5) =
     * 1.2, giving 13.56. That stays under the 14 to 18 cap.
     */
    private static ItemStack createBrewedResult(FermentationBarrelBlockEntity entity, Item resultBrew) {
        ItemStack fruitStack = entity.items.get(FRUIT_SLOT);
        ItemStack sugarStack = entity.items.get(SUGAR_SLOT);
        ItemStack hopsStack = entity.items.get(HOPS_SLOT);
        ItemStack yeastStack = entity.items.get(YEAST_SLOT);

        boolean isNetherBrewed = yeastStack.is(ModItems.NETHER_YEAST);
        boolean isBeer = isBeerRecipe(entity);

        int fruitCount = fruitStack.getCount();
        // An empty sugar slot counts as one sugar, in quality, in alcohol and in the stored sugar
        // value alike.
        int sugarCount = sugarStack.isEmpty() ? 1 : sugarStack.getCount();
        int hopsCount = hopsStack.isEmpty() ? 0 : hopsStack.getCount();
        int totalIng = fruitCount + hopsCount;

        float rawQuality = (float) totalIng / Math.max(1, sugarCount);
        float quality = Math.max(0.2f, Math.min(3.0f, rawQuality));

        float baseAlcohol = isBeer ? (isNetherBrewed ? 8.0f : 5.5f) : 8.5f;
        float rawAlcohol = baseAlcohol + (sugarCount * (isBeer ? 1.0f : 1.4f));

        // The multiplier runs from 0.6 at the lowest quality of 0.2 up to its 1.2 limit from
        // quality 1.4 upward.
        float alcoholContent = rawAlcohol * Math.min(1.2f, 0.5f + (quality * 0.5f));
        if (isNetherBrewed) alcoholContent *= 1.3f;

        // java.util.Random with a fixed seed gives a repeatable sequence, so the same barrel
        // position and the same stack counts always give the same alcohol cap.
        long seed = entity.getBlockPos().asLong() ^ (fruitCount * 31L) ^ (sugarCount * 117L) ^ (hopsCount * 997L);
        Random rand = new Random(seed);

        // Caps nether brews at 20 to 24 and others at 14 to 18, with a floor of 2 for every brew.
        float maxAbvCap = isNetherBrewed ? 20.0f + (rand.nextFloat() * 4.0f) : 14.0f + (rand.nextFloat() * 4.0f);
        alcoholContent = Math.max(2.0f, Math.min(maxAbvCap, alcoholContent));

        String brewType = isBeer ? (isNetherBrewed ? "Nether Stout" : "Wheat Beer") : getWineTypeString(fruitStack);

        ItemStack resultStack = new ItemStack(resultBrew, 1);
        resultStack.set(ModDataComponentTypes.WINE_PROPERTIES, new WineProperties(brewType, alcoholContent, quality, isNetherBrewed, sugarCount));

        return resultStack;
    }

    /**
     * Listed fruits get fixed English names; any other fruit uses its hover name, which follows
     * the player's language and any renaming.
     */
    private static String getWineTypeString(ItemStack fruitStack) {
        if (fruitStack.is(Items.APPLE)) return "Apple";
        if (fruitStack.is(Items.SWEET_BERRIES)) return "Sweet Berries";
        if (fruitStack.is(Items.GLOW_BERRIES)) return "Glow Berries";
        if (fruitStack.is(Items.MELON_SLICE)) return "Melon Slice";
        if (fruitStack.is(Items.CHORUS_FRUIT)) return "Chorus Fruit";
        return fruitStack.getHoverName().getString();
    }

    /**
     * Returns WINE for any tagged or listed fruit; null tells canFerment and fermentItem that the
     * slot holds no wine ingredient.
     */
    private static Item getWineForFruit(ItemStack fruitStack) {
        if (fruitStack.is(ModTags.FRUITS) || fruitStack.is(ModTags.COMMON_FRUITS) ||
                fruitStack.is(Items.APPLE) ||
                fruitStack.is(Items.SWEET_BERRIES) ||
                fruitStack.is(Items.GLOW_BERRIES) ||
                fruitStack.is(Items.MELON_SLICE) ||
                fruitStack.is(Items.CHORUS_FRUIT)
        ) {
            return ModItems.WINE;
        }

        return null;
    }

    /**
     * maxWaterLevel is not stored, so after loading it keeps its field default.
     */
    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        ContainerHelper.saveAllItems(output, items);
        output.putInt("Progress", progress);
        output.putInt("MaxProgress", maxProgress);
        output.putInt("WaterLevel", waterLevel);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Cleared first so that slots absent from the saved data end up empty rather than keeping
        // old stacks.
        items.clear();
        ContainerHelper.loadAllItems(input, items);
        progress = input.getIntOr("Progress", 0);
        // A missing MaxProgress falls back to 240000 until the next canFerment call that reaches
        // its maxProgress line replaces it.
        maxProgress = input.getIntOr("MaxProgress", 240000);
        waterLevel = input.getIntOr("WaterLevel", 0);
    }



    public int getContainerSize() {
        return items.size();
    }

    public boolean isEmpty() {
        for (ItemStack stack : items) {
            if (!stack.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    public ItemStack removeItem(int slot, int amount) {
        ItemStack result = ContainerHelper.removeItem(items, slot, amount);
        // Only marks the entity changed when something was actually removed.
        if (!result.isEmpty()) setChanged();
        return result;
    }

    public ItemStack removeItemNoUpdate(int slot) {
        return ContainerHelper.takeItem(items, slot);
    }

    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        // The stack is stored first and then trimmed in place to the container's maximum stack
        // size.
        if (stack.getCount() > getMaxStackSize()) stack.setCount(getMaxStackSize());
        setChanged();
    }

    /**
     * Used both for hoppers, through canPlaceItemThroughFace, and for slot checks. The output slot
     * accepts nothing, and each input slot accepts only its own ingredients; the fruit slot
     * accepts grain as well.
     */
    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        if (slot == OUTPUT_SLOT) return false;
        if (slot == WATER_SLOT) return stack.is(Items.WATER_BUCKET);
        if (slot == BOTTLE_SLOT) return stack.is(Items.GLASS_BOTTLE);
        if (slot == FRUIT_SLOT) return stack.is(Items.APPLE) ||
                stack.is(Items.SWEET_BERRIES) ||
                stack.is(Items.GLOW_BERRIES) ||
                stack.is(Items.MELON_SLICE) ||
                stack.is(Items.CHORUS_FRUIT) ||
                stack.is(Items.WHEAT) || stack.is(ModTags.GRAINS) || getWineForFruit(stack) != null;
        if (slot == SUGAR_SLOT) return stack.is(Items.SUGAR);
        if (slot == YEAST_SLOT) return stack.is(ModItems.YEAST) || stack.is(ModItems.NETHER_YEAST);
        if (slot == HOPS_SLOT) return stack.is(Items.FERN) || stack.is(Items.LARGE_FERN) ||
                stack.is(Items.NETHER_SPROUTS) || stack.is(Items.TWISTING_VINES) || stack.is(Items.WEEPING_VINES);

        return true;
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        items.clear();
    }

    @Override
    public int[] getSlotsForFace(Direction side) {
        // Bottom faces reach only the output and top faces only the inputs; side faces reach every
        // slot.
        if (side == Direction.DOWN) return new int[]{OUTPUT_SLOT};
        if (side == Direction.UP) return new int[]{WATER_SLOT, FRUIT_SLOT, SUGAR_SLOT, YEAST_SLOT, HOPS_SLOT, BOTTLE_SLOT};
        return new int[]{WATER_SLOT, FRUIT_SLOT, SUGAR_SLOT, YEAST_SLOT, OUTPUT_SLOT, HOPS_SLOT, BOTTLE_SLOT};
    }

    @Override
    public boolean canPlaceItemThroughFace(int slot, ItemStack stack, @Nullable Direction side) {
        // The face is ignored, so placement follows the same rules from every face that exposes
        // the slot.
        return canPlaceItem(slot, stack);
    }

    @Override
    public boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction side) {
        // Only the output can be pulled out, and only through the bottom or sides, since the top
        // does not list it.
        return slot == OUTPUT_SLOT;
    }

    @Override public Component getDisplayName() { return Component.translatable("block.craftoholic.fermentation_barrel"); }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int syncId, Inventory playerInventory, Player player) {
        // Passing propertyDelegate lets the menu read and write the live counters of this entity.
        return new FermentationBarrelScreenHandler(syncId, playerInventory, this, propertyDelegate);
    }
}
