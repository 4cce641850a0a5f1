// Stand-in for the game's shield item (host class missing from the first commit).
package app.render;

public class ShieldItem extends Item {
    public ShieldItem() {
        this.maxStackSize = 1;
    }

    /** Raised while the use key is held. */
    @Override
    public Pair<ItemStack> onItemRightClick(World world, AbstractPlayerEntity player, Hand2 hand) {
        player.setActiveHand(hand);
        return new Pair<>(ActionResult.SUCCESS, player.getHeldItem(hand));
    }

    @Override
    public int getMaxItemUseDuration(ItemStack stack) {
        return 72000;
    }

    @Override
    public UseAction getUseAction(ItemStack stack) {
        return UseAction.BLOCK;
    }
}
