// Stand-in for the game's ChunkGenerator, the generator that makes and populates chunks (host class missing from the first commit).
package app.render;

import java.util.List;
import javax.annotation.Nullable;

public interface ChunkGenerator {
    LevelChunk provideChunk(int chunkX, int chunkZ);

    void recreateStructures(int chunkX, int chunkZ);

    boolean checkStructures(LevelChunk chunk, int chunkX, int chunkZ);

    List<Biome.SpawnListEntry> getPossibleCreatures(BiomeProvider creatureType, BlockPos pos);

    @Nullable
    BlockPos findNearestStructure(World world, String structureName, BlockPos position, boolean findUnexplored);

    boolean isInsideStructure(World world, String structureName, BlockPos pos);

    void populateStructures(LevelChunk chunk, int chunkX, int chunkZ);
}
