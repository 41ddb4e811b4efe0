/*
 * Plain item whose only behaviour is one extra grey tooltip line under the default ones.
 */
package com.cyleren.craftoholic.item;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

/**
 * What is left of a failed brew.
 */
public class SpoiledSludgeItem extends Item {
    public SpoiledSludgeItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipDisplay, consumer, tooltipFlag);
        // Appended after the base lines; the key is a translation key, so the text comes from the
        // language files.
        consumer.accept(Component.translatable("tooltip.craftoholic.spoiled_sludge").withStyle(ChatFormatting.GRAY));
    }
}
