// Stand-in for the game's TileEntityHopper, the hopper's block entity and its inventory transfers (host class missing from the first commit).
package app.render;

import javax.annotation.Nullable;

public class TileEntityHopper extends TileEntity {
    @Nullable
    public static FurnaceTile getInventoryAt(World world, double x, double y, double z) {
        TileEntity tile = world.getTileEntity(new BlockPos(x, y, z));
        return tile instanceof FurnaceTile ? (FurnaceTile) tile : null;
    }

    public static ItemStack tryPullSlot(@Nullable LockableTile source, FurnaceTile destination, ItemStack stack, @Nullable EnumFacing side) {
        return stack;
    }
}
