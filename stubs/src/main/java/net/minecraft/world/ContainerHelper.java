// Stand-in for Minecraft (the game): slot helpers, and saving item lists with their persistent components.
package net.minecraft.world;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ContainerHelper {
    public static ItemStack removeItem(List<ItemStack> items, int slot, int amount) {
        return slot >= 0 && slot < items.size() && !items.get(slot).isEmpty() && amount > 0 ? items.get(slot).split(amount) : ItemStack.EMPTY;
    }

    public static ItemStack takeItem(List<ItemStack> items, int slot) {
        if (slot < 0 || slot >= items.size()) return ItemStack.EMPTY;
        ItemStack taken = items.get(slot);
        items.set(slot, ItemStack.EMPTY);
        return taken;
    }

    /**
     * Items are saved as JSON: an array under Items, with one object for each non-empty slot
     * holding its index, item id, count and every component that has a codec. The game instead
     * saves through its own tag-based storage, not JSON.
     */
    @SuppressWarnings("unchecked")
    public static void saveAllItems(ValueOutput output, List<ItemStack> items) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            if (stack.isEmpty()) continue;
            JsonObject entry = new JsonObject();
            entry.addProperty("Slot", i);
            entry.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
            entry.addProperty("count", stack.getCount());
            JsonObject components = new JsonObject();
            for (Map.Entry<DataComponentType<?>, Object> component : stack.getComponents().entrySet()) {
                Codec<Object> codec = (Codec<Object>) component.getKey().codec();
                if (codec != null) {
                    components.add(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(component.getKey()).toString(),
                            codec.encodeStart(JsonOps.INSTANCE, component.getValue()).getOrThrow());
                }
            }
            entry.add("components", components);
            list.add(entry);
        }
        output.json().add("Items", list);
    }

    @SuppressWarnings("unchecked")
    public static void loadAllItems(ValueInput input, List<ItemStack> items) {
        if (!input.json().has("Items")) return;
        for (JsonElement element : input.json().getAsJsonArray("Items")) {
            JsonObject entry = element.getAsJsonObject();
            int slot = entry.get("Slot").getAsInt();
            if (slot < 0 || slot >= items.size()) continue;
            ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(entry.get("id").getAsString())), entry.get("count").getAsInt());
            for (Map.Entry<String, JsonElement> component : entry.getAsJsonObject("components").entrySet()) {
                DataComponentType<Object> type = (DataComponentType<Object>) BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.parse(component.getKey()));
                stack.set(type, type.codec().parse(JsonOps.INSTANCE, component.getValue()).getOrThrow());
            }
            items.set(slot, stack);
        }
    }
}
