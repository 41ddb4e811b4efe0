/*
 * Registers the mod's brewing steps with REI on the client: three categories with their
 * workstation items, then fixed example displays for fermentation, distillation and aging. The
 * three CategoryIdentifier constants are the shared keys. Each display class returns one of them
 * and each category claims the same one, so a display lands on the matching page. The private
 * helpers build ingredient lists in the order that FermentationCategory's count-based layout
 * expects.
 */
package com.cyleren.craftoholic.compat;

import com.cyleren.craftoholic.component.ModDataComponentTypes;
import com.cyleren.craftoholic.component.WineProperties;
import com.cyleren.craftoholic.item.ModItems;
import com.cyleren.craftoholic.item.ModTags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryIngredients;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class CraftoholicREIClientPlugin implements REIClientPlugin {
    /**
     * Every display and category class shown reads these fields rather than keeping its own copy,
     * so changing a path here moves all of them together.
     */
    public static final CategoryIdentifier<FermentationDisplay> FERMENTATION = CategoryIdentifier.of("craftoholic", "fermenting");
    public static final CategoryIdentifier<DistillationDisplay> DISTILLATION = CategoryIdentifier.of("craftoholic", "distilling");
    public static final CategoryIdentifier<AgingDisplay> AGING = CategoryIdentifier.of("craftoholic", "aging");

    @Override
    public void registerCategories(CategoryRegistry registry) {
        registry.add(new FermentationCategory());
        registry.add(new DistillationCategory());
        registry.add(new AgingCategory());

        // Workstations attach the barrel, distiller and aging barrel items to their categories in
        // REI.
        registry.addWorkstations(FERMENTATION, EntryStacks.of(ModItems.FERMENTATION_BARREL));
        registry.addWorkstations(DISTILLATION, EntryStacks.of(ModItems.COPPER_DISTILLER));
        registry.addWorkstations(AGING, EntryStacks.of(ModItems.AGING_BARREL));
    }

    @Override
    public void registerDisplays(DisplayRegistry registry) {
        // ==========================================
        // --- FERMENTATION ---
        // ==========================================

        registerTagWine(registry, ModTags.FRUITS, ModItems.createWine("Fruit Wine", -1.0f, false), false);
        // Both wine displays use the same fruit tag. The nether flag only switches the yeast
        // inside registerTagWine, so the result stack's own nether flag must be kept in agreement
        // by hand.
        registerTagWine(registry, ModTags.FRUITS, ModItems.createWine("Nether Fruit Wine", -2.0f, true), true);

        // Beer uses ferns as its hop item and the nether stout uses nether sprouts.
        registerTagBeer(registry, ModTags.GRAINS, Items.FERN, ModItems.createBeer("Wheat Beer", -1.0f, false), false);
        registerTagBeer(registry, ModTags.GRAINS, Items.NETHER_SPROUTS, ModItems.createBeer("Nether Stout", -2.0f, true), true);

        // Vinegar recipes have four inputs and no fruit or grain. FermentationCategory draws them
        // as the three fixed cells plus the bottle in the mid-right slot.
        registry.add(new FermentationDisplay(
                List.of(EntryIngredients.of(Items.WATER_BUCKET), EntryIngredients.of(Items.SUGAR), EntryIngredients.of(ModItems.YEAST), EntryIngredients.of(Items.GLASS_BOTTLE)),
                Collections.singletonList(EntryIngredients.of(ModItems.createVinegar("Vinegar", false)))
        ));
        registry.add(new FermentationDisplay(
                List.of(EntryIngredients.of(Items.WATER_BUCKET), EntryIngredients.of(Items.SUGAR), EntryIngredients.of(ModItems.NETHER_YEAST), EntryIngredients.of(Items.GLASS_BOTTLE)),
                Collections.singletonList(EntryIngredients.of(ModItems.createVinegar("Nether Vinegar", true)))
        ));

        // These two-input recipes fill only the first two grid cells, because no size-specific
        // branch of the layout matches two inputs.
        registry.add(new FermentationDisplay(
                List.of(EntryIngredients.of(ModItems.createVinegar("Vinegar", false)), EntryIngredients.of(Items.GLASS_BOTTLE)),
                Collections.singletonList(EntryIngredients.of(ModItems.SPOILED_SLUDGE))
        ));
        registry.add(new FermentationDisplay(
                List.of(EntryIngredients.of(ModItems.createVinegar("Nether Vinegar", true)), EntryIngredients.of(Items.GLASS_BOTTLE)),
                Collections.singletonList(EntryIngredients.of(ModItems.SPOILED_SLUDGE))
        ));

        // ==========================================
        // --- DISTILLATION ---
        // ==========================================

        registerDistillation(registry, ModItems.createWine("Wine", -1.0f, false), ModItems.createSpirit("Fruit Spirit", -1.0f, false));
        // Each call is a one-in, one-out step. The chain continues because a later call builds its
        // input with the same factory arguments as an earlier output, for example "Fruit Spirit",
        // -1.0f, false.
        registerDistillation(registry, ModItems.createBeer("Beer", -1.0f, false), ModItems.createSpirit("Grain Spirit", -1.0f, false));
        registerDistillation(registry, ModItems.createSpirit("Fruit Spirit", -1.0f, false), ModItems.createSpirit("Refined Fruit Spirit", -3.0f, false));
        registerDistillation(registry, ModItems.createSpirit("Grain Spirit", -1.0f, false), ModItems.createSpirit("Refined Grain Spirit", -3.0f, false));
        registerDistillation(registry, ModItems.createSpirit("Refined Spirit", -3.0f, false), ModItems.createSpirit("Pure Neutral Spirit", -4.0f, false));

        registerDistillation(registry, ModItems.createWine("Nether Wine", -2.0f, true), ModItems.createSpirit("Nether Spirit", -2.0f, true));
        registerDistillation(registry, ModItems.createBeer("Nether Stout", -2.0f, true), ModItems.createSpirit("Nether Grain Spirit", -2.0f, true));
        registerDistillation(registry, ModItems.createSpirit("Nether Spirit", -2.0f, true), ModItems.createSpirit("Nether Refined Spirit", -5.0f, true));
        registerDistillation(registry, ModItems.createSpirit("Nether Grain Spirit", -2.0f, true), ModItems.createSpirit("Nether Refined Spirit", -5.0f, true));
        registerDistillation(registry, ModItems.createSpirit("Nether Refined Spirit", -5.0f, true), ModItems.createSpirit("Nether Pure Spirit", -6.0f, true));

        // ==========================================
        // --- AGING ---
        // ==========================================
        // Регистрируем процесс выдержки (Бутылка + 1 день = Бутылка с Качеством +0.10)

        registerAging(registry, ModItems.createWine("Wine", -1.0f, false));
        registerAging(registry, ModItems.createBeer("Beer", -1.0f, false));
        registerAging(registry, ModItems.createSpirit("Spirit", -1.0f, false));
    }

    /**
     * Builds a five-input recipe in the order water, sugar, yeast, fruit tag, bottle. The
     * five-input layout puts index 3 in the lower middle and index 4 mid-right, so reordering this
     * list moves items into the wrong cells.
     */
    private void registerTagWine(DisplayRegistry registry, TagKey<Item> fruitTag, ItemStack resultStack, boolean nether) {
        List<EntryIngredient> inputs = new ArrayList<>();
        inputs.add(EntryIngredients.of(Items.WATER_BUCKET));
        inputs.add(EntryIngredients.of(Items.SUGAR));
        inputs.add(EntryIngredients.of(nether ? ModItems.NETHER_YEAST : ModItems.YEAST));
        // ofItemTag yields one ingredient covering every item in the tag, so a single slot stands
        // for all fruits.
        inputs.add(EntryIngredients.ofItemTag(fruitTag));
        inputs.add(EntryIngredients.of(Items.GLASS_BOTTLE));

        registry.add(new FermentationDisplay(inputs, Collections.singletonList(EntryIngredients.of(resultStack))));
    }

    /**
     * Works like registerTagWine with hops added after the grain, giving six inputs. The six-input
     * layout puts grain in the lower middle, hops at top right and the bottle at bottom right.
     */
    private void registerTagBeer(DisplayRegistry registry, TagKey<Item> grainTag, Item hops, ItemStack resultStack, boolean nether) {
        List<EntryIngredient> inputs = new ArrayList<>();
        inputs.add(EntryIngredients.of(Items.WATER_BUCKET));
        inputs.add(EntryIngredients.of(Items.SUGAR));
        inputs.add(EntryIngredients.of(nether ? ModItems.NETHER_YEAST : ModItems.YEAST));
        inputs.add(EntryIngredients.ofItemTag(grainTag));
        // The count of eight is part of the stack, so the slot shows eight of the hop item.
        inputs.add(EntryIngredients.of(new ItemStack(hops, 8)));
        inputs.add(EntryIngredients.of(Items.GLASS_BOTTLE));

        registry.add(new FermentationDisplay(inputs, Collections.singletonList(EntryIngredients.of(resultStack))));
    }

    /**
     * Wraps the pair as singleton lists, and DistillationCategory only reads index 0 of each.
     */
    private void registerDistillation(DisplayRegistry registry, ItemStack input, ItemStack output) {
        registry.add(new DistillationDisplay(
                Collections.singletonList(EntryIngredients.of(input)),
                Collections.singletonList(EntryIngredients.of(output))
        ));
    }

    /**
     * Builds the aged result as a copy of the input. When the input carries WINE_PROPERTIES, the
     * copy's component is replaced with one that has raised, capped quality and keeps the type,
     * alcohol, nether flag, sugar count and distilled flag. Without the component the output is an
     * unchanged copy, so both slots show the same item.
     */
    private void registerAging(DisplayRegistry registry, ItemStack drink) {
        // Создаем копию напитка, увеличиваем качество и помечаем как "Выдержанный"
        ItemStack agedDrink = drink.copy();
        WineProperties props = drink.get(ModDataComponentTypes.WINE_PROPERTIES);
        if (props != null) {
            // Quality is capped at 5.0, so 4.95 becomes 5.0 rather than 5.05, while 1.0 becomes
            // 1.1.
            agedDrink.set(ModDataComponentTypes.WINE_PROPERTIES, new WineProperties(
                    props.wineType(),
                    props.alcoholContent(),
                    Math.min(5.0f, props.quality() + 0.10f), // Качество +0.10
                    props.isNetherBrewed(),
                    props.sugarCount(),
                    -1,
                    true, // Ставим флаг isAged
                    props.distilled()
            ));
        }

        // 1 Бутылка -> 1 Выдержанная Бутылка
        registry.add(new AgingDisplay(
                Collections.singletonList(EntryIngredients.of(drink)),
                Collections.singletonList(EntryIngredients.of(agedDrink))
        ));
    }
}
