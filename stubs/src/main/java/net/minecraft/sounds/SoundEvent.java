// Stand-in for Minecraft (the game): a sound; nothing is played.
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
