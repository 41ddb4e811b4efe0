// Stand-in for Minecraft (the game): an item kind and its default behaviour.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final int maxStackSize;
    private final String descriptionId;

    public Item(Properties properties) {
        if (properties.id == null) throw new IllegalStateException("Item id not set");
        this.maxStackSize = properties.maxStackSize;
        // Keeps a slash in the path as is, while Minecraft's description id turns each slash into
        // a dot.
        this.descriptionId = "item." + properties.id.identifier().getNamespace() + "." + properties.id.identifier().getPath();
    }

    @Override public Item asItem() { return this; }

    public int getDefaultMaxStackSize() { return maxStackSize; }

    public String getDescriptionId() { return descriptionId; }

    public Component getName(ItemStack stack) { return Component.translatable(descriptionId); }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) { return stack; }

    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }

    public ItemUseAnimation getUseAnimation(ItemStack stack) { return ItemUseAnimation.NONE; }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() { };
    }

    public static class Properties {
        private int maxStackSize = 64;
        private ResourceKey<Item> id;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }
    }
}
