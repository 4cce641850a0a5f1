/*
 * Builds debug chunks. Every column has the border block at y 60, and at y 70 a grid shows every
 * valid state of every registered block. States are collected once in the static block and laid
 * out on a roughly square grid. getCheckerboardState looks up each column; columns without an
 * entry get the default block. Biome bytes are copied from the world's biome provider, and no
 * structures are generated or found.
 */
package app.render;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

public class CheckerboardChunkGenerator implements ChunkGenerator {
    /**
     * Filled once at class load from Block.REGISTRY, so grid positions follow registry order.
     */
    private static final List<BlockState> checkerboardStates = Lists.newArrayList();
    private static final int gridWidth;
    private static final int gridHeight;

    static {
        for (Block block : Block.REGISTRY) {
            checkerboardStates.addAll(block.getBlockState().getValidStates());
        }

        // Width is the ceiled square root of the state count and height is the rows needed; e.g.
        // 1000 states give width 32 and height ceil(31.25) = 32.
        gridWidth = MathHelper.ceil(MathHelper.sqrt(checkerboardStates.size()));
        gridHeight = MathHelper.ceil((float) checkerboardStates.size() / gridWidth);
    }

    protected static final BlockState defaultState = Blocks.defaultBlock.getDefaultState();
    protected static final BlockState borderState = Blocks.borderBlock.getDefaultState();

    private final World world;

    public CheckerboardChunkGenerator(World worldIn) {
        this.world = worldIn;
    }

    @Override
    public LevelChunk provideChunk(int chunkX, int chunkZ) {
        ChunkBuilder blockBuilder = new ChunkBuilder();

        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                int absX = chunkX * 16 + x;
                int absZ = chunkZ * 16 + z;

                // Every column gets the border block at y 60, whatever its position.
                blockBuilder.setBlockState(x, 60, z, borderState);

                BlockState blockState = getCheckerboardState(absX, absZ);

                if (blockState != null) {
                    blockBuilder.setBlockState(x, 70, z, blockState);
                }
            }
        }

        // Convert the block ID based primer to a new Chunk instance
        LevelChunk chunk = new LevelChunk(world, blockBuilder, chunkX, chunkZ);
        chunk.generateSkylightMap();

        // Set a new biome map
        Biome[] biomes = world.getBiomeProvider().getBiomes(null, chunkX * 16, chunkZ * 16, 16, 16);
        byte[] biomeArray = chunk.getBiomeArray();

        for (int i = 0; i < biomeArray.length; ++i) {
            biomeArray[i] = (byte) Biome.getIdForBiome(biomes[i]);
        }

        // Recalculate lighting
        chunk.generateSkylightMap();

        return chunk;
    }

    public static BlockState getCheckerboardState(int x, int z) {
        BlockState state = defaultState;

        // Only positive odd coordinates carry a state, leaving one-block gaps between entries;
        // e.g. x 5, z 3 become grid cell (2, 1) and index 2·gridWidth + 1.
        if (x > 0 && z > 0 && x % 2 != 0 && z % 2 != 0) {
            x = x / 2;
            z = z / 2;

            // Cells beyond the grid bounds or the end of the list fall through to the default
            // state.
            if (x <= gridWidth && z <= gridHeight) {
                int index = MathHelper.abs(x * gridWidth + z);

                if (index < checkerboardStates.size()) {
                    state = checkerboardStates.get(index);
                }
            }
        }

        return state;
    }

    @Override
    public void recreateStructures(int chunkX, int chunkZ) {
    }

    @Override
    public boolean checkStructures(LevelChunk chunk, int chunkX, int chunkZ) {
        return false;
    }

    @Override
    public List<Biome.SpawnListEntry> getPossibleCreatures(BiomeProvider biomeProvider, BlockPos pos) {
        // Creature spawning follows the biome at the position, while every structure query reports
        // nothing.
        return this.world.getBiome(pos).getSpawnableList(biomeProvider);
    }

    @Override
    @Nullable
    public BlockPos findNearestStructure(World world, String structureName, BlockPos position, boolean searchFlag) {
        return null;
    }

    @Override
    public boolean isInsideStructure(World world, String structureName, BlockPos pos) {
        return false;
    }

    @Override
    public void populateStructures(LevelChunk chunk, int chunkX, int chunkZ) {
    }
}
