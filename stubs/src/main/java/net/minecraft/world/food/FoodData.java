// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft.world.food;

/** A player's hunger: food level 0..20. */
public class FoodData {
    private int foodLevel = 20;

    public void eat(FoodProperties food) {
        add(food.nutrition(), food.saturation());
    }

    private void add(int nutrition, float saturation) {
        foodLevel = Math.max(0, Math.min(20, foodLevel + nutrition));
    }

    public boolean needsFood() {
        return foodLevel < 20;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
