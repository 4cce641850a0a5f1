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

    /** Eaten only while hungry, unless it may always be eaten. */
    protected boolean isAlwaysEdible() {
        return false;
    }

    @Override
    public Pair<ItemStack> onItemRightClick(World world, AbstractPlayerEntity player, Hand2 hand) {
        ItemStack stack = player.getHeldItem(hand);
        if (!player.canEat(this.isAlwaysEdible())) {
            return new Pair<>(ActionResult.FAIL, stack);
        }
        player.setActiveHand(hand);
        return new Pair<>(ActionResult.SUCCESS, stack);
    }

    @Override
    public int getMaxItemUseDuration(ItemStack stack) {
        return 32;
    }

    /** Eaten: the food and saturation go to the eater, then the effects; one is spent. */
    @Override
    public ItemStack onItemUseFinish(ItemStack stack, World world, LivingEntity entity) {
        if (entity instanceof AbstractPlayerEntity) {
            AbstractPlayerEntity player = (AbstractPlayerEntity) entity;
            player.getFoodStats().addStats(this.getNutrition(stack), this.getSaturation(stack));
            this.applyEffects(stack, world, player);
        }
        stack.shrink(1);
        return stack;
    }

    @Override
    public UseAction getUseAction(ItemStack stack) {
        return UseAction.EAT;
    }
}
