// Stand-in for Minecraft (the game): an advancement trigger; no advancements are generated, so it carries nothing.
package net.minecraft.advancements;

public final class Criterion {
}
