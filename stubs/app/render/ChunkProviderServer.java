// Stand-in for the game's ChunkProviderServer, the server world's chunk source (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;

public class ChunkProviderServer implements IChunkProvider {
    private final ServerWorld world;
    private final IChunkLoader chunkLoader;
    private final ChunkGenerator chunkGenerator;
    private final Map<Long, LevelChunk> loadedChunks = new HashMap<>();

    public ChunkProviderServer(ServerWorld world, IChunkLoader chunkLoader, ChunkGenerator chunkGenerator) {
        this.world = world;
        this.chunkLoader = chunkLoader;
        this.chunkGenerator = chunkGenerator;
    }

    private static long key(int x, int z) {
        return (long) x & 4294967295L | ((long) z & 4294967295L) << 32;
    }

    @Override
    @Nullable
    public LevelChunk getLoadedChunk(int x, int z) {
        return this.loadedChunks.get(key(x, z));
    }

    public LevelChunk loadChunk(int x, int z) {
        LevelChunk chunk = this.getLoadedChunk(x, z);
        if (chunk == null) {
            chunk = new LevelChunk(this.world, x, z);
            this.loadedChunks.put(key(x, z), chunk);
        }
        return chunk;
    }

    public boolean isChunkLoaded(int x, int z) {
        return this.loadedChunks.containsKey(key(x, z));
    }

    public Collection<LevelChunk> getLoadedChunks() {
        return this.loadedChunks.values();
    }

    public List<Biome.SpawnListEntry> getSpawnEntries(BiomeProvider creatureType, BlockPos pos) {
        return this.chunkGenerator == null ? new ArrayList<>() : this.chunkGenerator.getPossibleCreatures(creatureType, pos);
    }

    @Nullable
    public BlockPos findNearestStructure(World world, String structureName, BlockPos position, boolean findUnexplored) {
        return this.chunkGenerator == null ? null : this.chunkGenerator.findNearestStructure(world, structureName, position, findUnexplored);
    }

    public boolean isInsideStructure(World world, String structureName, BlockPos pos) {
        return this.chunkGenerator != null && this.chunkGenerator.isInsideStructure(world, structureName, pos);
    }

    @Override
    public boolean tick() {
        return false;
    }

    public boolean canSave() {
        return true;
    }

    public boolean saveChunks(boolean all) {
        return true;
    }

    public void saveChunk(LevelChunk chunk) {
    }

    public void flush() {
    }
}
