// Stand-in for the game's block item, an item that places a block (host class missing from the first commit; also written BlockItem, ItemBlock).
package app.render;

public class BlockItemTooltip extends Item {
    private final Block block;

    public BlockItemTooltip(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return this.block;
    }

    public boolean canPlace(Viewer world, BlockPos pos, EnumFacing side, LocalPlayer player, ItemStack stack) {
        return true;
    }

    /**
     * Placed against the face clicked (or into the clicked block if that can be replaced), where
     * the spot can be replaced and no entity stands in it; one of the stack is spent.
     */
    @Override
    public ActionResult onItemUse(AbstractPlayerEntity player, World world, BlockPos pos, Hand2 hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        BlockPos target = world.getBlockState(pos).getBlock().isReplaceable(world, pos) ? pos : pos.offset(facing);
        ItemStack stack = player.getHeldItem(hand);
        if (stack.isEmpty() || !world.getBlockState(target).getBlock().isReplaceable(world, target)
                || !world.getEntitiesWithinAABB(LivingEntity.class, new AxisAlignedBB(target)).isEmpty()) {
            return ActionResult.FAIL;
        }
        world.setBlockState(target, this.block.getDefaultState());
        stack.shrink(1);
        return ActionResult.SUCCESS;
    }
}
