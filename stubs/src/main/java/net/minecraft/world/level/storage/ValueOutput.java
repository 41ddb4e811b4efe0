// Stand-in for Minecraft (the game): where a block entity saves its data (JSON here).
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;

public record ValueOutput(JsonObject json) {
    public void putInt(String key, int value) { json.addProperty(key, value); }
}
