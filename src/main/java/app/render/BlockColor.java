/*
 * Callback that computes a block's tint colour from state, optional world access, position and
 * index.
 */
package app.render;

public interface BlockColor {

    int getColor(BlockState blockState, IBlockAccess theWorld, BlockPos pos, int id);
}
