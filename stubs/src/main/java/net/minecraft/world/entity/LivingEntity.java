// Stand-in for Minecraft (the game): an entity with health, effects and an item in use.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health = 20.0f;
    private InteractionHand usedHand;

    protected LivingEntity(Level level) { super(level); }

    public abstract ItemStack getItemInHand(InteractionHand hand);

    public abstract void setItemInHand(InteractionHand hand, ItemStack stack);

    /** Keeps the stronger of an old and a new instance of one effect. */
    public boolean addEffect(MobEffectInstance instance) {
        MobEffectInstance old = effects.get(instance.getEffect());
        if (old != null && (old.getAmplifier() > instance.getAmplifier()
                || old.getAmplifier() == instance.getAmplifier() && old.getDuration() >= instance.getDuration())) {
            return false;
        }
        effects.put(instance.getEffect(), instance);
        return true;
    }

    public boolean removeEffect(MobEffect effect) { return effects.remove(effect) != null; }

    public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0.0f, Math.min(20.0f, health)); }

    public void heal(float amount) { setHealth(health + amount); }

    public boolean randomTeleport(double x, double y, double z, boolean particles) {
        setPos(x, y, z);
        return true;
    }

    public void startUsingItem(InteractionHand hand) { usedHand = hand; }

    /** Ends the use begun by startUsingItem: the item finishes and its result takes the hand. */
    public void completeUsingItem() {
        InteractionHand hand = usedHand;
        usedHand = null;
        setItemInHand(hand, getItemInHand(hand).finishUsingItem(level(), this));
    }
}
