// Stand-in for the game's IBiomeAccess, the world's biome provider (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import javax.annotation.Nullable;

public class IBiomeAccess {
    private final List<Biome> biomesToSpawnIn = new ArrayList<>();

    public List<Biome> getBiomesToSpawnIn() {
        return this.biomesToSpawnIn;
    }

    public Biome getBiome(BlockPos pos, Biome defaultBiome) {
        return defaultBiome;
    }

    public Biome[] getBiomes(@Nullable Biome[] biomes, int x, int z, int width, int depth) {
        if (biomes == null || biomes.length < width * depth) {
            biomes = new Biome[width * depth];
        }
        java.util.Arrays.fill(biomes, Biomes.DEFAULT);
        return biomes;
    }

    @Nullable
    public BlockPos findBiomePosition(int x, int z, int range, List<Biome> biomes, Random random) {
        return null;
    }

    public void clearCache() {
    }
}
