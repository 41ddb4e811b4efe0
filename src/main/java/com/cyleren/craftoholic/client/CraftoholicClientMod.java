/*
 * Client start-up wiring: each of the three screen constructors is registered against its menu
 * type, the fermentation barrel's block colour is computed from its COLOR block state property,
 * and the beverage tint codec is bound to the craftoholic:beverage identifier so item model
 * definitions can name it.
 */
package com.cyleren.craftoholic.client;

import com.cyleren.craftoholic.block.FermentationBarrelBlock;
import com.cyleren.craftoholic.block.ModBlocks;
import com.cyleren.craftoholic.client.gui.AgingBarrelScreen;
import com.cyleren.craftoholic.client.gui.CopperDistillerScreen;
import com.cyleren.craftoholic.client.gui.FermentationBarrelScreen;
import com.cyleren.craftoholic.inventory.ModMenuTypes;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.minecraft.client.color.item.ItemTintSources;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.Identifier;

/**
 * Client entry point: binds each menu type to its screen, tints the fermentation barrel and
 * registers the beverage item tint.
 */
public class CraftoholicClientMod implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The screen constructors take (handler, inventory, title), which matches the factory
        // shape MenuScreens.register expects.
        MenuScreens.register(ModMenuTypes.FERMENTATION_BARREL_MENU, FermentationBarrelScreen::new);
        MenuScreens.register(ModMenuTypes.AGING_BARREL_MENU, AgingBarrelScreen::new);
        MenuScreens.register(ModMenuTypes.COPPER_DISTILLER_MENU, CopperDistillerScreen::new);

        BlockColorRegistry.register(
                List.of(state -> {
                    int colorIndex = state.getValue(FermentationBarrelBlock.COLOR);
                    // COLOR values 1 to 7 pick fixed colours; 0 and every other value fall through
                    // to 0xD4A017, so the block always gets some tint.
                    return switch (colorIndex) {
                        case 1 -> 0xFF3333;
                        case 2 -> 0x8A0303;
                        case 3 -> 0xE0E022;
                        case 4 -> 0xFF6666;
                        case 5 -> 0x993399;
                        case 6 -> 0xF48C06;
                        case 7 -> 0x3D2012;
                        default -> 0xD4A017;
                    };
                }),
                ModBlocks.FERMENTATION_BARREL
        );

        // Lets item model definitions tint beverages with {"type": "craftoholic:beverage"}.
        ItemTintSources.ID_MAPPER.put(Identifier.fromNamespaceAndPath("craftoholic", "beverage"), BeverageTintSource.MAP_CODEC);
    }
}
