/*
 * Checks the copper distiller. A wine in slot 0 with fuel in slot 1 becomes a spirit in slot 2
 * after 200 ticks of burning, and fuel and input are both required. Vinegar is refused, and
 * feeding a spirit back in climbs to stronger named tiers. Each test gets a fresh level and an
 * open menu through the instance fields. Alcohol is checked as a range rather than an exact value.
 */
package com.cyleren.craftoholic;

import static org.junit.jupiter.api.Assertions.*;

import com.cyleren.craftoholic.block.ModBlocks;
import com.cyleren.craftoholic.block.entity.CopperDistillerBlockEntity;
import com.cyleren.craftoholic.component.ModDataComponentTypes;
import com.cyleren.craftoholic.component.WineProperties;
import com.cyleren.craftoholic.inventory.CopperDistillerScreenHandler;
import com.cyleren.craftoholic.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class CopperDistillerTest {
    private final ServerLevel level = new ServerLevel();
    private final BlockPos pos = new BlockPos(0, 64, 0);
    /**
     * Field initialisers run for every test instance, so each test starts with an empty distiller
     * that the player already has open.
     */
    private final CopperDistillerScreenHandler menu =
            (CopperDistillerScreenHandler) TestSupport.openMachine(level, pos, ModBlocks.COPPER_DISTILLER).containerMenu;

    private void tick(int n) { for (int i = 0; i < n; i++) level.tick(); }

    /** Distils one bottle through the menu and takes the spirit out; checks name and alcohol range. */
    private WineProperties distil(ItemStack input, String name, float min, float max) {
        assertTrue(menu.getSlot(0).safeInsert(input).isEmpty());
        tick(200);
        ItemStack out = menu.getSlot(2).remove(1);
        assertEquals(ModItems.SPIRIT, out.getItem());
        assertEquals(name, out.getHoverName().getString());
        WineProperties p = out.get(ModDataComponentTypes.WINE_PROPERTIES);
        assertTrue(p.distilled());
        assertTrue(p.alcoholContent() >= min && p.alcoholContent() <= max, "alcohol " + p.alcoholContent());
        return p;
    }

    @Test
    void wineBecomesFruitSpiritBurningCoal() {
        assertTrue(menu.getSlot(0).safeInsert(ModItems.createWine("Apple", 12f, false)).isEmpty());
        assertTrue(menu.getSlot(1).safeInsert(new ItemStack(Items.COAL)).isEmpty());
        // The first tick burns the coal: slot 1 empties, the burn time is 1600 ticks, and one tick
        // of progress is already made.
        tick(1);
        assertTrue(menu.isLit());
        assertEquals(1600, menu.getFuelTicks());
        assertEquals(1600, menu.getMaxFuelTicks());
        assertEquals(1, menu.getDistillProgress());
        assertEquals(200, menu.getMaxDistillProgress());
        assertTrue(menu.getSlot(1).getItem().isEmpty());
        tick(198);
        assertEquals(199, menu.getDistillProgress());
        assertTrue(menu.getSlot(2).getItem().isEmpty());
        // Tick 200 finishes the run. Progress resets to 0 and fuel reads 1401, which is 1600 minus
        // the 199 ticks after the first. The input is consumed and the spirit appears.
        tick(1);
        assertEquals(0, menu.getDistillProgress());
        assertEquals(1401, menu.getFuelTicks());
        assertTrue(menu.getSlot(0).getItem().isEmpty());
        ItemStack out = menu.getSlot(2).getItem();
        assertEquals("Fruit Spirit", out.getHoverName().getString());
        WineProperties p = out.get(ModDataComponentTypes.WINE_PROPERTIES);
        assertTrue(p.distilled());
        assertTrue(p.alcoholContent() >= 25 && p.alcoholContent() <= 38);
        // Distilling the fresh wine gives quality 0.8.
        assertEquals(0.8f, p.quality(), 1e-4);
    }

    @Test
    void needsFuelAndInputAndRefusesVinegar() {
        CopperDistillerBlockEntity be = (CopperDistillerBlockEntity) level.getBlockEntity(pos);
        ItemStack vinegar = ModItems.createVinegar("Apple", false);
        assertFalse(be.canPlaceItem(0, vinegar));
        assertFalse(menu.getSlot(0).mayPlace(vinegar));
        // Coal is refused in the input slot.
        assertFalse(be.canPlaceItem(0, new ItemStack(Items.COAL)));

        menu.getSlot(1).safeInsert(new ItemStack(Items.COAL));
        // Fuel alone does not light the distiller, and the coal stays unburnt.
        tick(20);
        assertFalse(menu.isLit());
        assertEquals(1, menu.getSlot(1).getItem().getCount());

        menu.getSlot(1).remove(1);
        menu.getSlot(0).safeInsert(ModItems.createWine("Apple", 12f, false));
        // With input but no fuel, 300 ticks, more than a full run, give no progress and no output.
        tick(300);
        assertFalse(menu.isLit());
        assertEquals(0, menu.getDistillProgress());
        assertTrue(menu.getSlot(2).getItem().isEmpty());
    }

    @Test
    void redistillingClimbsTiersAndNetherKeepsItsFlag() {
        // One coal covers all four runs here, since four 200-tick runs use 800 of its 1600 ticks.
        menu.getSlot(1).safeInsert(new ItemStack(Items.COAL));
        ItemStack spirit = new ItemStack(ModItems.SPIRIT);
        // Each tier's output properties are put on a plain spirit stack and distilled again. Fruit
        // Spirit reads 25 to 38, Refined 40 to 55, and Pure Neutral 60 to 95 at quality 0.4.
        spirit.set(ModDataComponentTypes.WINE_PROPERTIES, distil(ModItems.createWine("Apple", 12f, false), "Fruit Spirit", 25, 38));
        WineProperties refined = distil(spirit, "Refined Fruit Spirit", 40, 55);
        spirit = new ItemStack(ModItems.SPIRIT);
        spirit.set(ModDataComponentTypes.WINE_PROPERTIES, refined);
        assertEquals(0.4f, distil(spirit, "Pure Neutral Spirit", 60, 95).quality(), 1e-4);

        ItemStack nether = new ItemStack(ModItems.WINE);
        // The five arguments are type, alcohol, quality, nether flag and sugar count.
        nether.set(ModDataComponentTypes.WINE_PROPERTIES, new WineProperties("Nether Apple", 12f, 1f, true, 3));
        // A nether wine becomes Nether Spirit at 35 to 48 and keeps both its nether flag and its
        // sugar count.
        WineProperties p = distil(nether, "Nether Spirit", 35, 48);
        assertTrue(p.isNetherBrewed());
        assertEquals(3, p.sugarCount());
    }
}
