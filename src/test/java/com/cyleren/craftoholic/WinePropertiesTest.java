/*
 * Checks names, tooltips and the saved and network forms of wine properties. The mod starts once
 * before any test. Tooltips are read as plain strings with no player and the normal flag, and
 * wine(age) builds an Apple wine to reach the age lines.
 */
package com.cyleren.craftoholic;

import static org.junit.jupiter.api.Assertions.*;

import com.cyleren.craftoholic.component.ModDataComponentTypes;
import com.cyleren.craftoholic.component.WineProperties;
import com.cyleren.craftoholic.item.ModItems;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.util.List;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WinePropertiesTest {
    @BeforeAll
    static void start() { TestSupport.start(); }

    static List<String> tooltip(ItemStack s) {
        return s.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    /**
     * The fields in order are type, alcohol, quality, nether flag, sugar count 1 and the given
     * age.
     */
    static ItemStack wine(int age) {
        ItemStack s = new ItemStack(ModItems.WINE);
        s.set(ModDataComponentTypes.WINE_PROPERTIES, new WineProperties("Apple", 8.5f, 1f, false, 1, age));
        return s;
    }

    @Test
    void namesAndTooltips() {
        // A plain type gets " Wine" appended, "Fruit Wine" is kept as given, and a BEER stack with
        // no properties is named Wheat Beer.
        assertEquals("Apple Wine", ModItems.createWine("Apple", 8.5f, false).getHoverName().getString());
        assertEquals("Fruit Wine", ModItems.createWine("Fruit Wine", 8.5f, false).getHoverName().getString());
        assertEquals("Nether Stout", ModItems.createBeer("Nether Stout", 8f, true).getHoverName().getString());
        assertEquals("Wheat Beer", new ItemStack(ModItems.BEER).getHoverName().getString());

        assertEquals(List.of("Apple Wine", "Alcohol: 8.5%", "Quality: 1.00"), tooltip(ModItems.createWine("Apple", 8.5f, false)));
        // Index 3 is the line after name, alcohol and quality: age 3 shows days, and age 8 shows
        // the Vintage maturity.
        assertEquals("Aged 3 day(s)", tooltip(wine(3)).get(3));
        assertEquals("Maturity: Vintage", tooltip(wine(8)).get(3));
        // Negative alcohol values show a range instead: -1 on wine gives 4.0% to 18.0%, and -4 on
        // a spirit gives 60.0% to 95.0%.
        assertTrue(tooltip(ModItems.createWine("Fruit Wine", -1f, false)).contains("Alcohol: 4.0% - 18.0% (Variable)"));
        assertTrue(tooltip(ModItems.createSpirit("Pure Neutral Spirit", -4f, false)).contains("Alcohol: 60.0% - 95.0% (Pure Spirit)"));
    }

    @Test
    void savedAndNetworkForms() {
        // Only four keys are present, and the missing ones decode to sugar count 1, age 0 and two
        // false flags.
        JsonObject old = JsonParser.parseString("{\"wine_type\":\"Apple\",\"alcohol_content\":8.5,\"quality\":1.2,\"is_nether_brewed\":true}").getAsJsonObject();
        assertEquals(new WineProperties("Apple", 8.5f, 1.2f, true, 1, 0, false, false), WineProperties.CODEC.parse(JsonOps.INSTANCE, old).getOrThrow());

        WineProperties props = new WineProperties("Melon Slice", 12f, 1.5f, false, 3, 9, true, true);
        JsonObject json = WineProperties.CODEC.encodeStart(JsonOps.INSTANCE, props).getOrThrow().getAsJsonObject();
        // Encoding writes all eight fields, and parsing the result gives back an equal record.
        assertEquals(8, json.size());
        assertEquals(3, json.get("sugar_count").getAsInt());
        assertEquals(9, json.get("age").getAsInt());
        assertTrue(json.get("distilled").getAsBoolean());
        assertEquals(props, WineProperties.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow());

        // The network form must round-trip through an unpooled Netty buffer.
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(io.netty.buffer.Unpooled.buffer());
        WineProperties.STREAM_CODEC.encode(buf, props);
        assertEquals(props, WineProperties.STREAM_CODEC.decode(buf));
    }
}
