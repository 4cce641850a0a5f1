/*
 * Lights fire beside the clicked face. If the player may place there and that space is air, it
 * plays the use sound and sets fire; it then triggers the placed-block criterion for server
 * players.
 */
package app.render;

public class ItemFlintAndSteel extends Item {

    public ItemFlintAndSteel() {
        maxStackSize = 1;
        setMaxDamage(64);
        setCreativeTab(CreativeTabs.TOOLS);
    }

    @Override
    public ActionResult onItemUse(AbstractPlayerEntity player, World world, BlockPos pos, Hand2 hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        BlockPos target = pos.offset(facing);
        ItemStack itemStack = player.getHeldItem(hand);

        if (!player.canPlaceOn(target, facing, itemStack)) {
            return ActionResult.FAIL;
        } else {
            if (world.getBlockState(target).getMaterial() == Block2.AIR) {
                world.playSound(player, target, SoundEvents.ITEM_FLINTANDSTEEL_USE, SoundCategory.BLOCKS, 1.0F, random.nextFloat() * 0.4F + 0.8F);
                world.setBlockState(target, Blocks.FIRE.getDefaultState(), 11);
            }

            if (player instanceof ServerPlayerEntity) {
                CriteriaTriggers.PLACED_BLOCK.trigger((ServerPlayerEntity) player, target, itemStack);
            }

            // One durability point is spent on every permitted use, even when the target was not
            // air and no fire was set.
            itemStack.damageItem(1, player);
            return ActionResult.SUCCESS;
        }
    }
}
