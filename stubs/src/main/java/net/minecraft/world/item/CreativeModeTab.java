// Stand-in for Minecraft (the game): a creative inventory tab with an icon, a title and its entries.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Supplier<ItemStack> iconGenerator;
    private final Component displayName;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(Builder builder) {
        this.iconGenerator = builder.iconGenerator;
        this.displayName = builder.displayName;
        this.displayItemsGenerator = builder.displayItemsGenerator;
    }

    /**
     * Ignores the row and column, which in Minecraft's builder set where the tab sits in the
     * creative screen.
     */
    public static Builder builder(Row row, int column) { return new Builder(); }

    public ItemStack getIconItem() { return iconGenerator.get(); }

    public Component getDisplayName() { return displayName; }

    /** Asks the tab's generator for its entries again. */
    public void buildContents(ItemDisplayParameters parameters) {
        displayItems.clear();
        displayItemsGenerator.accept(parameters, new Output() {
            // Adds every stack as given; Minecraft's tab rejects a duplicate or a count other than
            // one and skips items outside the enabled features.
            @Override public void accept(ItemStack stack) { displayItems.add(stack); }
        });
    }

    public List<ItemStack> getDisplayItems() { return displayItems; }

    public enum Row { TOP, BOTTOM }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions) {
    }

    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
        private Component displayName = Component.literal("");
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> { };

        public Builder icon(Supplier<ItemStack> iconGenerator) {
            this.iconGenerator = iconGenerator;
            return this;
        }

        public Builder title(Component displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator displayItemsGenerator) {
            this.displayItemsGenerator = displayItemsGenerator;
            return this;
        }

        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
