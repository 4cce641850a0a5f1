// Stand-in for the game's chunk coordinates (host class missing from the first commit).
package app.render;

public class ChunkPos2 {
    public final int x;
    public final int z;

    public ChunkPos2(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public BlockPos toBlockPos(int localX, int y, int localZ) {
        return new BlockPos((this.x << 4) + localX, y, (this.z << 4) + localZ);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChunkPos2 && ((ChunkPos2) o).x == x && ((ChunkPos2) o).z == z;
    }

    @Override
    public int hashCode() {
        return 31 * x + z;
    }
}
