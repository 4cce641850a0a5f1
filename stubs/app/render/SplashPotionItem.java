// Stand-in for the game's splash potion item (host class missing from the first commit).
package app.render;

public class SplashPotionItem extends Item {
    public SplashPotionItem() {
        this.maxStackSize = 1;
    }

    /** Thrown: the server, told of the use, sends the potion off and spends it. */
    @Override
    public Pair<ItemStack> onItemRightClick(World world, AbstractPlayerEntity player, Hand2 hand) {
        return new Pair<>(ActionResult.SUCCESS, player.getHeldItem(hand));
    }
}
