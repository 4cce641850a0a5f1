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

    @Override
    public UseAction getUseAction(ItemStack stack) {
        return UseAction.BLOCK;
    }
}
