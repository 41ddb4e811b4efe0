/*
 * Checks client wiring in three parts. Each machine's menu opens its own screen class and that
 * screen paints expected colours. The wine item model's tint resolves per wine type. The colour
 * helpers return fixed colours for beverages and for each fermentation barrel colour state.
 * TestSupport.startClient runs first in every test, and screens are rendered off-screen into a 400
 * by 300 image that is scanned for exact ARGB values.
 */
package com.cyleren.craftoholic;

import static com.cyleren.craftoholic.client.BeverageColors.getColor;
import static com.cyleren.craftoholic.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cyleren.craftoholic.block.*;
import com.cyleren.craftoholic.client.gui.*;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.io.InputStreamReader;
import java.util.Arrays;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.minecraft.client.color.item.ItemTintSources;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * Builds the screen registered for the player's open menu, lays it out at 400 by 300 and
     * renders it with the mouse at 0,0. It returns true only when every given colour occurs in at
     * least one pixel, and the colours are full ARGB with alpha included.
     */
    private static boolean draws(Player p, Class<?> type, int... colours) {
        var screen = MenuScreens.create(p.containerMenu, p.getInventory(), Component.literal("T"));
        assertInstanceOf(type, screen);
        screen.init(400, 300);
        var g = new GuiGraphicsExtractor(400, 300);
        screen.extractRenderState(g, 0, 0, 0f);
        int[] px = g.image().getRGB(0, 0, 400, 300, null, 0, 400);
        return Arrays.stream(colours).allMatch(c -> Arrays.stream(px).anyMatch(q -> q == c));
    }

    @Test
    void clientBindsMenusToScreensThatDraw() {
        TestSupport.startClient();
        var level = new net.minecraft.server.level.ServerLevel();
        Player fp = TestSupport.openMachine(level, new BlockPos(0, 0, 0), ModBlocks.FERMENTATION_BARREL);
        Item[] put = {Items.WATER_BUCKET, Items.APPLE, YEAST, Items.GLASS_BOTTLE};
        int[] at = {0, 1, 3, 6};
        // Water, fruit, yeast and a bottle go into slots 0, 1, 3 and 6. The 100 ticks let brewing
        // start, so the fermentation screen has progress to draw.
        for (int i = 0; i < 4; i++) fp.containerMenu.getSlot(at[i]).safeInsert(new ItemStack(put[i]));
        for (int i = 0; i < 100; i++) level.tick();
        assertTrue(draws(fp, FermentationBarrelScreen.class, 0xFFB52E31, 0xFF3F76E4));
        // Each machine sits at its own position in the shared level, so the block entities do not
        // overlap.
        assertTrue(draws(TestSupport.openMachine(level, new BlockPos(5, 0, 0), ModBlocks.AGING_BARREL), AgingBarrelScreen.class, 0xFF7A5140));
        assertTrue(draws(TestSupport.openMachine(level, new BlockPos(9, 0, 0), ModBlocks.COPPER_DISTILLER), CopperDistillerScreen.class,
                0xFF9E6B40, 0xFFE5A93B));
    }

    @Test
    void beverageTintComesThroughRegisteredType() {
        TestSupport.startClient();
        // Takes the first entry of the tints array from the wine item model resource. Decoding it
        // with the game's tint source codec means the test checks the registered tint type that
        // the JSON names.
        var json = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/craftoholic/items/wine.json")))
                .getAsJsonObject().getAsJsonObject("model").getAsJsonArray("tints").get(0);
        var tint = ItemTintSources.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();
        String[] types = {"Apple", "Sweet Berries", "Nether Apple", "Nether Fruit Wine"};
        int[] want = {0xFFE63946, 0xFF9D0208, 0xFFE63946, 0xFF800000};
        // Wines at index 2 and 3 are made with the nether flag, and Nether Apple gets the same
        // colour as Apple.
        for (int i = 0; i < 4; i++) assertEquals(want[i], tint.calculate(createWine(types[i], 9f, i > 1), null, null), types[i]);
    }

    @Test
    void colourRules() {
        TestSupport.startClient();
        ItemStack[] stacks = {createBeer("Wheat Beer", 5f, false), createBeer("Nether Beer", 8f, true), createBeer("Nether Stout", 8f, true),
            createSpirit("Grain Spirit", 35f, false), createSpirit("Nether Spirit", 45f, true), createVinegar("Vinegar", false),
            createVinegar("Vinegar", true), new ItemStack(VINEGAR), new ItemStack(BEER), new ItemStack(SPIRIT),
            new ItemStack(SPOILED_SLUDGE), new ItemStack(WINE)};
        int[] want = {0xF48C06, 0x370617, 0x370617, 0xE0E1DD, 0xD90429, 0xA8E6CF, 0x641220, 0xA8E6CF, 0xF48C06, 0xE0E1DD, 0x341A00, 0xD90429};
        // Colours here are compared without alpha. The second argument is the fallback given to
        // getColor, and a bare wine stack returns that same value.
        for (int i = 0; i < want.length; i++) assertEquals(want[i], getColor(stacks[i], 0xD90429), "#" + i);

        // Looks up the first block colour provider registered for the fermentation barrel and
        // checks one tint for each COLOR value from 0 to 7.
        var barrel = BlockColorRegistry.get(ModBlocks.FERMENTATION_BARREL).get(0);
        int[] tints = {0xD4A017, 0xFF3333, 0x8A0303, 0xE0E022, 0xFF6666, 0x993399, 0xF48C06, 0x3D2012};
        for (int i = 0; i < 8; i++)
            assertEquals(tints[i], barrel.color(ModBlocks.FERMENTATION_BARREL.defaultBlockState().setValue(FermentationBarrelBlock.COLOR, i)));
    }
}
