// Stand-in for REI (the recipe viewer mod): builds ingredients from items, stacks and item tags.
package me.shedaniel.rei.api.common.util;

import java.util.List;

import me.shedaniel.rei.api.common.entry.EntryIngredient;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class EntryIngredients {
    private EntryIngredients() {
    }

    public static EntryIngredient of(ItemLike item) { return new EntryIngredient(List.of(EntryStacks.of(item))); }

    public static EntryIngredient of(ItemStack stack) { return new EntryIngredient(List.of(EntryStacks.of(stack))); }

    public static EntryIngredient ofItemTag(TagKey<Item> tag) {
        return new EntryIngredient(BuiltInRegistries.ITEM.getTagOrEmpty(tag).stream().map(EntryStacks::of).toList());
    }
}
