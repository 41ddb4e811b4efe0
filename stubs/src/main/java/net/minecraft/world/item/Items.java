// Stand-in for Minecraft (the game): the vanilla items the mod uses.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Items {
    public static final Item AIR = register("air", 64);
    public static final Item APPLE = register("apple", 64);
    public static final Item SWEET_BERRIES = register("sweet_berries", 64);
    public static final Item GLOW_BERRIES = register("glow_berries", 64);
    public static final Item MELON_SLICE = register("melon_slice", 64);
    public static final Item CHORUS_FRUIT = register("chorus_fruit", 64);
    public static final Item WHEAT = register("wheat", 64);
    public static final Item WATER_BUCKET = register("water_bucket", 1);
    public static final Item BUCKET = register("bucket", 16);
    public static final Item GLASS_BOTTLE = register("glass_bottle", 64);
    public static final Item SUGAR = register("sugar", 64);
    public static final Item FERN = register("fern", 64);
    public static final Item LARGE_FERN = register("large_fern", 64);
    public static final Item NETHER_SPROUTS = register("nether_sprouts", 64);
    public static final Item TWISTING_VINES = register("twisting_vines", 64);
    public static final Item WEEPING_VINES = register("weeping_vines", 64);
    public static final Item RED_MUSHROOM = register("red_mushroom", 64);
    public static final Item BROWN_MUSHROOM = register("brown_mushroom", 64);
    public static final Item CRIMSON_FUNGUS = register("crimson_fungus", 64);
    public static final Item WARPED_FUNGUS = register("warped_fungus", 64);
    public static final Item GLASS = register("glass", 64);
    public static final Item POTION = register("potion", 1);
    public static final Item OAK_PLANKS = register("oak_planks", 64);
    public static final Item OAK_SLAB = register("oak_slab", 64);
    public static final Item COPPER_INGOT = register("copper_ingot", 64);
    public static final Item FURNACE = register("furnace", 64);
    public static final Item COAL = register("coal", 64);
    public static final Item CHARCOAL = register("charcoal", 64);

    /**
     * Every item here is a plain Item, so furnace, glass, planks and other block items get no
     * block and no entry in Item.BY_BLOCK, and foods carry no food data, unlike Minecraft.
     */
    private static Item register(String name, int maxStackSize) {
        Identifier id = Identifier.withDefaultNamespace(name);
        Item.Properties properties = new Item.Properties().stacksTo(maxStackSize).setId(ResourceKey.create(Registries.ITEM, id));
        return Registry.register(BuiltInRegistries.ITEM, id, new Item(properties));
    }
}
