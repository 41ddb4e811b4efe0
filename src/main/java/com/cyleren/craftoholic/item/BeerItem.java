/*
 * A drinkable beer whose stats come from the WINE_PROPERTIES component on the stack, or from
 * constructor defaults when the stack has no component. After drinking, finishUsingItem applies
 * alcohol-, quality- and age-based effects on the server and hands back a glass bottle. The item
 * name and tooltip read the same component. A negative alcohol or age value marks a template stack
 * whose tooltip shows ranges instead of exact numbers.
 */
package com.cyleren.craftoholic.item;

import com.cyleren.craftoholic.component.ModDataComponentTypes;
import com.cyleren.craftoholic.component.WineProperties;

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

public class BeerItem extends Item {

    /**
     * This is the ABV used whenever the stack carries no WINE_PROPERTIES component.
     */
    private final float defaultAlcoholPercentage;
    /**
     * The effects check this with an exact "Nether Stout" match, while the name and tooltip only
     * check whether it contains "Nether".
     */
    private final String beerType;

    public BeerItem(Properties properties) {
        // A plain instance defaults to 5.5% ABV and the "Wheat Beer" type.
        this(properties, 5.5f, "Wheat Beer");
    }

    public BeerItem(Properties properties, float defaultAlcoholPercentage, String beerType) {
        super(properties);
        this.defaultAlcoholPercentage = defaultAlcoholPercentage;
        this.beerType = beerType;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity consumer) {
        super.finishUsingItem(stack, level, consumer);

        if (!level.isClientSide()) {
            // Effects are applied only on the server, so the client doesn't add a second copy.
            this.applyBeerEffects(stack, level, consumer);
        }

        if (consumer instanceof Player player) {
            // For players, createFilledResult replaces the emptied stack with a glass bottle, or
            // adds the bottle to the inventory if drinks remain.
            return ItemUtils.createFilledResult(stack, player, new ItemStack(Items.GLASS_BOTTLE));
        }

        // For non-player consumers, the bottle is returned only when the stack has run out.
        return stack.isEmpty() ? new ItemStack(Items.GLASS_BOTTLE) : stack;
    }

    protected void applyBeerEffects(ItemStack stack, Level level, LivingEntity consumer) {
        WineProperties props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);

        float alcoholPercent = this.getAlcoholPercentage(stack);
        // Quality is floored at 0.1, and a stack without the component gets quality 1.0, age 0 and
        // not nether-brewed.
        float quality = props != null ? Math.max(0.1f, props.quality()) : 1.0f;
        boolean isNether = props != null && props.isNetherBrewed();
        int age = props != null ? props.age() : 0;

        // Calculate Age Multiplier for extended buff duration/scaling
        // 1 = Normal, 1.5 = Mature/Aged, 2.0 = Vintage
        float ageMult = age >= 8 ? 2.0f : (age >= 3 ? 1.5f : 1.0f);

        // 1. DRUNKENNESS / HANGOVER LOGIC (Only for aging 0 to 7)
        if (age < 8) {
            // If Alcohol is very high, apply intoxication
            if (alcoholPercent > 12.0f) {
                // Intoxication scales with ABV. At 15%, only Nausea applies, for 450 ticks. At
                // 20%, Nausea lasts 600 ticks and Slowness 400 ticks. Ages 8 and above skip this
                // block.
                int penaltyDuration = (int)(alcoholPercent * 30.0f);
                consumer.addEffect(new MobEffectInstance(MobEffects.NAUSEA, penaltyDuration, 0));
            }
            if (alcoholPercent > 18.0f) {
                int slownessDuration = (int)(alcoholPercent * 20.0f);
                consumer.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, slownessDuration, 0));
            }
        }

        // 2. POSITIVE BUFFS & SCALING BY QUALITY AND AGING
        if (beerType.equals("Nether Stout") || isNether) {
            // Nether Stout base: Strength II + Quality bonus + Aging Bonus
            int duration = (int) (Math.max(300, (quality * 400 + 200)) * ageMult);
            // Duration is max(300, quality*400+200) times the age multiplier. For example, quality
            // 2.0 at age 5 gives 1000 * 1.5 = 1500 ticks. Amplifier 1 means Strength II.
            consumer.addEffect(new MobEffectInstance(MobEffects.STRENGTH, duration, 1));
            consumer.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, duration, 0));

            // Side effects unless it is an aged vintage; slowness too if quality is poor
            if (age < 8) {
                // Nausea II for 150 ticks applies to every non-vintage nether brew, whatever its
                // ABV.
                consumer.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 150, 1));
                // Because quality is floored at 0.1, this applies for quality from 0.1 up to just
                // below 1.0.
                if (quality < 1.0f) {
                    consumer.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 600, 1));
                }
            }
        } else {
            // Wheat Beer base: Resistance + Quality bonus + Aging Bonus
            int duration = (int) (Math.max(200, (quality * 400)) * ageMult);
            // Duration is max(200, quality*400) times the age multiplier. For example, quality 1.5
            // at age 9 gives 600 * 2 = 1200 ticks, with Resistance II because quality is at least
            // 1.5. An ABV above 10 also gives level II.
            int resAmp = (alcoholPercent > 10.0f || quality >= 1.5f) ? 1 : 0;
            consumer.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, duration, resAmp));
            // Mining Fatigue always lasts as long as the Resistance buff.
            consumer.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, duration, 0));
        }
    }

    public float getAlcoholPercentage(ItemStack stack) {
        WineProperties props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
        // A component value always wins, including negative template values.
        return props != null ? props.alcoholContent() : this.defaultAlcoholPercentage;
    }

    public String getBeerType() {
        return this.beerType;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 40; // 2 seconds drinking time
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.DRINK;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Drinking starts at once on use, and the drink finishes after the 40-tick use duration.
        return ItemUtils.startUsingInstantly(level, player, hand);
    }

    // Dynamic Item Name Mapping
    @Override
    public Component getName(ItemStack stack) {
        WineProperties props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
        // A non-empty custom type from the component is shown literally, without translation.
        if (props != null && props.wineType() != null && !props.wineType().isEmpty()) {
            return Component.literal(props.wineType());
        }
        // The nether name is used if either the component flag is set or the item's own type
        // contains "Nether".
        boolean nether = (props != null && props.isNetherBrewed()) || beerType.contains("Nether");
        if (nether) {
            return Component.translatable("item.craftoholic.nether_stout");
        }
        return Component.translatable("item.craftoholic.wheat_beer");
    }

    // Dynamic Tooltips (Hover information)
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipDisplay, consumer, tooltipFlag);

        WineProperties props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
        float alcohol = (props != null) ? props.alcoholContent() : defaultAlcoholPercentage;
        // Unlike the effect code, quality is not floored here, so the tooltip shows the raw stored
        // value.
        float quality = (props != null) ? props.quality() : 1.0f;
        boolean nether = (props != null && props.isNetherBrewed()) || beerType.contains("Nether");
        int age = (props != null) ? props.age() : 0;

        // 1. Check if beer is Base (Abstract) or Actual Crafted
        if (alcohol < 0) {
            String abvStr;
            if (alcohol <= -2.0f) {
                abvStr = "8.0% - 20.0% (Variable)";
            } else {
                abvStr = "5.5% - 14.0% (Variable)";
            }

            consumer.accept(Component.translatable("tooltip.craftoholic.alcohol_percentage", (nether ? "✦ " : "") + abvStr));
            consumer.accept(Component.translatable("tooltip.craftoholic.quality", "0.20 - 3.00 (Depends on ingredients)"));

            // Render instructions below abstract description
            consumer.accept(Component.literal("§8--------------------------------").withStyle(ChatFormatting.DARK_GRAY));
            consumer.accept(Component.literal("§7ABV & Quality depend on ingredient counts:").withStyle(ChatFormatting.GRAY));
            consumer.accept(Component.literal("§e• More Sugar §7→ Higher Alcohol % (ABV)").withStyle(ChatFormatting.YELLOW));
            consumer.accept(Component.literal("§e• Balanced Grain & Hops/Sugar Ratio §7→ Higher Quality").withStyle(ChatFormatting.YELLOW));
            consumer.accept(Component.literal("§e• Yeast Type §7→ Normal vs Nether ABV Cap").withStyle(ChatFormatting.YELLOW));
        } else {
            // Exact values get one decimal for ABV and two for quality. For example, 12 shows as
            // "12.0%", and quality 1.234 shows as "1.23". Nether brews get a "✦ " prefix.
            consumer.accept(Component.translatable("tooltip.craftoholic.alcohol_percentage", (nether ? "✦ " : "") + String.format("%.1f%%", alcohol)));
            consumer.accept(Component.translatable("tooltip.craftoholic.quality", String.format("%.2f", quality)));
        }

        // 2. Wooden Barrel Aging Metadata
        if (age < 0) {
            // A negative age shows the aging guide. Ages of 8 and above show the vintage line,
            // ages 1-7 show the day count, and age 0 adds no age line.
            consumer.accept(Component.literal("§7Age: §f1 - 10 Days (Variable)").withStyle(ChatFormatting.GRAY));
            consumer.accept(Component.literal("§8--------------------------------").withStyle(ChatFormatting.DARK_GRAY));
            consumer.accept(Component.literal("§7Aging Barrel Information:").withStyle(ChatFormatting.GRAY));
            consumer.accept(Component.literal("§e• +0.10 Quality per day (up to 10 days max)").withStyle(ChatFormatting.YELLOW));
            consumer.accept(Component.literal("§e• Day 8+ turns into Vintage quality (★)").withStyle(ChatFormatting.YELLOW));
            consumer.accept(Component.literal("§c• Adding/removing bottles after Day 1 locks aging!").withStyle(ChatFormatting.RED));
        } else if (age >= 8) {
            consumer.accept(Component.translatable("tooltip.craftoholic.age_vintage").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
        } else if (age > 0) {
            consumer.accept(Component.translatable("tooltip.craftoholic.age_days", age).withStyle(ChatFormatting.GRAY));
        }
    }
}
