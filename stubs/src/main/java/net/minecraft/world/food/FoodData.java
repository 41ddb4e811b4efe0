// Stand-in for Minecraft (the game): a player's food level (saturation is not kept).
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;

    public void eat(int nutrition, float saturationModifier) { foodLevel = Math.min(20, foodLevel + nutrition); }

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
}
