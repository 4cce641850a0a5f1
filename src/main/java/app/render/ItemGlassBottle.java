/*
 * Right-clicking consumes one bottle and gives the player the stack returned by ItemMap.rayTrace
 * for the player's x and z.
 */
package app.render;

public class ItemGlassBottle extends UsableItem {

    protected ItemGlassBottle() {
        setCreativeTab(CreativeTabs.MISC);
    }

    @Override
    public Pair<ItemStack> onItemRightClick(World world, AbstractPlayerEntity player, Hand2 hand) {
        ItemStack liquid = ItemMap.rayTrace(world, player.posX, player.posZ, (byte) 0, true, false);
        ItemStack itemStack = player.getHeldItem(hand);
        itemStack.shrink(1);

        // If that was the last bottle, the result takes the held stack's place; otherwise a copy
        // goes into the inventory, or the result is dropped when the inventory has no room.
        if (itemStack.isEmpty()) {
            return new Pair<>(ActionResult.SUCCESS, liquid);
        } else {
            if (!player.inventory.addItemStackToInventory(liquid.copy())) {
                player.dropItem(liquid, false);
            }

            player.addStat(GameState.getObjectUseStats(this));
            return new Pair<>(ActionResult.SUCCESS, itemStack);
        }
    }
}
