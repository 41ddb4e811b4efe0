// Stand-in for Minecraft (the game): the vanilla blocks the mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    /**
     * Here AIR is a plain Block, while the game uses its own air block class.
     */
    public static final Block AIR = register("air", new Block(props("air")));
    public static final Block BARREL = register("barrel", new BarrelBlock(props("barrel")));

    private static BlockBehaviour.Properties props(String name) {
        return BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name)));
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), block);
    }
}
