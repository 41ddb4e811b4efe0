// Stand-in for Minecraft (the game): what a block entity loads its data from (JSON here).
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;

public record ValueInput(JsonObject json) {
    public int getIntOr(String key, int fallback) { return json.has(key) ? json.get(key).getAsInt() : fallback; }
}
