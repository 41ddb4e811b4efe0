/*
 * A drinkable vinegar that acts as an antidote. When the drink finishes on the server, it removes
 * Poison and then adds Nausea and Hunger, longer and stronger for nether vinegar, which also adds
 * Weakness. A stack counts as nether if the constructor flag is set or its WINE_PROPERTIES
 * component says so, and the tooltip uses the same rule. Its description lines are added only when
 * the tooltip is built from a call stack that passes through the me.shedaniel.rei package.
 */
package com.cyleren.craftoholic.item;

import com.cyleren.craftoholic.component.ModDataComponentTypes;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class VinegarItem extends Item {
    /**
     * The registered VINEGAR passes false, so its effects and tooltip read the component's nether
     * flag instead.
     */
    private final boolean isNetherVinegar;

    /**
     * Defaults to non-nether, leaving the component to decide.
     */
    public VinegarItem(Properties properties) {
        this(properties, false);
    }

    public VinegarItem(Properties properties, boolean isNetherVinegar) {
        super(properties);
        this.isNetherVinegar = isNetherVinegar;
    }

    @Override
    public Component getName(ItemStack stack) {
        var props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
        if (props != null && props.wineType() != null && !props.wineType().isEmpty()) {
            return Component.literal(props.wineType());
        }
        return super.getName(stack);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity consumer) {
        super.finishUsingItem(stack, level, consumer);

        // Only Poison is cleared, and this happens before the new effects are added.
        if (!level.isClientSide()) {
            // Removes Poison effect (Antidote)
            consumer.removeEffect(MobEffects.POISON);

            // Effects
            var props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
            boolean nether = isNetherVinegar || (props != null && props.isNetherBrewed());
            // Nether vinegar gives 400 ticks of Nausea and Hunger II; plain vinegar gives 300
            // ticks of Nausea and Hunger I.
            int duration = nether ? 400 : 300;
            consumer.addEffect(new MobEffectInstance(MobEffects.NAUSEA, duration, 0));
            consumer.addEffect(new MobEffectInstance(MobEffects.HUNGER, duration, nether ? 1 : 0));

            if (nether) {
                // Weakness is a flat 200 ticks, regardless of the duration above.
                consumer.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 0));
            }
        }

        if (consumer instanceof Player player) {
            // Hands back a glass bottle in place of the drunk vinegar, as DistilledSpiritItem
            // does.
            return ItemUtils.createFilledResult(stack, player, new ItemStack(Items.GLASS_BOTTLE));
        }

        // A non-player consumer keeps the stack unchanged unless it is already empty.
        if (stack.isEmpty()) {
            return new ItemStack(Items.GLASS_BOTTLE);
        }

        return stack;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // A 40-tick drink, longer than the spirit's 32 ticks.
        return 40;
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.DRINK;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return ItemUtils.startUsingInstantly(level, player, hand);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipDisplay, consumer, tooltipFlag);

        // Outside that caller only the parent's lines appear, so the description text is not
        // shown.
        if (!isReiTooltip()) {
            return;
        }

        var props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
        boolean nether = isNetherVinegar || (props != null && props.isNetherBrewed());

        if (nether) {
            consumer.accept(Component.literal("Formed when nether fermentation is left without fruit for over 24 hours.").withStyle(ChatFormatting.GRAY));
            consumer.accept(Component.literal("Antidote: Removes any active Poison effect.").withStyle(ChatFormatting.GREEN));
            consumer.accept(Component.literal("Warning: Causes Nausea, Hunger, and Weakness due to volatile nether acidity.").withStyle(ChatFormatting.RED));
        } else {
            consumer.accept(Component.literal("Formed when fermentation is left without fruit for over 24 hours.").withStyle(ChatFormatting.GRAY));
            consumer.accept(Component.literal("Antidote: Removes any active Poison effect.").withStyle(ChatFormatting.GREEN));
            consumer.accept(Component.literal("Warning: Due to extreme acidity, consuming it causes Nausea and Hunger.").withStyle(ChatFormatting.RED));
        }
    }

    // True when the tooltip is being built from within REI
    private static boolean isReiTooltip() {
        // Scans the current thread's stack frames and returns at the first class name starting
        // with the prefix; with no match, every frame is read.
        for (StackTraceElement elem : Thread.currentThread().getStackTrace()) {
            if (elem.getClassName().startsWith("me.shedaniel.rei")) {
                return true;
            }
        }
        return false;
    }
}
