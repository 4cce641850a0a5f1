// Stand-in for the game's IBlockAccess, read access to the blocks of a world or region (host class missing from the first commit).
package app.render;

import javax.annotation.Nullable;

public interface IBlockAccess {
    @Nullable
    TileEntity getTileEntity(BlockPos pos);

    int getCombinedLight(BlockPos pos, int lightValue);

    BlockState getBlockState(BlockPos pos);

    boolean isAirBlock(BlockPos pos);

    Biome getBiome(BlockPos pos);

    int getStrongPower(BlockPos pos, EnumFacing direction);

    WorldType getWorldType();
}
