// Stand-in for Minecraft (the game): loads the vanilla blocks and items into their registries.
package net.minecraft.server;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    public static void bootStrap() {
        Blocks.AIR.getClass();
        Items.AIR.getClass();
    }
}
