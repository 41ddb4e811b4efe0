// Stand-in for Minecraft (the game): a registry that stores entries by id and refuses a repeated id.
package net.minecraft.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/**
 * Unlike the game's built-in registries, this one is never frozen, so register still succeeds at
 * any time after startup.
 */
public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> byValue = new IdentityHashMap<>();
    private final Map<Identifier, List<T>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (id == null || registry.byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate or invalid id " + id + " in " + registry.key.identifier());
        }
        registry.byId.put(id, value);
        registry.byValue.put(value, id);
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public Identifier getKey(T value) { return byValue.get(value); }

    public T getValue(Identifier id) { return byId.get(id); }

    public Set<Identifier> keySet() { return byId.keySet(); }

    /** Reads data/NAMESPACE/tags/REGISTRY/PATH.json from the classpath; "#id" entries pull in other tags. */
    public List<T> getTagOrEmpty(TagKey<T> tag) {
        // Tags are read lazily from classpath JSON and cached here, not bound from loaded data
        // packs at reload as in the game.
        return tags.computeIfAbsent(tag.location(), this::readTag);
    }

    private List<T> readTag(Identifier id) {
        List<T> values = new ArrayList<>();
        String file = "/data/" + id.getNamespace() + "/tags/" + key.identifier().getPath() + "/" + id.getPath() + ".json";
        try (InputStream in = Registry.class.getResourceAsStream(file)) {
            if (in == null) return values;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement entry : json.getAsJsonArray("values")) {
                String name = entry.getAsString();
                if (name.startsWith("#")) {
                    values.addAll(getTagOrEmpty(new TagKey<>(key, Identifier.parse(name.substring(1)))));
                } else if (getValue(Identifier.parse(name)) != null) {
                    values.add(getValue(Identifier.parse(name)));
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read tag " + file, e);
        }
        return values;
    }
}
