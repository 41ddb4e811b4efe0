// Stand-in for Minecraft (the game): the sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent WOOD_PLACE = new SoundEvent("block.wood.place");
    public static final SoundEvent BREWING_STAND_BREW = new SoundEvent("block.brewing_stand.brew");
}
