// Stand-in for the game's ItemSnowball, a snowball (host class missing from the first commit).
package app.render;

public class ItemSnowball extends Item {
    /** Thrown: the server, told of the use, sends the snowball off and spends it. */
    @Override
    public Pair<ItemStack> onItemRightClick(World world, AbstractPlayerEntity player, Hand2 hand) {
        return new Pair<>(ActionResult.SUCCESS, player.getHeldItem(hand));
    }
}
