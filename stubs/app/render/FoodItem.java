// Stand-in for the game's FoodItem, an item that is eaten (host class missing from the first commit).
package app.render;

public class FoodItem extends Item {
    private final int healAmount;
    private final float saturation;
    private final boolean isWolfFood;

    public FoodItem(int healAmount, float saturation, boolean isWolfFood) {
        this.healAmount = healAmount;
        this.saturation = saturation;
        this.isWolfFood = isWolfFood;
    }

    public FoodItem(int healAmount, boolean isWolfFood) {
        this(healAmount, 0.6F, isWolfFood);
    }

    public int getNutrition(ItemStack stack) {
        return this.healAmount;
    }

    public float getSaturation(ItemStack stack) {
        return this.saturation;
    }

    public boolean isWolfFood() {
        return this.isWolfFood;
    }

    protected void applyEffects(ItemStack stack, World world, AbstractPlayerEntity player) {
    }

    @Override
    public UseAction getUseAction(ItemStack stack) {
        return UseAction.EAT;
    }
}
