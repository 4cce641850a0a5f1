// Stand-in for the game's BowItem, a bow (host class missing from the first commit).
package app.render;

public class BowItem extends Item {
    public BowItem() {
        this.maxStackSize = 1;
    }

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
        return UseAction.BOW;
    }

    /** How far a bow drawn that many ticks is pulled, 0 to 1: a full draw takes a second. */
    public static float getArrowVelocity(int charge) {
        float f = charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    /** Let go: a bow drawn far enough looses an arrow, which the server shoots. */
    public void onPlayerStoppedUsing(ItemStack stack, LivingEntity shooter, int timeLeft) {
        float velocity = getArrowVelocity(this.getMaxItemUseDuration(stack) - timeLeft);
        if (velocity >= 0.1F) {
            Minecraft2.getInstance().shootArrow(shooter, velocity);
        }
    }
}
