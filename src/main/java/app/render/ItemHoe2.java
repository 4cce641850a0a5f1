/*
 * On the server, using this item on a block face sets fire in the adjacent space when it is air
 * and the player may place there. It consumes one item outside creative mode. The client always
 * reports SUCCESS without any checks.
 */
package app.render;

public class ItemHoe2 extends Item {

    public ItemHoe2() {
        setCreativeTab(CreativeTabs.MISC);
    }

    @Override
    public ActionResult onItemUse(AbstractPlayerEntity player, World world, BlockPos pos, Hand2 hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!world.isRemote) {
            BlockPos target = pos.offset(facing);
            ItemStack itemStack = player.getHeldItem(hand);

            if (!player.canPlaceOn(target, facing, itemStack)) {
                return ActionResult.FAIL;
            }

            if (world.getBlockState(target).getMaterial() == Block2.AIR) {
                // Pitch is 1 plus 0.2 times the difference of two random floats, so it spreads
                // around 1.0 between 0.8 and 1.2.
                world.playSound(null, target, SoundEvents.ITEM_FIRECHARGE_USE, SoundCategory.BLOCKS, 1.0F, (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F);
                world.setBlockState(target, Blocks.FIRE.getDefaultState());
            }

            if (!player.abilities.isCreativeMode) {
                itemStack.shrink(1);
            }

            return ActionResult.SUCCESS;
        } else {
            return ActionResult.SUCCESS;
        }
    }
}
