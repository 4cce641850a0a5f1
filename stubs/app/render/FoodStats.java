// Stand-in for the game's FoodStats (host class missing from the first commit).
package app.render;

public class FoodStats {
    private int foodLevel = 20;
    private float exhaustion;
    private float saturation = 5.0F;
    private int foodTimer;

    /** Food eaten: its nutrition, and saturation as nutrition times the modifier times two, up to the food level. */
    public void addStats(int nutrition, float saturationModifier) {
        this.foodLevel = Math.min(nutrition + this.foodLevel, 20);
        this.saturation = Math.min(this.saturation + nutrition * saturationModifier * 2.0F, this.foodLevel);
    }

    public float getSaturationLevel() {
        return this.saturation;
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

    /**
     * Each 4 points of exhaustion cost a point of saturation, or of food once saturation is gone.
     * Fed to 18 or more, a hurt player heals a point every 4 seconds, for 6 exhaustion.
     */
    public void onUpdate(AbstractPlayerEntity player) {
        if (this.foodLevel >= 18 && player.getHealth() > 0.0F && player.getHealth() < player.getMaxHealth()) {
            if (++this.foodTimer >= 80) {
                player.heal(1.0F);
                this.addExhaustion(6.0F);
                this.foodTimer = 0;
            }
        } else {
            this.foodTimer = 0;
        }
        while (this.exhaustion >= 4.0F) {
            this.exhaustion -= 4.0F;
            if (this.saturation > 0.0F) {
                this.saturation = Math.max(this.saturation - 1.0F, 0.0F);
            } else {
                this.foodLevel = Math.max(this.foodLevel - 1, 0);
            }
        }
    }

    public void readNBT(CompoundTag tag) {
    }

    public void writeNBT(CompoundTag tag) {
    }
}
