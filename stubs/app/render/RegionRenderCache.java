// Stand-in for the game's RegionRenderCache (host class missing from the first commit): the block view of one chunk-build
// region. It reads through to the world.
package app.render;

public class RegionRenderCache {
    private final World world;
    private final BlockPos from;
    private final BlockPos to;

    public RegionRenderCache(World world, BlockPos from, BlockPos to, int padding) {
        this.world = world;
        this.from = from;
        this.to = to;
    }

    public BlockState getBlockState(BlockPos pos) {
        return this.world.getBlockState(pos);
    }

    public int getCombinedLight(BlockPos pos, int lightValue) {
        return this.world.getCombinedLight(pos, lightValue);
    }

    public Biome getBiome(BlockPos pos) {
        return this.world.getBiome(pos);
    }

    public int getStrongPower(BlockPos pos, EnumFacing side) {
        return this.world.getStrongPower(pos, side);
    }

    public TileEntity getTileEntity(BlockPos pos, LevelChunk.CreateMode mode) {
        return this.world.getTileEntity(pos);
    }

    public WorldType getWorldType() {
        return this.world.getWorldType();
    }

    public boolean isAirBlock(BlockPos pos) {
        return this.world.isAirBlock(pos);
    }

    public boolean isEmpty() {
        return false;
    }
}
