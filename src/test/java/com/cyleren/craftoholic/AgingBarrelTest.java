/*
 * Checks the aging barrel through its menu. Fresh wines in the barrel slots gain one year of age
 * per 1200 ticks, which changes their quality and strength, until they are marked aged. One test
 * shows that removing a bottle stops aging for the rest and blocks its return. Another shows that
 * each slot holds one bottle and shift-click fills the next free one, and the last that saving and
 * loading keeps contents and progress. Each test builds its own ServerLevel, opens the barrel with
 * TestSupport.openMachine and moves time only by ticking that level.
 */
package com.cyleren.craftoholic;

import static org.junit.jupiter.api.Assertions.*;

import com.cyleren.craftoholic.block.ModBlocks;
import com.cyleren.craftoholic.block.entity.AgingBarrelBlockEntity;
import com.cyleren.craftoholic.component.ModDataComponentTypes;
import com.cyleren.craftoholic.component.WineProperties;
import com.cyleren.craftoholic.inventory.AgingBarrelScreenHandler;
import com.cyleren.craftoholic.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;

import org.junit.jupiter.api.Test;

class AgingBarrelTest {
    private final ServerLevel level = new ServerLevel();
    private final BlockPos pos = new BlockPos(0, 64, 0);

    private static WineProperties props(ItemStack stack) { return stack.get(ModDataComponentTypes.WINE_PROPERTIES); }

    /**
     * The barrel's progress counter moves only through these ticks of the level.
     */
    private void tick(int n) { for (int i = 0; i < n; i++) level.tick(); }

    /** Opens a barrel and fills slots 0.. with fresh Apple wines of the given strengths. */
    private AgingBarrelScreenHandler fill(Player player, float... alcohol) {
        // Relies on openMachine leaving the barrel menu open as the player's container menu.
        AgingBarrelScreenHandler menu = (AgingBarrelScreenHandler) player.containerMenu;
        // safeInsert returns the leftover stack, so an empty result means the whole bottle went
        // in.
        for (int i = 0; i < alcohol.length; i++) assertTrue(menu.getSlot(i).safeInsert(ModItems.createWine("Apple", alcohol[i], false)).isEmpty());
        return menu;
    }

    @Test
    void threeWinesAgeTogetherUntilAged() {
        AgingBarrelScreenHandler menu = fill(TestSupport.openMachine(level, pos, ModBlocks.AGING_BARREL), 13f, 9f, 9f);
        // 601 ticks read as progress 600, one behind the tick count. The 600 further ticks below
        // complete the first 1200-tick cycle.
        tick(601);
        assertEquals(600, menu.getAgingProgress());
        assertEquals(3, menu.getFilledSlots());
        tick(600);
        for (int i = 0; i < 3; i++) {
            WineProperties p = props(menu.getSlot(i).getItem());
            assertEquals(1, p.age());
            assertFalse(p.aged());
            // After one cycle every bottle has quality 1.3. Only the 13% wine loses strength, to
            // 12.8, while the 9% wines stay at 9.
            assertEquals(1.3f, p.quality(), 1e-4);
            assertEquals(i == 0 ? 12.8f : 9f, p.alcoholContent(), 1e-4);
        }
        // Nine more 1200-tick cycles give age 10. There the bottles are marked aged with quality
        // 4.0, and the strong wine has dropped to 12%.
        tick(9 * 1200);
        for (int i = 0; i < 3; i++) {
            WineProperties p = props(menu.getSlot(i).getItem());
            assertTrue(p.aged());
            assertEquals(10, p.age());
            assertEquals(4.0f, p.quality(), 1e-3);
            assertEquals(i == 0 ? 12f : 9f, p.alcoholContent(), 1e-4);
        }
    }

    @Test
    void takingOutAfterFirstCycleLocksAndRefusesReturns() {
        Player player = TestSupport.openMachine(level, pos, ModBlocks.AGING_BARREL);
        AgingBarrelScreenHandler menu = fill(player, 12f, 12f);
        AgingBarrelBlockEntity be = (AgingBarrelBlockEntity) level.getBlockEntity(pos);
        // 1201 ticks complete the first cycle, so both bottles are at age 1 before one is taken
        // out.
        tick(1201);
        // Shift-clicking barrel slot 0 sends the bottle to player inventory slot 8, which is read
        // back below.
        ItemStack taken = menu.quickMoveStack(player, 0);
        assertEquals(1, props(taken).age());
        assertTrue(menu.getSlot(0).getItem().isEmpty());
        // One more tick lets the barrel react to the removal, and the remaining bottle is marked
        // aged at age 1.
        tick(1);
        WineProperties left = props(menu.getSlot(1).getItem());
        assertTrue(left.aged());
        assertEquals(1, left.age());
        ItemStack back = player.getInventory().getItem(8).copy();
        assertEquals(1, props(back).age());
        // Neither the removed bottle nor a copy of the locked one may go back into the emptied
        // slot.
        assertFalse(menu.getSlot(0).mayPlace(back));
        assertFalse(menu.getSlot(0).mayPlace(menu.getSlot(1).getItem().copy()));
        // 2400 further ticks, two full cycles, add no age and leave progress at 0, so aging stays
        // stopped.
        tick(2400);
        assertEquals(1, props(menu.getSlot(1).getItem()).age());
        assertEquals(0, menu.getAgingProgress());

        // Beer is refused both by the block entity's own placement check and by the menu slot.
        ItemStack beer = ModItems.createBeer("Wheat Beer", 5f, false);
        assertFalse(be.canPlaceItem(2, beer));
        assertFalse(menu.getSlot(2).mayPlace(beer));
    }

    @Test
    void oneBottlePerSlotAndShiftClickFillsBarrel() {
        Player player = TestSupport.openMachine(level, pos, ModBlocks.AGING_BARREL);
        AgingBarrelScreenHandler menu = (AgingBarrelScreenHandler) player.containerMenu;
        ItemStack two = ModItems.createWine("Apple", 10f, false);
        two.setCount(2);
        // Inserting two bottles leaves one as remainder, so each slot takes a single bottle.
        assertEquals(1, menu.getSlot(0).safeInsert(two).getCount());
        assertEquals(1, menu.getSlot(0).getItem().getCount());
        player.getInventory().setItem(9, ModItems.createWine("Apple", 10f, false));
        // Menu slot 5 is expected to map to player inventory slot 9. Shift-clicking it puts the
        // wine into barrel slot 1, the first empty one since slot 0 is full.
        assertFalse(menu.quickMoveStack(player, 5).isEmpty());
        assertEquals(ModItems.WINE, menu.getSlot(1).getItem().getItem());
        assertTrue(player.getInventory().getItem(9).isEmpty());
    }

    @Test
    void saveAndLoadKeepItemsAndProgress() {
        fill(TestSupport.openMachine(level, pos, ModBlocks.AGING_BARREL), 13f);
        // 501 ticks give progress 500 in the saved data.
        tick(501);
        var json = ((AgingBarrelBlockEntity) level.getBlockEntity(pos)).saveWithoutMetadata();
        ServerLevel other = new ServerLevel();
        // The second level gets its own barrel with the menu already open before loading, so the
        // menu reads the loaded state.
        AgingBarrelScreenHandler menu = (AgingBarrelScreenHandler) TestSupport.openMachine(other, pos, ModBlocks.AGING_BARREL).containerMenu;
        ((AgingBarrelBlockEntity) other.getBlockEntity(pos)).loadWithComponents(new ValueInput(json));
        assertEquals(500, menu.getAgingProgress());
        assertEquals(13f, props(menu.getSlot(0).getItem()).alcoholContent());
        // The 500 saved plus 700 new ticks reach the 1200 a cycle needs, so age 1 shows that
        // progress resumed rather than restarted.
        for (int i = 0; i < 700; i++) other.tick();
        assertEquals(1, props(menu.getSlot(0).getItem()).age());
    }
}
