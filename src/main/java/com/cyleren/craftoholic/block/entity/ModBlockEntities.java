/*
 * Registers the block entity types for the fermentation barrel, the aging barrel and the copper
 * distiller, each tied to its block from ModBlocks. The registrations run when the class is
 * initialised, and FermentationBarrelBlockEntity's constructor reads FERMENTATION_BARREL from
 * here.
 */
package com.cyleren.craftoholic.block.entity;

import com.cyleren.craftoholic.block.ModBlocks;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ModBlockEntities {
    public static final String MOD_ID = "craftoholic";

    public static final BlockEntityType<FermentationBarrelBlockEntity> FERMENTATION_BARREL =
            Registry.register(
                    BuiltInRegistries.BLOCK_ENTITY_TYPE,
                    Identifier.tryParse("craftoholic:fermentation_barrel"),
                    FabricBlockEntityTypeBuilder.create(FermentationBarrelBlockEntity::new, ModBlocks.FERMENTATION_BARREL).build()
            );

    public static final BlockEntityType<AgingBarrelBlockEntity> AGING_BARREL = Registry.register(
            BuiltInRegistries.BLOCK_ENTITY_TYPE,
            Identifier.tryParse("craftoholic:aging_barrel"),
            FabricBlockEntityTypeBuilder.create(AgingBarrelBlockEntity::new, ModBlocks.AGING_BARREL).build()
    );

    public static final BlockEntityType<CopperDistillerBlockEntity> COPPER_DISTILLER = Registry.register(
            BuiltInRegistries.BLOCK_ENTITY_TYPE,
            Identifier.tryParse("craftoholic:copper_distiller"),
            FabricBlockEntityTypeBuilder.create(CopperDistillerBlockEntity::new, ModBlocks.COPPER_DISTILLER).build()
    );

    /**
     * Empty on purpose: calling it loads the class, which runs the static registrations above.
     */
    public static void register() {}
}
