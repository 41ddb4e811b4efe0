/*
 * Registers the mod's items under the craftoholic namespace as static fields, so registration runs
 * when the class is first initialized. register() builds the creative tab, and calling it triggers
 * that initialization first. The drinks are just four registered items (wine, beer, spirit and
 * vinegar); their variety comes from a WINE_PROPERTIES component set by the create helpers. The
 * named variant constants are aliases of those four items. The creative tab lists the tools and
 * block items, then one stack per drink variant, then the sludge item.
 */
package com.cyleren.craftoholic.item;

import com.cyleren.craftoholic.block.ModBlocks;
import com.cyleren.craftoholic.component.ModDataComponentTypes;
import com.cyleren.craftoholic.component.WineProperties;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ModItems {
    public static final String MOD_ID = "craftoholic";

    /**
     * Items registered with the two-argument registerItem get default properties, while the drinks
     * below pass stacksTo(8).
     */
    public static final Item YEAST = registerItem("yeast", Item::new);
    public static final Item NETHER_YEAST = registerItem("nether_yeast", Item::new);
    public static final Item AIRLOCK = registerItem("airlock", AirlockItem::new);
    /**
     * These block items read ModBlocks fields, so ModBlocks is initialized while these fields are
     * set.
     */
    public static final Item FERMENTATION_BARREL = registerItem("fermentation_barrel", props -> new BlockItem(ModBlocks.FERMENTATION_BARREL, props));
    public static final Item AGING_BARREL = registerItem("aging_barrel", props -> new BlockItem(ModBlocks.AGING_BARREL, props));
    public static final Item COPPER_DISTILLER = registerItem("copper_distiller", props -> new BlockItem(ModBlocks.COPPER_DISTILLER, props));

    // Core dynamic items
    public static final Item WINE = registerItem("wine", props -> new WineItem(props, 8.5f, "Apple"), new Item.Properties().stacksTo(8));
    public static final Item BEER = registerItem("beer", props -> new BeerItem(props, 5.5f, "Wheat Beer"), new Item.Properties().stacksTo(8));
    /**
     * The defaults passed here apply only when a stack lacks the component; every stack made by
     * the create helpers carries one.
     */
    public static final Item SPIRIT = registerItem("spirit", props -> new DistilledSpiritItem(props, 35.0f, "Fruit Spirit"), new Item.Properties().stacksTo(8));
    public static final Item VINEGAR = registerItem("vinegar", props -> new VinegarItem(props, false), new Item.Properties().stacksTo(8));

    // Aliases pointing at the shared dynamic items
    public static final Item APPLE_WINE = WINE;
    /**
     * Each alias is the same Item instance as WINE, so identity checks cannot tell variants apart;
     * only the component's name and nether flag differ.
     */
    public static final Item SWEET_BERRY_WINE = WINE;
    public static final Item GLOW_BERRY_WINE = WINE;
    public static final Item MELON_WINE = WINE;
    public static final Item CHORUS_WINE = WINE;

    public static final Item WHEAT_BEER = BEER;
    public static final Item NETHER_STOUT = BEER;

    public static final Item FRUIT_SPIRIT = SPIRIT;
    /**
     * NETHER_SPIRIT and both pure spirits are SPIRIT itself, so an equality check against any of
     * them also matches a plain fruit spirit.
     */
    public static final Item NETHER_SPIRIT = SPIRIT;
    public static final Item PURE_SPIRIT = SPIRIT;
    public static final Item NETHER_PURE_SPIRIT = SPIRIT;

    /**
     * NETHER_VINEGAR is VINEGAR, whose constructor flag is false, so its nether behaviour comes
     * only from the component.
     */
    public static final Item NETHER_VINEGAR = VINEGAR;

    public static final Item SPOILED_SLUDGE = registerItem("spoiled_sludge", SpoiledSludgeItem::new, new Item.Properties().stacksTo(8));

    /**
     * Each helper makes a fresh single stack of the shared item. It sets the component from the
     * given name, alcohol and nether flag, with the fixed values 1.0f and 1 in the remaining
     * slots, so every created drink starts from the same baseline.
     */
    public static ItemStack createWine(String wineType, float alcoholContent, boolean isNether) {
        ItemStack stack = new ItemStack(WINE);
        stack.set(ModDataComponentTypes.WINE_PROPERTIES, new WineProperties(wineType, alcoholContent, 1.0f, isNether, 1));
        return stack;
    }

    public static ItemStack createBeer(String beerType, float alcoholContent, boolean isNether) {
        ItemStack stack = new ItemStack(BEER);
        stack.set(ModDataComponentTypes.WINE_PROPERTIES, new WineProperties(beerType, alcoholContent, 1.0f, isNether, 1));
        return stack;
    }

    public static ItemStack createSpirit(String spiritType, float alcoholContent, boolean isNether) {
        ItemStack stack = new ItemStack(SPIRIT);
        stack.set(ModDataComponentTypes.WINE_PROPERTIES, new WineProperties(spiritType, alcoholContent, 1.0f, isNether, 1));
        return stack;
    }

    public static ItemStack createVinegar(String vinegarType, boolean isNether) {
        ItemStack stack = new ItemStack(VINEGAR);
        // Vinegar is always created with 0.0 alcohol.
        stack.set(ModDataComponentTypes.WINE_PROPERTIES, new WineProperties(vinegarType, 0.0f, 1.0f, isNether, 1));
        return stack;
    }

    private static Item registerItem(String name, Function<Item.Properties, Item> itemFactory) {
        return registerItem(name, itemFactory, new Item.Properties());
    }

    /**
     * The resource key is set on the properties before the factory runs, because the item is built
     * from these properties and registered under the same id.
     */
    private static Item registerItem(String name, Function<Item.Properties, Item> itemFactory, Item.Properties properties) {
        var id = createId(name);
        var resourceKey = ResourceKey.create(Registries.ITEM, id);
        properties.setId(resourceKey);
        return Registry.register(BuiltInRegistries.ITEM, id, itemFactory.apply(properties));
    }

    private static Identifier createId(String name) {
        // Ids take the form craftoholic:<name>, e.g. craftoholic:spirit.
        return Identifier.tryParse(MOD_ID + ":" + name);
    }

    /**
     * Registers the tab as craftoholic:general. Its icon supplier builds a fresh apple wine stack
     * each time it is asked.
     */
    public static void register() {
        Registry.register(
                BuiltInRegistries.CREATIVE_MODE_TAB,
                createId("general"),
                CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
                        .icon(() -> createWine("Apple", 8.5f, false))
                        .title(Component.translatable("itemGroup.craftoholic.general"))
                        .displayItems((itemDisplayParameters, output) -> {
                            // Brewing Station
                            output.accept(YEAST);
                            output.accept(NETHER_YEAST);
                            output.accept(AIRLOCK);
                            output.accept(FERMENTATION_BARREL);
                            output.accept(AGING_BARREL);
                            output.accept(COPPER_DISTILLER);

                            // Wines
                            output.accept(createWine("Apple", 8.5f, false));
                            // Each entry is a stack of the same WINE item that differs only in its
                            // component values.
                            output.accept(createWine("Sweet Berries", 9.0f, false));
                            output.accept(createWine("Glow Berries", 11.0f, false));
                            output.accept(createWine("Melon Slice", 7.0f, false));
                            output.accept(createWine("Chorus Fruit", 13.5f, false));

                            // Nether Wines
                            output.accept(createWine("Nether Apple", 8.5f, true));
                            // Nether variants reuse the plain alcohol values and change only the
                            // name and nether flag.
                            output.accept(createWine("Nether Sweet Berries", 9.0f, true));
                            output.accept(createWine("Nether Glow Berries", 11.0f, true));
                            output.accept(createWine("Nether Melon Slice", 7.0f, true));
                            output.accept(createWine("Nether Chorus Fruit", 13.5f, true));

                            // Beers & Stouts
                            output.accept(createBeer("Wheat Beer", 5.5f, false));
                            output.accept(createBeer("Nether Stout", 8.0f, true));

                            // Spirits
                            output.accept(createSpirit("Fruit Spirit", 35.0f, false));
                            // At 70%, Nether Pure Spirit falls in the 70–79 toxicity tier of
                            // DistilledSpiritItem.applyEffects, and Pure Neutral Spirit at 65%
                            // falls in the lowest tier.
                            output.accept(createSpirit("Nether Spirit", 45.0f, true));
                            output.accept(createSpirit("Pure Neutral Spirit", 65.0f, false));
                            output.accept(createSpirit("Nether Pure Spirit", 70.0f, true));

                            // Vinegars
                            output.accept(createVinegar("Vinegar", false));
                            // The two vinegar stacks differ only by name and nether flag.
                            output.accept(createVinegar("Nether Vinegar", true));

                            // Spoiled sludge
                            output.accept(SPOILED_SLUDGE);
                        }).build()
        );
    }
}
