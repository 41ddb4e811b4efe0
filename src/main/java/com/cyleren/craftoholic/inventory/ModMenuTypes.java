/*
 * Registers three menu types in the built-in menu registry as static fields, each built from its
 * handler's (syncId, Inventory) constructor. Registration runs when the class is first loaded, so
 * register() must be called during mod setup, before any of these menus is opened.
 */
package com.cyleren.craftoholic.inventory;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;

public class ModMenuTypes {
    public static final String MOD_ID = "craftoholic";

    /**
     * The id is "craftoholic:fermentation_barrel". The constructor reference resolves to the
     * two-argument client constructor, which builds the menu from placeholder container and data.
     */
    public static final MenuType<FermentationBarrelScreenHandler> FERMENTATION_BARREL_MENU =
            Registry.register(
                    BuiltInRegistries.MENU,
                    Identifier.tryParse(MOD_ID + ":fermentation_barrel"),
                    new MenuType<>(FermentationBarrelScreenHandler::new, FeatureFlags.DEFAULT_FLAGS)
            );

    public static final MenuType<AgingBarrelScreenHandler> AGING_BARREL_MENU =
            Registry.register(
                    BuiltInRegistries.MENU,
                    Identifier.tryParse(MOD_ID + ":aging_barrel"),
                    new MenuType<>(AgingBarrelScreenHandler::new, FeatureFlags.DEFAULT_FLAGS)
            );

    public static final MenuType<CopperDistillerScreenHandler> COPPER_DISTILLER_MENU =
            Registry.register(
                    BuiltInRegistries.MENU,
                    Identifier.tryParse(MOD_ID + ":copper_distiller"),
                    new MenuType<>(CopperDistillerScreenHandler::new, FeatureFlags.DEFAULT_FLAGS)
            );

    public static void register() {
        // Calling this loads the class, which registers the menu types above
    }
}
