// Stand-in for Minecraft (the game): the item tint types by id, and the codec that picks one by "type".
package net.minecraft.client.color.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class ItemTintSources {
    /**
     * This map starts empty. Minecraft's mapper also holds the built-in tint types, so here only
     * the types the mod adds can be resolved.
     */
    public static final Map<Identifier, MapCodec<? extends ItemTintSource>> ID_MAPPER = new HashMap<>();
    public static final Codec<ItemTintSource> CODEC = Identifier.CODEC.dispatch(ItemTintSources::idOf, ItemTintSources::codecOf);

    private static Identifier idOf(ItemTintSource source) {
        return ID_MAPPER.entrySet().stream().filter(e -> e.getValue() == source.type()).map(Map.Entry::getKey).findFirst()
                .orElseThrow(() -> new IllegalStateException("Unregistered item tint type " + source.type()));
    }

    private static MapCodec<? extends ItemTintSource> codecOf(Identifier id) {
        MapCodec<? extends ItemTintSource> codec = ID_MAPPER.get(id);
        if (codec == null) throw new IllegalStateException("Unknown item tint type " + id);
        return codec;
    }
}
