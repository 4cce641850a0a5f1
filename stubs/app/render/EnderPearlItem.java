// Stand-in for the game's EnderPearlItem, an ender pearl (host class missing from the first commit).
package app.render;

public class EnderPearlItem extends Item {
    /** Thrown: the server, told of the use, sends the pearl off and spends it. */
    @Override
    public Pair<ItemStack> onItemRightClick(World world, AbstractPlayerEntity player, Hand2 hand) {
        return new Pair<>(ActionResult.SUCCESS, player.getHeldItem(hand));
    }
}
