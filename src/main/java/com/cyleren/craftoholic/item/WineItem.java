/*
 * A drinkable bottle item whose effects, display name and tooltip come from an optional wine
 * properties data component on the stack, falling back to the alcohol percentage and fruit name
 * fixed at construction. Using it starts a 40-tick drinking animation, after which finishUsingItem
 * applies effects on the server and hands back a glass bottle. applyAlcoholEffects first adds
 * penalties for strong wine that is not vintage, then picks either a nether-brewed branch or a
 * per-fruit switch keyed on the wine type string. Age 8 or more counts as vintage in both the
 * effect logic and the tooltip.
 */
package com.cyleren.craftoholic.item;

import com.cyleren.craftoholic.component.ModDataComponentTypes;
import com.cyleren.craftoholic.component.WineProperties;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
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
import net.minecraft.world.level.gameevent.GameEvent;

public class WineItem extends Item {
    /**
     * Fallback ABV used whenever the stack has no wine properties component, both for effects and
     * for the tooltip.
     */
    private final float defaultAlcoholPercentage;
    /**
     * Fallback fruit key; it must equal one of the switch labels in applyAlcoholEffects exactly,
     * or no fruit effect is given.
     */
    private final String fruitSource;

    public WineItem(Properties properties) {
        // Defaults to an 8.5% apple wine.
        this(properties, 8.5f, "Apple");
    }

    public WineItem(Properties properties, float defaultAlcoholPercentage, String fruitSource) {
        super(properties);
        this.defaultAlcoholPercentage = defaultAlcoholPercentage;
        this.fruitSource = fruitSource;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) {
        // The super call runs first; the isEmpty check below covers a stack that has been used up
        // by then.
        super.finishUsingItem(stack, level, livingEntity);

        // Effects are added only on the server side, which holds the entity's real effect state.
        if (!level.isClientSide()) {
            applyAlcoholEffects(stack, level, livingEntity);
        }

        if (livingEntity instanceof Player player) {
            // For players the vanilla helper decides whether the empty bottle replaces the stack
            // or goes into the inventory.
            return ItemUtils.createFilledResult(stack, player, new ItemStack(Items.GLASS_BOTTLE));
        }

        // Non-player drinkers get a bottle only once the stack is empty; otherwise the remaining
        // wine is returned.
        if (stack.isEmpty()) {
            return new ItemStack(Items.GLASS_BOTTLE);
        }

        return stack;
    }

    /**
     * Missing properties default to quality 1.0, one sugar, age 0 and not nether-brewed, so a
     * plain stack behaves like a fresh, normal-quality wine of the item's default fruit.
     */
    protected void applyAlcoholEffects(ItemStack stack, Level level, LivingEntity consumer) {
        WineProperties props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);

        float alcoholPercent = getAlcoholPercentage(stack);
        // Quality is floored at 0.1 and sugar count at 1, so no duration or multiplier below drops
        // to zero.
        float quality = props != null ? Math.max(0.1f, props.quality()) : 1.0f;
        int sugarCount = props != null ? Math.max(1, props.sugarCount()) : 1;
        boolean isNether = props != null && props.isNetherBrewed();
        int age = props != null ? props.age() : 0;

        // Age scales most effect durations: 0 to 2 days gives 1.0, 3 to 7 gives 1.5, and 8 or more
        // gives 2.0.
        float ageMult = 1.0f;
        if (age >= 8) ageMult = 2.0f;
        else if (age >= 3) ageMult = 1.5f;

        // Vintage wines (age 8+) skip the strong-alcohol penalties
        if (age < 8) {
            // For example, 15% ABV gives 600 ticks each of nausea and slowness.
            if (alcoholPercent > 12.0f) {
                int penaltyDuration = (int)(alcoholPercent * 40.0f);
                consumer.addEffect(new MobEffectInstance(MobEffects.NAUSEA, penaltyDuration, 0));
                consumer.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, penaltyDuration, 0));
            }
            // For example, 20% ABV gives 400 ticks of blindness on top of the penalties above.
            if (alcoholPercent > 18.0f) {
                int blindnessDuration = (int)(alcoholPercent * 20.0f);
                consumer.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, Math.max(100, blindnessDuration), 0));
            }
        }

        if (isNether) {
            // For example, quality 1.0, two sugars and age 0 give (400 + 200) × 1.0 = 600 ticks;
            // results under 300 are raised to 300.
            int netherDuration = (int)((400.0f * quality + sugarCount * 100) * ageMult);
            // Amplifier 1 means strength level II, reached through high quality or more than 14%
            // ABV.
            int amp = (quality >= 1.5f || alcoholPercent > 14.0f) ? 1 : 0;
            consumer.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, Math.max(300, netherDuration), 0));
            consumer.addEffect(new MobEffectInstance(MobEffects.STRENGTH, Math.max(300, netherDuration), amp));

            // Toxicity hits low-quality, sugar-heavy nether wine that is not vintage; three sugars
            // give 120 ticks of wither II and 1800 ticks of poison.
            if (sugarCount >= 2 && quality < 1.0f && age < 8) {
                int toxicityDuration = (sugarCount * 30) * 20;
                consumer.addEffect(new MobEffectInstance(MobEffects.WITHER, Math.max(100, sugarCount * 40), 1));
                consumer.addEffect(new MobEffectInstance(MobEffects.POISON, Math.max(100, toxicityDuration), 0));
            }
        } else {
            // Resolved the same way as getFruitSource(stack); a type string matching no case label
            // adds no fruit effect, leaving only the penalties above.
            String fruit = (props != null && props.wineType() != null) ? props.wineType() : fruitSource;

            switch (fruit) {
                case "Apple":
                    // For example, quality 0.3 gives 120, which is raised to 200, and age 3 then
                    // scales it to 300 ticks.
                    int baseDuration = (int)(Math.max(200, (int)(400.0f * quality)) * ageMult);
                    int amp = alcoholPercent > 14.0f ? 1 : 0;
                    consumer.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, baseDuration, amp));
                    consumer.addEffect(new MobEffectInstance(MobEffects.REGENERATION, baseDuration, amp));
                    break;

                case "Sweet Berries":
                    int sweetBerryDuration = (int)(Math.max(200, (int)(400.0f * quality)) * ageMult);
                    int speedAmp = 0;
                    // Checked in order, so 13% ABV with quality 0.5 falls through to amplifier 1,
                    // while 10% or less keeps amplifier 0.
                    if (alcoholPercent > 12.0f && quality >= 0.8f) speedAmp = 2;
                    else if (alcoholPercent > 10.0f) speedAmp = 1;

                    consumer.addEffect(new MobEffectInstance(MobEffects.SPEED, sweetBerryDuration, speedAmp));
                    // Haste is level II whenever speed was boosted at all.
                    consumer.addEffect(new MobEffectInstance(MobEffects.HASTE, sweetBerryDuration, speedAmp > 0 ? 1 : 0));
                    break;

                case "Glow Berries":
                    // ABV lengthens this one; quality 1.0 at 10% gives 400 + 400 = 800 ticks of
                    // night vision and 400 of glowing.
                    int glowBerryDuration = (int)(Math.max(300, (int)(400.0f * quality + (alcoholPercent * 40.0f))) * ageMult);
                    consumer.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, glowBerryDuration, 0));
                    consumer.addEffect(new MobEffectInstance(MobEffects.GLOWING, glowBerryDuration / 2, 0));

                    // Particles are sent through the server level so that nearby clients see them.
                    if (level instanceof ServerLevel serverLevel) {
                        serverLevel.sendParticles(
                                ParticleTypes.GLOW,
                                consumer.getX(), consumer.getY() + 1.0, consumer.getZ(),
                                25, 0.5, 0.5, 0.5, 0.1
                        );
                        serverLevel.sendParticles(
                                ParticleTypes.END_ROD,
                                consumer.getX(), consumer.getY() + 1.0, consumer.getZ(),
                                15, 0.3, 0.5, 0.3, 0.05
                        );
                    }
                    break;

                case "Melon Slice":
                    // Multiplier grows with quality and half the sugar count; quality 1.0 with
                    // four sugars gives 2.0, healing 8, instant health amplifier 2, 6 food and 4.0
                    // saturation.
                    float multiplier = quality * (sugarCount / 2.0f);
                    float healAmount = Math.max(2.0f, multiplier * 4.0f);
                    consumer.heal(healAmount);
                    // Amplifier is capped at 3 however large the multiplier gets.
                    consumer.addEffect(new MobEffectInstance(MobEffects.INSTANT_HEALTH, 1, Math.min(3, (int)multiplier)));
                    if (consumer instanceof Player player) {
                        player.getFoodData().eat(
                                (int)Math.max(2, multiplier * 3.0f),
                                Math.max(0.5f, multiplier * 2.0f)
                        );
                    }
                    consumer.addEffect(new MobEffectInstance(MobEffects.SATURATION, (int)(20.0f * ageMult), Math.min(2, (int)multiplier)));
                    break;

                case "Chorus Fruit":
                    // Random teleport like chorus fruit, up to 16 attempts
                    if (!level.isClientSide()) {
                        // Each attempt picks a spot within 15 blocks horizontally and from 8 below
                        // to 7 above, clamped to the world's height; the first successful teleport
                        // fires the game event and ends the loop.
                        for (int i = 0; i < 16; ++i) {
                            double tx = consumer.getX() + (consumer.getRandom().nextDouble() - 0.5D) * 30.0D;
                            double ty = Mth.clamp(consumer.getY() + (consumer.getRandom().nextInt(16) - 8), level.getMinY(), level.getMaxY() - 1);
                            double tz = consumer.getZ() + (consumer.getRandom().nextDouble() - 0.5D) * 30.0D;
                            if (consumer.randomTeleport(tx, ty, tz, true)) {
                                level.gameEvent(GameEvent.TELEPORT, consumer.position(), GameEvent.Context.of(consumer));
                                break;
                            }
                        }
                    }
                    // Balanced chorus wine gives slow falling; otherwise levitation is added,
                    // except for vintage wine, which gets neither.
                    if (quality >= 1.0f && alcoholPercent < 15.0f && sugarCount <= 2) {
                        consumer.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, (int)(Math.max(200, (int)(300.0f * quality)) * ageMult), 0));
                    } else if (age < 8) {
                        consumer.addEffect(new MobEffectInstance(MobEffects.LEVITATION, Math.max(60, sugarCount * 40), 0));
                    }
                    break;
            }
        }
    }

    /**
     * May return a negative marker value from the component; the tooltip reads such values as a
     * variable recipe.
     */
    public float getAlcoholPercentage(ItemStack stack) {
        WineProperties props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
        return props != null ? props.alcoholContent() : defaultAlcoholPercentage;
    }

    /**
     * Component type wins when present and non-null; otherwise the constructor's fruit is used.
     */
    public String getFruitSource(ItemStack stack) {
        WineProperties props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
        return (props != null && props.wineType() != null) ? props.wineType() : fruitSource;
    }

    /**
     * Ignores any stack data and returns only the constructor's fruit.
     */
    public String getFruitSource() {
        return fruitSource;
    }

    @Override
    public Component getName(ItemStack stack) {
        WineProperties props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
        // An empty type string falls back to the registered item name.
        if (props != null && props.wineType() != null && !props.wineType().isEmpty()) {
            String name = props.wineType();
            // Case-insensitive, so "Apple" becomes "Apple Wine" while "Apple Vinegar" or "Red
            // Wine" stay unchanged.
            if (!name.toLowerCase().contains("wine") && !name.toLowerCase().contains("vinegar")) {
                name += " Wine";
            }
            return Component.literal(name);
        }
        return super.getName(stack);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 40 ticks is two seconds of drinking before finishUsingItem runs.
        return 40;
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.DRINK;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Starts the use right away; the result comes later from finishUsingItem.
        return ItemUtils.startUsingInstantly(level, player, hand);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        // Wine lines follow whatever the base item adds.
        super.appendHoverText(stack, context, tooltipDisplay, consumer, tooltipFlag);

        WineProperties props = stack.get(ModDataComponentTypes.WINE_PROPERTIES);
        float alcohol = props != null ? props.alcoholContent() : defaultAlcoholPercentage;
        float quality = props != null ? props.quality() : 1.0f;
        boolean nether = props != null && props.isNetherBrewed();
        int age = props != null ? props.age() : 0;

        // Negative values mark a stack whose stats vary with the ingredients used
        if (alcohol < 0) {
            // A marker of -2 or less shows the wider range; for example -1 shows 4.0% to 18.0%.
            String abvRange = (alcohol <= -2.0f) ? "8.0% - 24.0% (Variable)" : "4.0% - 18.0% (Variable)";
            consumer.accept(Component.translatable("tooltip.craftoholic.alcohol_percentage", (nether ? "✦ " : "") + abvRange));
            consumer.accept(Component.translatable("tooltip.craftoholic.quality", "0.20 - 3.00 (Depends on ingredients)"));
            consumer.accept(Component.literal("§8--------------------------------").withStyle(ChatFormatting.DARK_GRAY));
            consumer.accept(Component.literal("§7ABV & Quality depend on ingredient counts:").withStyle(ChatFormatting.GRAY));
            consumer.accept(Component.literal("§e• More Sugar §7→ Higher Alcohol % (ABV)").withStyle(ChatFormatting.YELLOW));
            consumer.accept(Component.literal("§e• Balanced Fruit/Sugar Ratio §7→ Higher Quality").withStyle(ChatFormatting.YELLOW));
            consumer.accept(Component.literal("§e• Yeast Type §7→ Normal vs Nether ABV Cap").withStyle(ChatFormatting.YELLOW));
        } else {
            // Shows one decimal, such as "12.5%", with a star prefix for nether-brewed wine.
            consumer.accept(Component.translatable("tooltip.craftoholic.alcohol_percentage", (nether ? "✦ " : "") + String.format("%.1f%%", alcohol)));
            consumer.accept(Component.translatable("tooltip.craftoholic.quality", String.format("%.2f", quality)));
        }

        // A negative age marks a variable recipe, age 0 shows no age line, and 1 to 7 shows the
        // day count.
        if (age < 0) {
            consumer.accept(Component.literal("§7Age: §f1 - 10 Days (Variable)").withStyle(ChatFormatting.GRAY));
            consumer.accept(Component.literal("§8--------------------------------").withStyle(ChatFormatting.DARK_GRAY));
            consumer.accept(Component.literal("§7Aging Barrel Information:").withStyle(ChatFormatting.GRAY));
            consumer.accept(Component.literal("§e• +0.10 Quality per day (up to 10 days max)").withStyle(ChatFormatting.YELLOW));
            consumer.accept(Component.literal("§e• Day 8+ turns into Vintage quality (★)").withStyle(ChatFormatting.YELLOW));
            consumer.accept(Component.literal("§c• Adding/removing bottles after Day 1 locks aging!").withStyle(ChatFormatting.RED));
        } else if (age >= 8) {
            // Vintage starts at 8, the same threshold that doubles durations and skips penalties.
            consumer.accept(Component.translatable("tooltip.craftoholic.age_vintage").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
        } else if (age > 0) {
            consumer.accept(Component.translatable("tooltip.craftoholic.age_days", age).withStyle(ChatFormatting.GRAY));
        }
    }
}
