// Stand-in for the game's FoodStats (host class missing from the first commit).
package app.render;

public class FoodStats {
    private int foodLevel = 20;
    private float exhaustion;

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
