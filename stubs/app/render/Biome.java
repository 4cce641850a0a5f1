// Stand-in for the game's Biome, the base of all biomes (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import javax.annotation.Nullable;

public abstract class Biome {
    public static final Registry REGISTRY = new Registry();
    protected static final AbstractTreeFeature normalTreeFeature = new AbstractTreeFeature(false);
    protected static final AbstractTreeFeature bigTreeFeature = new AbstractTreeFeature(false);
    protected static final DoublePlantFeature flowerGen = new DoublePlantFeature();
    protected static final FlowerNoise flowerNoise = new FlowerNoise();
    protected final BiomeType settings;
    public BlockState topBlock = Blocks.GRASS.getDefaultState();
    public BlockState fillerBlock = Blocks.DIRT.getDefaultState();
    public BiomeDecorator decorator = new BiomeDecorator();
    protected List<SpawnListEntry> spawnableMonsterList = new ArrayList<>();
    protected List<SpawnListEntry> spawnableCreatureList = new ArrayList<>();
    protected List<SpawnListEntry> spawnableWaterCreatureList = new ArrayList<>();
    protected List<SpawnListEntry> spawnableCaveCreatureList = new ArrayList<>();

    protected Biome(BiomeType settings) {
        this.settings = settings;
    }

    public static int getIdForBiome(Biome biome) {
        return REGISTRY.getIdForObject(biome);
    }

    @Nullable
    public static Biome getBiomeForId(int id) {
        return REGISTRY.getObjectById(id);
    }

    public AbstractTreeFeature getRandomTreeFeature(Random rand) {
        return rand.nextInt(10) == 0 ? bigTreeFeature : normalTreeFeature;
    }

    public BlockFlower.FlowerType pickFlower(Random rand, BlockPos pos) {
        return rand.nextInt(3) > 0 ? BlockFlower.FlowerType.DANDELION : BlockFlower.FlowerType.POPPY;
    }

    public void decorate(World world, Random rand, BlockPos pos) {
        this.decorator.decorate(world, rand, this, pos);
    }

    public int getGrassColor(BlockPos pos) {
        return 0x79C05A;
    }

    public int getTemperatureOffset(float temperature) {
        return 0;
    }

    public boolean getEnableSnow() {
        return false;
    }

    public boolean isColdBiome() {
        return false;
    }

    public Class<? extends Biome> getBiomeClass() {
        return this.getClass();
    }

    public List<SpawnListEntry> getSpawnableList(BiomeProvider creatureType) {
        return this.spawnableMonsterList;
    }

    public void replaceBlocks(World world, Random rand, ChunkBuilder primer, int x, int z, double noise) {
        this.generateBiomeTerrain(world, rand, primer, x, z, noise);
    }

    public final void generateBiomeTerrain(World world, Random rand, ChunkBuilder primer, int x, int z, double noise) {
    }

    public static class SpawnListEntry extends WeightedRandom.WeightedEntry {
        public final Class<? extends Entity> entityClass;
        public final int minGroupCount;
        public final int maxGroupCount;

        public SpawnListEntry(Class<? extends Entity> entityClass, int weight, int minGroupCount, int maxGroupCount) {
            super(weight);
            this.entityClass = entityClass;
            this.minGroupCount = minGroupCount;
            this.maxGroupCount = maxGroupCount;
        }
    }

    public static class DoublePlantFeature extends Feature {
        private DoublePlant.Type plantType = DoublePlant.Type.SYRINGA;

        public void setPlantType(DoublePlant.Type plantType) {
            this.plantType = plantType;
        }

        @Override
        public boolean generate(World world, Random rand, BlockPos pos) {
            return false;
        }
    }

    public static class FlowerNoise {
        public double getValue(double x, double z) {
            return 0.0D;
        }
    }

    public static class Registry {
        private final List<Biome> biomes = new ArrayList<>();

        @Nullable
        public Biome getObject(ResourceLocation name) {
            return null;
        }

        public int getIdForObject(Biome biome) {
            return this.biomes.indexOf(biome);
        }

        @Nullable
        public Biome getObjectById(int id) {
            return id >= 0 && id < this.biomes.size() ? this.biomes.get(id) : null;
        }
    }
}
