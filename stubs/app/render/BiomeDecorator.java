// Stand-in for the game's BiomeDecorator, the per-biome decoration settings (host class missing from the first commit).
package app.render;

import java.util.Random;

public class BiomeDecorator {
    protected BlockPos chunkPos;
    public int treesPerChunk;
    public int flowersPerChunk = 2;
    public int grassPerChunk = 1;
    public int deadBushPerChunk;
    public int mushroomsPerChunk;
    public int reedsPerChunk;

    public void decorate(World world, Random random, Biome biome, BlockPos pos) {
        this.chunkPos = pos;
        this.genDecorations(biome, world, random);
    }

    protected void genDecorations(Biome biome, World world, Random random) {
    }

    protected void generateOres(World world, Random random) {
    }
}
