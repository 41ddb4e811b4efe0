/*
 * Produces the English language file for the mod, mapping item objects and raw translation keys to
 * display text. Item entries use each item's own key, while block names, tooltips and barrel
 * screen labels are given as literal keys, so those strings must match the keys the game code
 * looks up. Entries that contain %s are format templates whose argument is filled in wherever the
 * key is translated.
 */
package com.cyleren.craftoholic.datagen;

import com.cyleren.craftoholic.item.ModItems;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.core.HolderLookup;

public class ModEnglishLangProvider extends FabricLanguageProvider {
    public ModEnglishLangProvider(FabricPackOutput dataOutput, CompletableFuture<HolderLookup.Provider> registryLookup) {
        super(dataOutput, registryLookup);
    }

    @Override
    public void generateTranslations(HolderLookup.Provider registryLookup, TranslationBuilder translationBuilder) {
        // Display name of the creative tab whose key is itemGroup.craftoholic.general.
        translationBuilder.add("itemGroup.craftoholic.general", "Craftoholic");

        // Root Tier & Utilities
        translationBuilder.add(ModItems.YEAST, "Yeast");
        translationBuilder.add(ModItems.NETHER_YEAST, "Nether Yeast");
        translationBuilder.add(ModItems.AIRLOCK, "Airlock");
        translationBuilder.add(ModItems.FERMENTATION_BARREL, "Fermentation Barrel");
        translationBuilder.add(ModItems.AGING_BARREL, "Aging Barrel");
        translationBuilder.add(ModItems.COPPER_DISTILLER, "Copper Distiller");

        // Block keys are added separately from the item entries above, so a placed block and its
        // item each get a name even though the text is the same.
        translationBuilder.add("block.craftoholic.fermentation_barrel", "Fermentation Barrel");
        translationBuilder.add("block.craftoholic.aging_barrel", "Aging Barrel");
        translationBuilder.add("block.craftoholic.copper_distiller", "Copper Distiller");
        translationBuilder.add("block.craftoholic.wine_cauldron", "Wine Cauldron");

        // Intermediates & Wines
        translationBuilder.add(ModItems.APPLE_WINE, "Apple Wine");

        translationBuilder.add(ModItems.VINEGAR, "Vinegar");
        translationBuilder.add(ModItems.SPOILED_SLUDGE, "Spoiled Sludge");

        // Beers & Spirits
        translationBuilder.add(ModItems.WHEAT_BEER, "Wheat Beer");
        // The aliases in ModItems are one item each, so each item is named once; BeerItem.getName
        // reads these two keys by string.
        translationBuilder.add("item.craftoholic.wheat_beer", "Wheat Beer");
        // Nether Stout is named only by this raw key in this provider.
        translationBuilder.add("item.craftoholic.nether_stout", "Nether Stout");

        translationBuilder.add(ModItems.FRUIT_SPIRIT, "Fruit Spirit");

        // Tooltips
        translationBuilder.add("tooltip.craftoholic.low_tolerance", "Low alcohol tolerance");
        translationBuilder.add("tooltip.craftoholic.high_tolerance", "High alcohol tolerance");
        // wine_type and beer_type share the text Type: %s, so both drink kinds render the same
        // way; the argument is the type name supplied at display time.
        translationBuilder.add("tooltip.craftoholic.wine_type", "Type: %s");
        translationBuilder.add("tooltip.craftoholic.beer_type", "Type: %s");
        translationBuilder.add("tooltip.craftoholic.spirit_type", "Spirit: %s");
        translationBuilder.add("tooltip.craftoholic.fruit_source", "Fruit: %s");
        // %% is the escape for a literal percent sign, so an argument of 12.5 renders as Alcohol:
        // 12.5%; alcohol_percentage below has no percent sign, so any unit must come in its
        // argument.
        translationBuilder.add("tooltip.craftoholic.alcohol", "Alcohol: %s%%");

        // Stats & Lore
        translationBuilder.add("tooltip.craftoholic.alcohol_percentage", "Alcohol: %s");
        translationBuilder.add("tooltip.craftoholic.quality", "Quality: %s");
        // age and age_days map to the same text, so either key turns an argument of 3 into Aged 3
        // day(s).
        translationBuilder.add("tooltip.craftoholic.age", "Aged %s day(s)");
        translationBuilder.add("tooltip.craftoholic.age_days", "Aged %s day(s)");
        // Three fixed maturity labels with no argument; choosing among them is left to the code
        // that builds the tooltip.
        translationBuilder.add("tooltip.craftoholic.age_young", "Maturity: Young");
        translationBuilder.add("tooltip.craftoholic.age_fine", "Maturity: Fine (Aged)");
        translationBuilder.add("tooltip.craftoholic.age_vintage", "Maturity: Vintage");

        // Potency & Body
        translationBuilder.add("tooltip.craftoholic.body_heavy", "Body: Heavy");
        translationBuilder.add("tooltip.craftoholic.body_foamy", "Foamy & Refreshing");
        translationBuilder.add("tooltip.craftoholic.body_medium", "Body: Medium");
        translationBuilder.add("tooltip.craftoholic.nether_brewed", "Nether Brewed");
        // nether_infused is the nether_brewed text with a leading star mark, kept under its own
        // key so the two can be shown differently.
        translationBuilder.add("tooltip.craftoholic.nether_infused", "✦ Nether Brewed");
        translationBuilder.add("tooltip.craftoholic.distilled", "Distilled Spirit");
        translationBuilder.add("tooltip.craftoholic.potency_volatile", "⚠️ Volatile Brew");
        translationBuilder.add("tooltip.craftoholic.potency_high", "Potency: High");
        translationBuilder.add("tooltip.craftoholic.potency_moderate", "Potency: Moderate");
        translationBuilder.add("tooltip.craftoholic.potency_low", "Potency: Low");

        // Vinegar & Sludge
        translationBuilder.add("tooltip.craftoholic.vinegar", "Smells incredibly sour...");
        translationBuilder.add("tooltip.craftoholic.nether_vinegar", "✦ Highly acidic Nether Vinegar!");
        translationBuilder.add("tooltip.craftoholic.spoiled_sludge", "A volatile brewing disaster.");

        // Barrel GUI
        translationBuilder.add("gui.craftoholic.fermenting", "Fermenting...");
        // Idle and empty states of the barrel screens, paired with the fermenting and aging
        // progress labels above them.
        translationBuilder.add("gui.craftoholic.not_fermenting", "Idle");
        translationBuilder.add("gui.craftoholic.aging", "Aging...");
        translationBuilder.add("gui.craftoholic.not_aging", "Empty");
        translationBuilder.add("gui.craftoholic.water", "Water");
        translationBuilder.add("gui.craftoholic.blend_bonus", "+Blend Bonus");
    }
}
