// Stand-in for Minecraft (the game): the default feature set.
package net.minecraft.world.flag;

public class FeatureFlags {
    public static final FeatureFlagSet DEFAULT_FLAGS = new FeatureFlagSet();
}
