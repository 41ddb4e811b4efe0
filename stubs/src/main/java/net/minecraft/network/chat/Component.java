// Stand-in for Minecraft (the game): a text, literal or translated through assets/NAMESPACE/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;

public final class Component {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();

    private final String text;
    private final boolean translate;
    private final Object[] args;

    private Component(String text, boolean translate, Object[] args) {
        this.text = text;
        this.translate = translate;
        this.args = args;
    }

    public static Component literal(String text) { return new Component(text, false, new Object[0]); }

    public static Component translatable(String key, Object... args) { return new Component(key, true, args); }

    /** Styles are not drawn here. */
    public Component withStyle(ChatFormatting... formats) { return this; }

    /** The translation key, or the literal text. */
    public String getKey() { return text; }

    public String getString() {
        if (!translate) return text;
        // The namespace comes from the key's second dot-separated part, so block.craftoholic.wine
        // reads assets/craftoholic/lang/en_us.json and a key with no dot reads minecraft's; the
        // game instead looks keys up in one merged table for the selected language.
        String namespace = text.split("\\.").length > 1 ? text.split("\\.")[1] : "minecraft";
        String pattern = LANGUAGES.computeIfAbsent(namespace, Component::load).get(text);
        if (pattern == null) return text;
        // As in the game, only %s, %n$s and %% are filled in; any other code shows the raw pattern.
        if (pattern.replaceAll("%%|%(\\d+\\$)?s", "").contains("%")) return pattern;
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        try {
            return String.format(pattern, shown);
        } catch (java.util.IllegalFormatException e) {
            return pattern;
        }
    }

    private static Map<String, String> load(String namespace) {
        Map<String, String> entries = new HashMap<>();
        try (InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                        .entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return entries;
    }

    @Override public String toString() { return getString(); }
}
