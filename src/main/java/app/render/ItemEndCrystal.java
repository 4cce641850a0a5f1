/*
 * Places a crystal entity on an obsidian or bedrock block. Use fails unless the clicked block is
 * one of those two, the player may place at the block above it, the two blocks above are air or
 * replaceable, and no entity overlaps that one-by-two space. Only then does the server spawn the
 * crystal and, when the world provider is a WorldProviderEnd, ask its dragon fight to try a
 * respawn.
 */
package app.render;

public class ItemEndCrystal extends Item {

    public ItemEndCrystal() {
        setName("end_crystal");
        setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public boolean hasEffect(ItemStack item) {
        return true;
    }

    @Override
    public ActionResult onItemUse(AbstractPlayerEntity player, World world, BlockPos pos, Hand2 hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        BlockState blockState = world.getBlockState(pos);

        if (blockState.getBlock() != Blocks.OBSIDIAN && blockState.getBlock() != Blocks.BEDROCK) {
            return ActionResult.FAIL;
        }

        BlockPos target = pos.up();
        ItemStack itemStack = player.getHeldItem(hand);

        if (!player.canPlaceOn(target, facing, itemStack)) {
            return ActionResult.FAIL;
        }

        BlockPos target2 = target.up();
        // Both the target and the block above it must be free, because the crystal takes a
        // two-block-high space.
        boolean collision = !world.isAirBlock(target) && !world.getBlockState(target).getBlock().isReplaceable(world, target);
        collision |= !world.isAirBlock(target2) && !world.getBlockState(target2).getBlock().isReplaceable(world, target2);

        if (collision) {
            return ActionResult.FAIL;
        }

        double shiftX = target.getX();
        double shiftY = target.getY();
        double shiftZ = target.getZ();

        // The box spans one block wide and two high from the target's corner, e.g. target (4, 65,
        // 7) gives (4, 65, 7) to (5, 67, 8), the same space checked above.
        if (!world.getEntitiesWithinAABB(null, new AxisAlignedBB(shiftX, shiftY, shiftZ, shiftX + 1.0D, shiftY + 2.0D, shiftZ + 1.0D)).isEmpty()) {
            return ActionResult.FAIL;
        }

        if (!world.isRemote) {
            // The crystal sits centred on the clicked block's x and z at the target's y, e.g. pos
            // (4, 64, 7) gives (4.5, 65, 7.5).
            CrystalEntity crystalEntity = new CrystalEntity(world, (float) pos.getX() + 0.5F, pos.getY() + 1, (float) pos.getZ() + 0.5F);
            crystalEntity.setShowBottom(false);
            world.addEntity(crystalEntity);

            if (world.provider instanceof WorldProviderEnd) {
                ((WorldProviderEnd) world.provider).getDragonFight().tryRespawn();
            }
        }

        // The stack shrinks on both client and server, with no creative-mode check.
        itemStack.shrink(1);
        return ActionResult.SUCCESS;
    }
}
