// Stand-in for Minecraft (the game): access to the registries, handed to datagen providers.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
