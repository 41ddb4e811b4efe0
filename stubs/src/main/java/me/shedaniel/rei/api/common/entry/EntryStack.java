// Stand-in for REI (the recipe viewer mod): one shown entry, here an ItemStack, with its tooltip.
package me.shedaniel.rei.api.common.entry;

import java.util.List;

import me.shedaniel.rei.api.client.gui.Renderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public final class EntryStack<T> implements Renderer {
    private final T value;

    public EntryStack(T value) { this.value = value; }

    public T getValue() { return value; }

    public List<Component> getTooltip() {
        return value instanceof ItemStack stack ? stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL) : List.of();
    }

    @Override public String toString() { return String.valueOf(value); }
}
