/*
 * Runs once at mod load, registering data component types, blocks, block entities, menu types and
 * items in that order, with a log line before and after.
 */
package com.cyleren.craftoholic;

import com.cyleren.craftoholic.block.ModBlocks;
import com.cyleren.craftoholic.block.entity.ModBlockEntities;
import com.cyleren.craftoholic.component.ModDataComponentTypes;
import com.cyleren.craftoholic.inventory.ModMenuTypes;
import com.cyleren.craftoholic.item.ModItems;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main entry point for the Craftoholic mod.
 */
public class CraftoholicMod implements ModInitializer {

    /**
     * Also names the shared logger below.
     */
    public static final String MOD_ID = "craftoholic";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Craftoholic Mod...");

        // Components come first and blocks precede block entities, so each later registration can
        // refer to entries already registered.
        ModDataComponentTypes.register();
        ModBlocks.register();
        ModBlockEntities.register();
        ModMenuTypes.register();
        ModItems.register();

        LOGGER.info("Craftoholic registered successfully!");
    }
}
