/*
 * Checks what drinking each beverage does to a player. A bottle is used up and replaced by a glass
 * bottle, except in creative. Effects depend on fruit type, quality, alcohol, nether origin, sugar
 * count, age and beverage kind. Each drink runs through item use and completion on a fresh player
 * unless a test reuses one, and effects are compared exactly by duration and amplifier.
 */
package com.cyleren.craftoholic;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.cyleren.craftoholic.component.ModDataComponentTypes;
import com.cyleren.craftoholic.component.WineProperties;
import com.cyleren.craftoholic.item.ModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DrinksTest {
    /**
     * Start-up runs once for the class, before any test creates items.
     */
    @BeforeAll
    static void start() { TestSupport.start(); }

    /**
     * Puts the stack in the main hand, starts using it and completes the use at once, so the drink
     * resolves without waiting out the use time.
     */
    static Player drink(Player p, ItemStack s) {
        p.setItemInHand(MAIN_HAND, s);
        s.use(p.level(), p, MAIN_HAND);
        p.completeUsingItem();
        return p;
    }

    static Player drink(ItemStack s) { return drink(new Player(new ServerLevel()), s); }

    /**
     * The six-argument properties add age after the sugar count.
     */
    static Player wine(String type, float alc, float q, boolean nether, int sugar, int age) {
        ItemStack s = new ItemStack(ModItems.WINE);
        s.set(ModDataComponentTypes.WINE_PROPERTIES, new WineProperties(type, alc, q, nether, sugar, age));
        return drink(s);
    }

    static ItemStack twoApple() {
        ItemStack s = ModItems.createWine("Apple", 8.5f, false);
        s.setCount(2);
        return s;
    }

    /**
     * Compares the whole effect instance, so duration and amplifier must both match, and the
     * effect's name is the failure message.
     */
    static void has(Player p, MobEffect e, int dur, int amp) {
        assertEquals(new MobEffectInstance(e, dur, amp), p.getEffect(e), e.toString());
    }

    @Test
    void drinkingWineUsesOneAndGivesBottle() {
        Player p = new Player(new ServerLevel());
        drink(p, twoApple());
        has(p, MobEffects.ABSORPTION, 400, 0);
        has(p, MobEffects.REGENERATION, 400, 0);
        // Two bottles become one and a glass bottle goes into the inventory. The second drink
        // leaves only a glass bottle in hand.
        assertEquals(1, p.getItemInHand(MAIN_HAND).getCount());
        assertTrue(p.getInventory().contains(new ItemStack(Items.GLASS_BOTTLE)));
        drink(p, p.getItemInHand(MAIN_HAND));
        assertSame(Items.GLASS_BOTTLE, p.getItemInHand(MAIN_HAND).getItem());

        Player c = new Player(new ServerLevel());
        c.setCreative(true);
        drink(c, twoApple());
        // A creative player keeps both bottles.
        assertEquals(2, c.getItemInHand(MAIN_HAND).getCount());
    }

    @Test
    void fruitTypeEffects() {
        // At 13% and quality 0.8, Sweet Berries give Speed III for 320 ticks. At quality 0.7 they
        // give Speed II plus Haste II for 280, and at 9% only Haste for 400.
        has(wine("Sweet Berries", 13f, 0.8f, false, 1, 0), MobEffects.SPEED, 320, 2);
        Player p = wine("Sweet Berries", 13f, 0.7f, false, 1, 0);
        has(p, MobEffects.SPEED, 280, 1);
        has(p, MobEffects.HASTE, 280, 1);
        has(wine("Sweet Berries", 9f, 1f, false, 1, 0), MobEffects.HASTE, 400, 0);

        p = wine("Glow Berries", 10f, 1f, false, 1, 0);
        has(p, MobEffects.NIGHT_VISION, 800, 0);
        has(p, MobEffects.GLOWING, 400, 0);

        p = new Player(new ServerLevel());
        p.setHealth(10f);
        p.getFoodData().setFoodLevel(10);
        ItemStack melon = new ItemStack(ModItems.WINE);
        melon.set(ModDataComponentTypes.WINE_PROPERTIES, new WineProperties("Melon Slice", 7f, 1f, false, 3));
        drink(p, melon);
        // Health rises from 10 to 16 and food from 10 to 14.
        assertEquals(16f, p.getHealth());
        assertEquals(14, p.getFoodData().getFoodLevel());
        has(p, MobEffects.INSTANT_HEALTH, 1, 1);
        has(p, MobEffects.SATURATION, 20, 1);

        p = wine("Chorus Fruit", 13.5f, 1f, false, 1, 0);
        // A nonzero x or z shows the player was teleported away from the origin.
        assertNotEquals(0.0, Math.abs(p.getX()) + Math.abs(p.getZ()));
        has(p, MobEffects.SLOW_FALLING, 300, 0);
        assertNull(p.getEffect(MobEffects.LEVITATION));
        // Lower quality swaps Slow Falling for 60 ticks of Levitation, and age 8 at 16% gives
        // neither.
        p = wine("Chorus Fruit", 13.5f, 0.5f, false, 1, 0);
        has(p, MobEffects.LEVITATION, 60, 0);
        assertNull(p.getEffect(MobEffects.SLOW_FALLING));
        p = wine("Chorus Fruit", 16f, 1f, false, 1, 8);
        assertNull(p.getEffect(MobEffects.LEVITATION));
        assertNull(p.getEffect(MobEffects.SLOW_FALLING));
    }

    @Test
    void netherToxicityStrongAlcoholAndVintage() {
        // Nether wine at quality 0.5 with two sugar adds Wither and Poison on top of its buffs,
        // and gives no Absorption.
        Player p = wine("Nether Apple", 8.5f, 0.5f, true, 2, 0);
        has(p, MobEffects.FIRE_RESISTANCE, 400, 0);
        has(p, MobEffects.STRENGTH, 400, 0);
        has(p, MobEffects.WITHER, 100, 1);
        has(p, MobEffects.POISON, 1200, 0);
        assertNull(p.getEffect(MobEffects.ABSORPTION));
        // Raising quality to 1 or cutting sugar to 1 each removes both toxic effects.
        for (Player safe : new Player[] {wine("N", 8.5f, 1f, true, 2, 0), wine("N", 8.5f, 0.5f, true, 1, 0)}) {
            assertNull(safe.getEffect(MobEffects.POISON));
            assertNull(safe.getEffect(MobEffects.WITHER));
        }

        // A 20% wine at age 7 gives Nausea, Slowness and Blindness. At age 8 those go, and
        // Absorption lasts 800 ticks instead of 600.
        p = wine("Apple", 20f, 1f, false, 1, 7);
        has(p, MobEffects.NAUSEA, 800, 0);
        has(p, MobEffects.SLOWNESS, 800, 0);
        has(p, MobEffects.BLINDNESS, 400, 0);
        has(p, MobEffects.ABSORPTION, 600, 1);
        p = wine("Apple", 20f, 1f, false, 1, 8);
        assertNull(p.getEffect(MobEffects.NAUSEA));
        assertNull(p.getEffect(MobEffects.SLOWNESS));
        assertNull(p.getEffect(MobEffects.BLINDNESS));
        has(p, MobEffects.ABSORPTION, 800, 1);
    }

    @Test
    void beerAndVinegar() {
        Player p = drink(ModItems.createBeer("Wheat Beer", 5.5f, false));
        has(p, MobEffects.RESISTANCE, 400, 0);
        has(p, MobEffects.MINING_FATIGUE, 400, 0);
        p = drink(ModItems.createBeer("Nether Stout", 8f, true));
        has(p, MobEffects.STRENGTH, 600, 1);
        has(p, MobEffects.FIRE_RESISTANCE, 600, 0);
        // Nether Stout gives Strength II, Fire Resistance and Nausea II, but no Resistance.
        has(p, MobEffects.NAUSEA, 150, 1);
        assertNull(p.getEffect(MobEffects.RESISTANCE));

        p = new Player(new ServerLevel());
        // Vinegar cures an existing Poison while adding Nausea and Hunger, and it returns a glass
        // bottle.
        p.addEffect(new MobEffectInstance(MobEffects.POISON, 500, 1));
        drink(p, ModItems.createVinegar("Vinegar", false));
        assertNull(p.getEffect(MobEffects.POISON));
        has(p, MobEffects.NAUSEA, 300, 0);
        has(p, MobEffects.HUNGER, 300, 0);
        assertSame(Items.GLASS_BOTTLE, p.getItemInHand(MAIN_HAND).getItem());
        // The nether vinegar gives longer effects, Hunger II and added Weakness.
        p = drink(ModItems.createVinegar("Nether Vinegar", true));
        has(p, MobEffects.NAUSEA, 400, 0);
        has(p, MobEffects.HUNGER, 400, 1);
        has(p, MobEffects.WEAKNESS, 200, 0);
    }

    @Test
    void spiritToxicityTiers() {
        // Fruit Spirit at 35% gives no Poison.
        Player p = drink(ModItems.createSpirit("Fruit Spirit", 35f, false));
        has(p, MobEffects.SPEED, 500, 1);
        has(p, MobEffects.ABSORPTION, 500, 0);
        has(p, MobEffects.NAUSEA, 1050, 0);
        has(p, MobEffects.BLINDNESS, 100, 0);
        assertNull(p.getEffect(MobEffects.POISON));
        // Poison starts by 65%. At 85% it grows to amplifier 2 with Wither, and at 95% it reaches
        // amplifier 3 with one tick of Instant Damage.
        has(drink(ModItems.createSpirit("S", 65f, false)), MobEffects.POISON, 175, 0);
        p = drink(ModItems.createSpirit("S", 85f, false));
        has(p, MobEffects.POISON, 475, 2);
        has(p, MobEffects.WITHER, 237, 0);
        assertNull(p.getEffect(MobEffects.INSTANT_DAMAGE));
        p = drink(ModItems.createSpirit("S", 95f, false));
        has(p, MobEffects.POISON, 625, 3);
        has(p, MobEffects.INSTANT_DAMAGE, 1, 0);
    }
}
