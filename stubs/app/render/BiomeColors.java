// Stand-in for the game's BiomeColors, the grass, foliage and water colours of a position (host class missing from the first commit).
package app.render;

public class BiomeColors {
    public static int getGrassColor(IBlockAccess world, BlockPos pos) {
        return world.getBiome(pos).getGrassColor(pos);
    }

    public static int getFoliageColor(IBlockAccess world, BlockPos pos) {
        return 0x48B518;
    }

    public static int getWaterColor(IBlockAccess world, BlockPos pos) {
        return 0xFFFFFF;
    }
}
