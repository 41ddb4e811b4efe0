/*
 * A drinkable distilled spirit whose effects, displayed name and tooltip all come from the
 * WINE_PROPERTIES data component on the stack. When the stack has no component, per-item defaults
 * are used instead. Right-clicking starts a 32-tick drink. When it finishes, the server applies
 * effects through applyEffects and a player gets a glass bottle back. Alcohol, quality, age and
 * the nether flag are read separately in applyEffects, getAlcohol and appendHoverText, so changing
 * a fallback in one place means changing it in the others.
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

public class DistilledSpiritItem extends Item {
    /**
     * Alcohol content used by the effects, getAlcohol and the tooltip whenever the stack carries
     * no WINE_PROPERTIES component.
     */
    private final float defaultAlcohol;
    /**
     * Read only by getSpiritType and by the tooltip. In the tooltip, any value containing "Nether"
     * marks the spirit as nether for display, but applyEffects ignores this field.
     */
    private final String spiritType;

    /**
     * These defaults match the registered SPIRIT item in ModItems: 35% alcohol and "Fruit Spirit".
     */
    public DistilledSpiritItem(Properties properties) {
        this(properties, 35.0f, "Fruit Spirit");
    }

    public DistilledSpiritItem(Properties properties, float defaultAlcohol, String spiritType) {
        super(properties);
        this.defaultAlcohol = defaultAlcohol;
        this.spiritType = spiritType;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity consumer) {
        // The parent's return value is discarded; the stack returned is decided below.
        super.finishUsingItem(stack, level, consumer);

        // Effects are applied only on the server, while the client still runs the bottle-return
        // logic below.
        if (!level.isClientSide()) {
            applyEffects(stack, consumer);
        }

        if (consumer instanceof Player player) {
            // In survival, createFilledResult takes one drink from the stack. It returns the
            // bottle if the stack is now empty; otherwise it adds the bottle to the inventory and
            // returns the remaining stack.
            return ItemUtils.createFilledResult(stack, player, new ItemStack(Items.GLASS_BOTTLE));
        }

        // A non-player drinker gets a bottle only if the stack is already empty, and the stack is
        // not reduced on this path.
        return stack.isEmpty() ? new ItemStack(Items.GLASS_BOTTLE) : stack;
    }

    /**
     * Reads alcohol, quality, nether flag and age with the same fallbacks as the tooltip, except
     * that quality is raised to at least 0.1 here. That floor affects the Wither and Regeneration
     * thresholds below.
     */
    protected void applyEffects(ItemStack stack, LivingEntity consumer) {
        var props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
        float alcohol = props != null ? props.alcoholContent() : defaultAlcohol;
        float quality = props != null ? Math.max(0.1f, props.quality()) : 1.0f;
        boolean isNether = props != null && props.isNetherBrewed();
        int age = props != null ? props.age() : 0;

        // Aging baseline multiplier
        float ageMult = 1.0f;
        // Age 8 or more gives 2.5x, age 3 to 7 gives 1.8x, and any lower age, including the
        // default 0, keeps 1.0x.
        if (age >= 8) {
            ageMult = 2.5f; // strong Vintage Spirits
        } else if (age >= 3) {
            ageMult = 1.8f;
        }

        // Durations are in ticks and never fall below 200 before the age multiplier. Quality 2.0
        // at age 5 gives max(200, 1000) * 1.8 = 1800, while quality 0.3 at age 0 gives max(200,
        // 150) = 200.
        int baseDuration = (int)(Math.max(200, quality * 500) * ageMult);

        // Beneficial Buffs
        if (isNether) {
            // Nether spirits give Fire Resistance and Strength II (amplifier 1) for the full aged
            // duration.
            consumer.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, baseDuration, 0));
            consumer.addEffect(new MobEffectInstance(MobEffects.STRENGTH, baseDuration, 1));
            // Withering debuff for raw low-quality Nether Spirits (unless aged vintage)
            if (quality < 1.5f && age < 8) {
                consumer.addEffect(new MobEffectInstance(MobEffects.WITHER, 80, 0));
            }
        } else {
            consumer.addEffect(new MobEffectInstance(MobEffects.SPEED, baseDuration, 1));
            consumer.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, baseDuration, 0));
        }

        // Nausea weighted by alcohol for spirits aged under 8 days; vintage spirits skip it
        if (age < 8) {
            // Nausea lasts 30 ticks per alcohol point with a 100-tick floor. For example, 35%
            // gives 1050 ticks, while 3% gives 90, which is raised to 100.
            int nauseaDur = (int)(alcohol * 30);
            consumer.addEffect(new MobEffectInstance(MobEffects.NAUSEA, Math.max(100, nauseaDur), 0));
            // Strictly above 30% also adds Blindness and Slowness II; this is skipped for age 8
            // and over, like the nausea.
            if (alcohol > 30) {
                consumer.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 0));
                consumer.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 200, 1));
            }
        }

        // Quality Boost (High quality spirits give minor regen)
        if (quality >= 3.0f) {
            // Regeneration is a flat 200 ticks, unaffected by age; quality only decides whether it
            // is given.
            consumer.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 200, 0));
        }

        // High/Pure Alcohol Toxicity Effects
        if (alcohol >= 60.0f) {
            // Toxicity grows with alcohol above 60. For example, 85% gives an excess of 25 and a
            // duration of 100 + 25 * 15 = 475 ticks.
            float excess = alcohol - 60.0f;
            int toxicDuration = (int)(100 + excess * 15);

            // Tiers are tested from the top, so each alcohol level lands in exactly one branch.
            // This block adds to the nausea block above, so a young 85% spirit gets both sets of
            // effects.
            if (alcohol >= 90.0f) {
                consumer.addEffect(new MobEffectInstance(MobEffects.POISON, toxicDuration, 3));
                consumer.addEffect(new MobEffectInstance(MobEffects.WITHER, toxicDuration, 1));
                // Instant Damage lasts a single tick, so it acts as one hit.
                consumer.addEffect(new MobEffectInstance(MobEffects.INSTANT_DAMAGE, 1, 0));
                consumer.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, toxicDuration * 2, 3));
                consumer.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, toxicDuration * 2, 3));
            } else if (alcohol >= 80.0f) {
                consumer.addEffect(new MobEffectInstance(MobEffects.POISON, toxicDuration, 2));
                // Wither here lasts half the toxic duration with an 80-tick floor; at 85% that is
                // 475 / 2 = 237 ticks.
                consumer.addEffect(new MobEffectInstance(MobEffects.WITHER, Math.max(80, toxicDuration / 2), 0));
                consumer.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, toxicDuration * 2, 2));
                consumer.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, toxicDuration * 2, 2));
            } else if (alcohol >= 70.0f) {
                consumer.addEffect(new MobEffectInstance(MobEffects.POISON, toxicDuration, 1));
                consumer.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, toxicDuration * 2, 1));
                consumer.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, toxicDuration * 2, 2));
            } else {
                consumer.addEffect(new MobEffectInstance(MobEffects.POISON, toxicDuration, 0));
                consumer.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, toxicDuration * 2, 0));
                consumer.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, toxicDuration * 2, 1));
            }
        }
    }

    /**
     * Uses the same component-or-default rule as applyEffects, so callers see the alcohol value
     * the drink acts on.
     */
    public float getAlcohol(ItemStack stack) {
        var props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
        return props != null ? props.alcoholContent() : defaultAlcohol;
    }

    /**
     * Returns the constructor value, not the component's wineType.
     */
    public String getSpiritType() {
        return spiritType;
    }

    @Override
    public Component getName(ItemStack stack) {
        var props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
        // A non-empty wineType replaces the registered name as untranslated text. This lets one
        // registered item show up as different spirits.
        if (props != null && props.wineType() != null && !props.wineType().isEmpty()) {
            return Component.literal(props.wineType());
        }
        return super.getName(stack);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // Drink time in ticks before finishUsingItem runs.
        return 32;
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.DRINK;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Starts using the item at once; the drink completes after getUseDuration ticks.
        return ItemUtils.startUsingInstantly(level, player, hand);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltipDisplay, consumer, flag);

        var props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
        float alcohol = props != null ? props.alcoholContent() : this.defaultAlcohol;
        float quality = props != null ? props.quality() : 1.0f;
        int age = props != null ? props.age() : 0;
        // Also true when spiritType contains "Nether", so such a spirit shows the ✦ marker even
        // without the component flag.
        boolean nether = (props != null && props.isNetherBrewed()) || spiritType.contains("Nether");

        // A negative alcohol value selects a range display instead of a number. A value of -4 or
        // -6 shows the pure range, -3 or -5 shows the refined range, and any other negative value
        // shows the first-distill range. For example, -5 on a nether spirit shows "50.0% - 65.0%
        // (Refined)".
        if (alcohol < 0) {
            String abvRange;
            if (alcohol == -4.0f || alcohol == -6.0f) {
                abvRange = nether ? "70.0% - 95.0% (Pure Spirit)" : "60.0% - 95.0% (Pure Spirit)";
            } else if (alcohol == -3.0f || alcohol == -5.0f) {
                abvRange = nether ? "50.0% - 65.0% (Refined)" : "40.0% - 55.0% (Refined)";
            } else {
                abvRange = nether ? "35.0% - 48.0% (First Distill)" : "25.0% - 38.0% (First Distill)";
            }
            consumer.accept(Component.translatable("tooltip.craftoholic.alcohol_percentage", (nether ? "✦ " : "") + abvRange).withStyle(ChatFormatting.RED));
            // In this branch quality is shown as fixed range text, and the stack's own quality is
            // not used.
            consumer.accept(Component.translatable("tooltip.craftoholic.quality", "0.20 - 5.00 (Depends on base brew)"));

            consumer.accept(Component.literal("§8--------------------------------").withStyle(ChatFormatting.DARK_GRAY));
            consumer.accept(Component.literal("§7Distillation & Concentration Info:").withStyle(ChatFormatting.GRAY));
            consumer.accept(Component.literal("§e• Each distillation pass concentrates Alcohol % (+10-20%)").withStyle(ChatFormatting.YELLOW));
            consumer.accept(Component.literal("§e• Distilling repeatedly yields Pure Neutral Spirit (up to 95%)").withStyle(ChatFormatting.YELLOW));
            consumer.accept(Component.literal("§c• Note: Each distillation drops quality & fruitiness slightly (-0.20)").withStyle(ChatFormatting.RED));
        } else {
            // Real values print with one decimal for alcohol and two for quality, e.g. 35.0% and
            // 1.00. Unlike applyEffects, quality is not floored at 0.1 here.
            consumer.accept(Component.translatable(
                    "tooltip.craftoholic.alcohol_percentage",
                    (nether ? "✦ " : "") + String.format("%.1f%%", alcohol)
            ).withStyle(ChatFormatting.RED));
            consumer.accept(Component.translatable(
                    "tooltip.craftoholic.quality", String.format("%.2f", quality)
            ));
        }

        // Print Aging info
        if (age < 0) {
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
