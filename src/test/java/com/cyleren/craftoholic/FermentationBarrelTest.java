/*
 * Checks the fermentation barrel. Sneaking with an airlock turns a vanilla barrel into one, and
 * the barrel brews wine or beer from the inputs in its menu slots. The tests show the slot roles:
 * 0 water bucket, 1 fruit or grain, 2 sugar, 3 yeast, 4 output, 5 hops (fern here) and 6 empty
 * bottles. They also cover the block state properties that show brewing, hopper access per face,
 * save and load, and shift-click routing. Every test gets a new level with the barrel already open
 * in the player's menu through the instance fields.
 */
package com.cyleren.craftoholic;

import static com.cyleren.craftoholic.block.FermentationBarrelBlock.*;
import static com.cyleren.craftoholic.component.ModDataComponentTypes.WINE_PROPERTIES;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cyleren.craftoholic.block.ModBlocks;
import com.cyleren.craftoholic.block.entity.FermentationBarrelBlockEntity;
import com.cyleren.craftoholic.component.WineProperties;
import com.cyleren.craftoholic.inventory.FermentationBarrelScreenHandler;
import com.cyleren.craftoholic.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class FermentationBarrelTest {
    private final ServerLevel level = new ServerLevel();
    private final BlockPos pos = new BlockPos(1, 2, 3);
    /**
     * Field initialisers run per test, so each test starts with a fresh barrel at pos and its menu
     * open.
     */
    private final Player player = TestSupport.openMachine(level, pos, ModBlocks.FERMENTATION_BARREL);
    private final FermentationBarrelScreenHandler menu = (FermentationBarrelScreenHandler) player.containerMenu;
    private final FermentationBarrelBlockEntity be = (FermentationBarrelBlockEntity) level.getBlockEntity(pos);
    /**
     * Idle barrels are expected to read as this default state, as checked after the airlock
     * conversion and after brewing ends.
     */
    private final BlockState idle = ModBlocks.FERMENTATION_BARREL.defaultBlockState();

    private void tick(int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    private void put(int slot, ItemStack stack) {
        // safeInsert returns the leftover, so an empty result means the slot took the whole stack.
        assertTrue(menu.getSlot(slot).safeInsert(stack).isEmpty());
    }

    /**
     * Uses the held item on the top face of the block at the given position, the way a right-click
     * would.
     */
    private InteractionResult airlock(Player p, BlockPos at) {
        return p.getItemInHand(MAIN_HAND).useOn(new UseOnContext(p, MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, at, false)));
    }

    @Test
    void sneakingAirlockSealsVanillaBarrelAndDropsItsItems() {
        BlockPos barrel = new BlockPos(5, 0, 0);
        level.setBlockAndUpdate(barrel, Blocks.BARREL.defaultBlockState());
        ((Container) level.getBlockEntity(barrel)).setItem(4, new ItemStack(APPLE, 5));
        player.setItemInHand(MAIN_HAND, new ItemStack(ModItems.AIRLOCK, 2));
        // Without sneaking the airlock passes and the vanilla barrel stays.
        assertEquals(InteractionResult.PASS, airlock(player, barrel));
        assertTrue(level.getBlockState(barrel).is(Blocks.BARREL));
        player.setShiftKeyDown(true);
        // Sneaking converts it to an idle fermentation barrel and uses one airlock. The five
        // apples from the vanilla barrel are dropped as one stack.
        assertEquals(InteractionResult.SUCCESS, airlock(player, barrel));
        assertEquals(idle, level.getBlockState(barrel));
        assertEquals(1, level.droppedItems.size());
        assertTrue(level.droppedItems.get(0).is(APPLE) && level.droppedItems.get(0).getCount() == 5);
        assertEquals(1, player.getItemInHand(MAIN_HAND).getCount());
        BlockPos other = new BlockPos(6, 0, 0);
        level.setBlockAndUpdate(other, Blocks.BARREL.defaultBlockState());
        // In creative the conversion still works, but the airlock count stays at 1.
        player.setCreative(true);
        assertEquals(InteractionResult.SUCCESS, airlock(player, other));
        assertTrue(level.getBlockState(other).is(ModBlocks.FERMENTATION_BARREL));
        assertEquals(1, player.getItemInHand(MAIN_HAND).getCount());
    }

    @Test
    void brewsOneAppleWineThroughTheMenu() {
        put(0, new ItemStack(WATER_BUCKET));
        put(1, new ItemStack(APPLE, 2));
        put(2, new ItemStack(SUGAR, 4));
        put(3, new ItemStack(ModItems.YEAST, 2));
        put(6, new ItemStack(GLASS_BOTTLE, 2));
        // The first tick empties the water bucket into the tank and starts brewing. The block
        // state then shows fermenting, stage 1 and colour 1.
        tick(1);
        assertTrue(menu.getSlot(0).getItem().is(BUCKET));
        assertEquals(1, menu.getWaterLevel());
        assertEquals(1, menu.getProgress());
        var s = level.getBlockState(pos);
        assertTrue(s.getValue(FERMENTING));
        assertEquals(1, s.getValue(STAGE));
        assertEquals(1, s.getValue(COLOR));
        // Shift-clicking the empty bucket out frees slot 0, so a second water bucket can fill the
        // tank to 2.
        menu.quickMoveStack(player, 0);
        put(0, new ItemStack(WATER_BUCKET));
        tick(599);
        assertEquals(2, menu.getWaterLevel());
        // After 600 ticks, half the run, the stage shown is 3.
        assertEquals(3, level.getBlockState(pos).getValue(STAGE));
        // At 1199 ticks there is no wine yet, and the 1200th tick produces it.
        tick(599);
        assertTrue(menu.getSlot(4).getItem().isEmpty());
        tick(1);
        assertTrue(menu.getSlot(4).getItem().is(ModItems.WINE));
        WineProperties p = menu.getSlot(4).getItem().get(WINE_PROPERTIES);
        // The wine records Apple, quality 0.5, no nether flag and sugar count 4. Its alcohol is
        // 14.1 × 0.75 = 10.575.
        assertEquals(new WineProperties("Apple", p.alcoholContent(), 0.5f, false, 4), p);
        assertEquals(14.1f * 0.75f, p.alcoholContent(), 1e-4f);
        // One batch uses one of each input: apples 2 to 1, sugar 4 to 3, yeast 2 to 1, bottles 2
        // to 1, and one unit of water.
        for (int[] left : new int[][]{{1, 1}, {2, 3}, {3, 1}, {6, 1}}) {
            assertEquals(left[1], menu.getSlot(left[0]).getItem().getCount());
        }
        assertEquals(1, menu.getWaterLevel());
        // One tick after finishing, the block state returns to idle.
        tick(1);
        assertEquals(idle, level.getBlockState(pos));
        // Shift-clicking the output sends the wine to player inventory slot 8.
        assertTrue(menu.quickMoveStack(player, 4).is(ModItems.WINE));
        assertTrue(menu.getSlot(4).getItem().isEmpty());
        assertTrue(player.getInventory().getItem(8).is(ModItems.WINE));
    }

    @Test
    void beerNeedsMatchingYeastAndHopsAndRestartsWhenAnInputGoes() {
        put(0, new ItemStack(WATER_BUCKET));
        put(1, new ItemStack(WHEAT));
        put(5, new ItemStack(FERN));
        put(3, new ItemStack(ModItems.NETHER_YEAST));
        put(6, new ItemStack(GLASS_BOTTLE));
        // With nether yeast the wheat and fern do not start brewing, so there is no progress and
        // the state stays idle.
        tick(5);
        assertEquals(0, menu.getProgress());
        assertEquals(idle, level.getBlockState(pos));
        menu.getSlot(3).remove(1);
        put(3, new ItemStack(ModItems.YEAST));
        // With normal yeast, beer progress is 100 of 600 after 100 ticks, with colour 6.
        tick(100);
        assertEquals(100, menu.getProgress());
        assertEquals(600, menu.getMaxProgress());
        assertEquals(6, level.getBlockState(pos).getValue(COLOR));
        // Taking out the fern resets progress to 0 on the next tick.
        ItemStack fern = menu.getSlot(5).remove(1);
        tick(1);
        assertEquals(0, menu.getProgress());
        put(5, fern);
        // Once the fern is back, brewing restarts from zero. The first 599 ticks give nothing and
        // the 600th gives Wheat Beer, consuming the wheat and the fern.
        tick(599);
        assertTrue(menu.getSlot(4).getItem().isEmpty());
        tick(1);
        ItemStack beer = menu.getSlot(4).getItem();
        assertTrue(beer.is(ModItems.WHEAT_BEER));
        assertEquals("Wheat Beer", beer.get(WINE_PROPERTIES).wineType());
        assertTrue(menu.getSlot(1).getItem().isEmpty() && menu.getSlot(5).getItem().isEmpty());
    }

    @Test
    void hopperFacesExposeInputsOnTopAndOnlyTheOutputBelow() {
        // The bottom face exposes only output slot 4 and the top face every input but not the
        // output. Side faces expose all seven slots.
        assertArrayEquals(new int[]{4}, be.getSlotsForFace(Direction.DOWN));
        assertArrayEquals(new int[]{0, 1, 2, 3, 5, 6}, be.getSlotsForFace(Direction.UP));
        assertArrayEquals(new int[]{0, 1, 2, 3, 4, 5, 6}, be.getSlotsForFace(Direction.NORTH));
        for (int slot = 0; slot < 7; slot++) {
            // Items can be pulled through the bottom only from slot 4.
            assertEquals(slot == 4, be.canTakeItemThroughFace(slot, ItemStack.EMPTY, Direction.DOWN));
        }
        assertTrue(be.canPlaceItemThroughFace(0, new ItemStack(WATER_BUCKET), Direction.UP));
        // Slot 0 takes a water bucket through the top but refuses an empty bucket.
        assertFalse(be.canPlaceItemThroughFace(0, new ItemStack(BUCKET), Direction.UP));
        assertTrue(be.canPlaceItemThroughFace(5, new ItemStack(WEEPING_VINES), Direction.UP));
        // Wine cannot be inserted into the output slot, even from a side face that lists it.
        assertFalse(be.canPlaceItemThroughFace(4, ModItems.createWine("Apple", 8.5f, false), Direction.NORTH));
    }

    @Test
    void saveAndLoadKeepItemsProgressAndWater() {
        put(0, new ItemStack(WATER_BUCKET));
        put(1, new ItemStack(APPLE, 3));
        put(3, new ItemStack(ModItems.YEAST));
        put(6, new ItemStack(GLASS_BOTTLE));
        // Ten ticks give progress 10 and move the water into the tank, leaving a bucket in slot 0.
        tick(10);
        ItemStack wine = ModItems.createWine("Melon Slice", 7.0f, true);
        // The output slot is set directly on the block entity, so the save covers a wine with the
        // nether flag.
        be.setItem(4, wine);
        var loaded = new FermentationBarrelBlockEntity(pos, level.getBlockState(pos));
        // A separate block entity at the same position is loaded from the save, so it shares
        // nothing with the original.
        loaded.loadWithComponents(new ValueInput(be.saveWithoutMetadata()));
        // A menu built from the loaded entity reads progress and water level from it.
        var m = (FermentationBarrelScreenHandler) loaded.createMenu(9, player.getInventory(), player);
        assertEquals(10, m.getProgress());
        assertEquals(1, m.getWaterLevel());
        assertEquals(3, loaded.getItem(1).getCount());
        assertTrue(loaded.getItem(0).is(BUCKET) && loaded.getItem(6).is(GLASS_BOTTLE));
        assertEquals(wine.get(WINE_PROPERTIES), loaded.getItem(4).get(WINE_PROPERTIES));
    }

    @Test
    void shiftClickRoutesEachInputToItsSlot() {
        ItemStack[] in = {new ItemStack(WATER_BUCKET), new ItemStack(APPLE, 3), new ItemStack(SUGAR, 2),
                new ItemStack(ModItems.YEAST), null, new ItemStack(FERN), new ItemStack(GLASS_BOTTLE, 5)};
        // Output slot 4 is skipped, matching the null in the inputs array.
        for (int slot : new int[]{0, 1, 2, 3, 5, 6}) {
            player.getInventory().setItem(9 + slot, in[slot].copy());
            // Menu slot 7 plus n is expected to match player inventory slot 9 plus n. Each
            // shift-click moves that inventory stack whole into barrel slot n.
            menu.quickMoveStack(player, 7 + slot);
            ItemStack moved = menu.getSlot(slot).getItem();
            assertTrue(moved.is(in[slot].getItem()) && moved.getCount() == in[slot].getCount());
            assertTrue(player.getInventory().getItem(9 + slot).isEmpty());
        }
    }
}
