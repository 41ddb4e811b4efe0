// Stand-in for Minecraft (the game): how long each fuel burns in a furnace, in ticks.
package net.minecraft.world.level.block.entity;

import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class FuelValues {
    public static final FuelValues VANILLA = new FuelValues(Map.of(Items.COAL, 1600, Items.CHARCOAL, 1600, Items.OAK_PLANKS, 300));

    private final Map<Item, Integer> burnTimes;

    private FuelValues(Map<Item, Integer> burnTimes) { this.burnTimes = burnTimes; }

    public boolean isFuel(ItemStack stack) { return burnTimes.containsKey(stack.getItem()); }

    public int burnDuration(ItemStack stack) { return burnTimes.getOrDefault(stack.getItem(), 0); }
}
