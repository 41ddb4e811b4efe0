/*
 * Creates the mod's three blocks and adds each to the game's block registry as the class
 * initializes. Each field calls registerBlock, which builds a craftoholic id, hands the block's
 * factory Properties that already carry that id as a registry key, and registers the block it
 * returns.
 */
package com.cyleren.craftoholic.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The mod's three machine blocks, registered in static initializers like ModBlockEntities.
 */
public class ModBlocks {
    public static final String MOD_ID = "craftoholic";

    public static final Block FERMENTATION_BARREL = registerBlock("fermentation_barrel", FermentationBarrelBlock::new);
    public static final Block AGING_BARREL = registerBlock("aging_barrel", AgingBarrelBlock::new);
    public static final Block COPPER_DISTILLER = registerBlock("copper_distiller", CopperDistillerBlock::new);

    private static Block registerBlock(String name, Function<BlockBehaviour.Properties, Block> blockFactory) {
        // tryParse yields null for an id with invalid characters, so names must stay lowercase
        // letters, digits and underscores like these.
        Identifier id = Identifier.tryParse(MOD_ID + ":" + name);
        // Block constructors read the id from Properties, so it is set before the factory runs.
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, id));
        return Registry.register(BuiltInRegistries.BLOCK, id, blockFactory.apply(properties));
    }

    /**
     * Empty on purpose of effect: calling any static method initializes the class, which runs the
     * field initializers and registers the blocks the first time.
     */
    public static void register() {
    }
}
