// Stand-in for Minecraft (the game): a player with an inventory, food, a creative flag and an open menu.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Player extends net.minecraft.world.entity.LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    private ItemStack offhand = ItemStack.EMPTY;
    private boolean creative;
    private int containerCounter;
    public AbstractContainerMenu containerMenu;

    public Player(Level level) { super(level); }

    public Inventory getInventory() { return inventory; }

    public FoodData getFoodData() { return foodData; }

    public boolean isCreative() { return creative; }

    public void setCreative(boolean creative) { this.creative = creative; }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedItem() : offhand;
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.setSelectedItem(stack);
        else offhand = stack;
    }

    public void drop(ItemStack stack) {
        // Pops the stack at the block origin, unlike Minecraft's Player, which throws an item
        // entity from its own position.
        Block.popResource(level(), net.minecraft.core.BlockPos.ZERO, stack);
    }

    public void openMenu(MenuProvider provider) {
        closeContainer();
        containerMenu = provider.createMenu(++containerCounter, inventory, this);
    }

    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        containerMenu = null;
    }
}
