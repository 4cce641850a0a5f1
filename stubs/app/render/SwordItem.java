// Stand-in for the game's SwordItem (host class missing from the first commit).
package app.render;

public class SwordItem extends Item {
    private final float attackDamage;

    public SwordItem(float attackDamage) {
        this.attackDamage = attackDamage;
        this.maxStackSize = 1;
    }

    public float getAttackDamage() {
        return this.attackDamage;
    }

    /** A sword cuts through cobweb. */
    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return state.getBlock() == Blocks.WEB ? 15.0F : 1.0F;
    }

    @Override
    public UseAction getUseAction(ItemStack stack) {
        return UseAction.BLOCK;
    }
}
