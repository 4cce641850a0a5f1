// Stand-in for the game's FoodStats (host class missing from the first commit).
package app.render;

public class FoodStats {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustion;

    /** Food eaten: its nutrition, and saturation as nutrition times the modifier times two, up to the food level. */
    public void addStats(int nutrition, float saturationModifier) {
        this.foodLevel = Math.min(nutrition + this.foodLevel, 20);
        this.saturationLevel = Math.min(this.saturationLevel + nutrition * saturationModifier * 2.0F, this.foodLevel);
    }

    public float getSaturationLevel() {
        return this.saturationLevel;
    }

    public boolean needFood() {
        return this.foodLevel < 20;
    }

    public int getFoodLevel() {
        return this.foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void addExhaustion(float amount) {
        this.exhaustion = Math.min(this.exhaustion + amount, 40.0F);
    }

    public void onUpdate(AbstractPlayerEntity player) {
    }

    public void readNBT(CompoundTag tag) {
    }

    public void writeNBT(CompoundTag tag) {
    }
}
