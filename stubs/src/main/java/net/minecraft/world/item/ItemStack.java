// Stand-in for Minecraft (the game): an item, a count and components; copy copies the components.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) {
        if (this != EMPTY) this.count = count;
    }

    public void grow(int amount) { setCount(count + amount); }

    public void shrink(int amount) { setCount(count - amount); }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack part = copyWithCount(taken);
        shrink(taken);
        return part;
    }

    public ItemStack copy() { return copyWithCount(getCount()); }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }

    public boolean is(Item other) { return getItem() == other; }

    public boolean is(TagKey<Item> tag) { return !isEmpty() && BuiltInRegistries.ITEM.getTagOrEmpty(tag).contains(item); }

    /**
     * Sees only components set on this stack; Minecraft's stack also reports the item's default
     * components, so a type set nowhere here gives null where Minecraft may give a value.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }

    public <T> void set(DataComponentType<T> type, T value) {
        if (value == null) components.remove(type);
        else components.put(type, value);
    }

    public Map<DataComponentType<?>, Object> getComponents() { return components; }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && a.components.equals(b.components);
    }

    public Component getHoverName() { return getItem().getName(this); }

    /**
     * Gives only the name and the item's own lines; Minecraft's tooltip also adds component lines
     * such as enchantments, and advanced details when the flag asks.
     */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        getItem().appendHoverText(this, context, TooltipDisplay.DEFAULT, lines::add, flag);
        return lines;
    }

    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().finishUsingItem(this, level, entity); }

    public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }

    @Override public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()) + " " + components.values(); }
}
