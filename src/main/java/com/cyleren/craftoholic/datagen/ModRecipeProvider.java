/*
 * Generates the crafting recipes for the mod's yeasts and brewing equipment as data files. The
 * Fabric provider supplies the registry lookup and output, and createRecipeProvider returns a
 * vanilla RecipeProvider whose buildRecipes writes each recipe to that output under an explicit
 * craftoholic id. Every recipe uses vanilla items except the Fermentation Barrel, which needs a
 * crafted Airlock, so the Airlock recipe is the first step of that chain.
 */
package com.cyleren.craftoholic.datagen;

import com.cyleren.craftoholic.item.ModItems;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.world.item.Items;

public class ModRecipeProvider extends FabricRecipeProvider {

    public ModRecipeProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    public String getName() {
        // Label the data generator uses for this provider in its output.
        return "Craftoholic Recipes";
    }

    @Override
    protected RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        // Anonymous subclass so buildRecipes can use the inherited shapeless, shaped, has and
        // getHasName helpers and the output bound to this run.
        return new RecipeProvider(registries, output) {
            // Each recipe unlocks once the player holds the item named in unlockedBy. The shaped
            // patterns are: Fermentation Barrel, seven oak planks around an empty centre with the
            // Airlock at top middle; Aging Barrel, six planks with oak slabs at top and bottom
            // middle; Copper Distiller, eight copper ingots around a furnace.
            @Override
            public void buildRecipes() {

                // ==========================================
                // 1. Yeasts
                // ==========================================
                shapeless(RecipeCategory.MISC, ModItems.YEAST, 1)
                        .requires(Items.RED_MUSHROOM)
                        .requires(Items.SUGAR)
                        .unlockedBy(getHasName(Items.SUGAR), has(Items.SUGAR))
                        .save(this.output, "craftoholic:yeast_from_red_mushroom");

                // Both mushroom recipes make the same Yeast, so each needs its own save id;
                // without the second argument both would take the default id derived from the
                // result item and clash.
                shapeless(RecipeCategory.MISC, ModItems.YEAST, 1)
                        .requires(Items.BROWN_MUSHROOM)
                        .requires(Items.SUGAR)
                        .unlockedBy(getHasName(Items.SUGAR), has(Items.SUGAR))
                        .save(this.output, "craftoholic:yeast_from_brown_mushroom");

                // Nether Yeast follows the same pattern with either Nether fungus plus sugar,
                // giving one per craft.
                shapeless(RecipeCategory.MISC, ModItems.NETHER_YEAST, 1)
                        .requires(Items.CRIMSON_FUNGUS)
                        .requires(Items.SUGAR)
                        .unlockedBy(getHasName(Items.SUGAR), has(Items.SUGAR))
                        .save(this.output, "craftoholic:nether_yeast_from_crimson_fungus");

                shapeless(RecipeCategory.MISC, ModItems.NETHER_YEAST, 1)
                        .requires(Items.WARPED_FUNGUS)
                        .requires(Items.SUGAR)
                        .unlockedBy(getHasName(Items.SUGAR), has(Items.SUGAR))
                        .save(this.output, "craftoholic:nether_yeast_from_warped_fungus");

                // ==========================================
                // 2. Barrels & Equipment
                // ==========================================

                // Airlock
                shapeless(RecipeCategory.MISC, ModItems.AIRLOCK, 1)
                        .requires(Items.GLASS)
                        .requires(Items.POTION)
                        .unlockedBy(getHasName(Items.GLASS), has(Items.GLASS))
                        .save(this.output, "craftoholic:airlock");

                // Fermentation Barrel (airlock on top)
                shaped(RecipeCategory.DECORATIONS, ModItems.FERMENTATION_BARREL, 1)
                        .pattern("PAP")
                        .pattern("P P")
                        .pattern("PPP")
                        .define('P', Items.OAK_PLANKS)
                        .define('A', ModItems.AIRLOCK)
                        .unlockedBy(getHasName(ModItems.AIRLOCK), has(ModItems.AIRLOCK))
                        .save(this.output, "craftoholic:fermentation_barrel");

                // Aging Barrel (Sealed with slabs)
                shaped(RecipeCategory.DECORATIONS, ModItems.AGING_BARREL, 1)
                        .pattern("PSP")
                        .pattern("P P")
                        .pattern("PSP")
                        .define('P', Items.OAK_PLANKS)
                        .define('S', Items.OAK_SLAB)
                        .unlockedBy(getHasName(Items.OAK_PLANKS), has(Items.OAK_PLANKS))
                        .save(this.output, "craftoholic:aging_barrel");

                // Copper Distiller (furnace surrounded by copper)
                shaped(RecipeCategory.DECORATIONS, ModItems.COPPER_DISTILLER, 1)
                        .pattern("CCC")
                        .pattern("CFC")
                        .pattern("CCC")
                        .define('C', Items.COPPER_INGOT)
                        .define('F', Items.FURNACE)
                        .unlockedBy(getHasName(Items.COPPER_INGOT), has(Items.COPPER_INGOT))
                        .save(this.output, "craftoholic:copper_distiller");

            }
        };
    }
}
