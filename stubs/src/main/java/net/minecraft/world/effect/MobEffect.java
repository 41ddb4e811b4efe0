// Stand-in for Minecraft (the game): a status effect.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
