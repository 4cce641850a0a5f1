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
}
