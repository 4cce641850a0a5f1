// Stand-in for the game's BlockSource, a block position in a world seen by a dispenser (host class missing from the first commit; also written BlockContextProvider).
package app.render;

public interface BlockSource {
    World getWorld();

    double getX();

    double getY();

    double getZ();

    BlockPos getPos();

    BlockState getBlockState();

    <T extends TileEntity> T getTileEntity();
}
