// Stand-in for Minecraft (the game): the status effects the drinks give.
package net.minecraft.world.effect;

/**
 * Each effect here is a bare record built from a name and registered nowhere, while Minecraft's
 * MobEffects holds registered effect holders.
 */
public class MobEffects {
    public static final MobEffect NAUSEA = new MobEffect("nausea");
    public static final MobEffect SLOWNESS = new MobEffect("slowness");
    public static final MobEffect BLINDNESS = new MobEffect("blindness");
    public static final MobEffect FIRE_RESISTANCE = new MobEffect("fire_resistance");
    public static final MobEffect STRENGTH = new MobEffect("strength");
    public static final MobEffect WITHER = new MobEffect("wither");
    public static final MobEffect POISON = new MobEffect("poison");
    public static final MobEffect ABSORPTION = new MobEffect("absorption");
    public static final MobEffect REGENERATION = new MobEffect("regeneration");
    public static final MobEffect SPEED = new MobEffect("speed");
    public static final MobEffect HASTE = new MobEffect("haste");
    public static final MobEffect NIGHT_VISION = new MobEffect("night_vision");
    public static final MobEffect GLOWING = new MobEffect("glowing");
    public static final MobEffect INSTANT_HEALTH = new MobEffect("instant_health");
    public static final MobEffect INSTANT_DAMAGE = new MobEffect("instant_damage");
    public static final MobEffect SATURATION = new MobEffect("saturation");
    public static final MobEffect SLOW_FALLING = new MobEffect("slow_falling");
    public static final MobEffect LEVITATION = new MobEffect("levitation");
    public static final MobEffect RESISTANCE = new MobEffect("resistance");
    public static final MobEffect MINING_FATIGUE = new MobEffect("mining_fatigue");
    public static final MobEffect HUNGER = new MobEffect("hunger");
    public static final MobEffect WEAKNESS = new MobEffect("weakness");
}
