// Stand-in for the game's WorldProvider, the dimension a world belongs to (host class missing from the first commit).
package app.render;

import javax.annotation.Nullable;

public abstract class WorldProvider {
    protected World world;
    private final IBiomeAccess biomeProvider = new IBiomeAccess();

    public void setWorld(World world) {
        this.world = world;
    }

    public abstract DimensionType getDimensionType();

    public boolean hasSkyLight() {
        return true;
    }

    public boolean isNether() {
        return false;
    }

    public boolean isSurfaceWorld() {
        return true;
    }

    public boolean canRespawnHere() {
        return true;
    }

    public boolean canCoordinateBeSpawn(int x, int z) {
        return true;
    }

    public int getAverageGroundLevel() {
        return 64;
    }

    @Nullable
    public BlockPos getSpawnCoords() {
        return null;
    }

    public IBiomeAccess getBiomeProvider() {
        return this.biomeProvider;
    }

    @Nullable
    public ChunkGenerator getChunkGenerator() {
        return null;
    }

    public void tickDimension() {
    }
}
