// Stand-in for Minecraft (the game): a player's food and saturation.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0f;

    public void eat(int nutrition, float saturationModifier) {
        foodLevel = Math.min(20, foodLevel + nutrition);
        saturationLevel = Math.min(foodLevel, saturationLevel + nutrition * saturationModifier * 2.0f);
    }

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

    public float getSaturationLevel() { return saturationLevel; }
}
