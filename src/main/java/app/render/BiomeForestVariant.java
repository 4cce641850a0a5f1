/*
 * Sets up a forest biome that favours the mega spruce generator, spawns llamas, and after normal
 * decoration seeds emerald ore and monster-egg stone blobs. The variant chosen at construction
 * controls tree density and, in replaceBlocks, which surface blocks appear on high-noise columns.
 */
package app.render;

import java.util.Random;

public class BiomeForestVariant extends Biome {
    private final Feature stoneBlobGen;
    private final MegaSpruceTreeGenerator extraTreeGen;
    private final ForestVariantType variant;

    protected BiomeForestVariant(final ForestVariantType variantType, final BiomeType biomeType) {
        super(biomeType);
        this.stoneBlobGen = new LakeFeature(Blocks.monsterEgg.getDefaultState().withValue(BlockMonsterEgg.VARIANT, BlockMonsterEgg.Variant.STONE), 9);
        this.extraTreeGen = new MegaSpruceTreeGenerator(false);
        if ( variantType == ForestVariantType.EXTRA_TREES) {
            decorator.treesPerChunk = 3;
        }

        this.spawnableCreatureList.add(new SpawnListEntry(EntityLlama.class, 5, 4, 6));
        this.variant = variantType;
    }

    @Override
    public AbstractTreeFeature getRandomTreeFeature( final Random rand) {
        // Two picks in three use the mega spruce generator; the rest defer to Biome's default
        // choice.
        return (rand.nextInt(3) > 0) ? this.extraTreeGen : super.getRandomTreeFeature(rand);
    }

    @Override
    public void decorate( final World world, final Random rand, final BlockPos pos) {
        super.decorate(world, rand, pos);
        // replace a few random stone blocks with emerald ore
        for (int i = 3 + rand.nextInt(6), j = 0; j < i; ++j) {
            int k = rand.nextInt(16);
            // Each of the 3 to 8 tries picks x and z in 0 to 15 and y in 4 to 31, and changes the
            // block only if it is plain stone.
            int l = 4 + rand.nextInt(28);
            int i2 = rand.nextInt(16);
            final BlockPos blockpos = pos.add(k, l, i2);
            if (world.getBlockState(blockpos).getBlock() == Blocks.stone) {
                world.setBlockState(blockpos, Blocks.emeraldOre.getDefaultState(), 2);
            }
        }
        for (int blobIndex = 0; blobIndex < 7; ++blobIndex) {
            final int offsetX = rand.nextInt(16);
            final int offsetY = rand.nextInt(64);
            final int offsetZ = rand.nextInt(16);
            stoneBlobGen.generate(world, rand, pos.add(offsetX, offsetY, offsetZ));
        }
    }

    @Override
    public void replaceBlocks( final World world, final Random rand, final ChunkBuilder primer, final int x, final int z, final double noise) {
        // Top and filler are instance fields reset on every call, so a previous column's gravel or
        // stone cannot carry over.
        topBlock = Blocks.grass.getDefaultState();
        fillerBlock = Blocks.dirt.getDefaultState();
        // For example MUTATED at noise 2.5 gets gravel, MUTATED at 1.5 misses this test and gets
        // stone below, and EXTRA_TREES always keeps grass and dirt.
        if (((noise < -1.0D) || (noise > 2.0D)) && variant == ForestVariantType.MUTATED) {
            topBlock = Blocks.gravel.getDefaultState();
            fillerBlock = Blocks.gravel.getDefaultState();
        } else if ((noise > 1.0D) && (variant != ForestVariantType.EXTRA_TREES)) {
            topBlock = Blocks.stone.getDefaultState();
            fillerBlock = Blocks.stone.getDefaultState();
        }

        generateBiomeTerrain(world, rand, primer, x, z, noise);
    }

    public enum ForestVariantType {
        NORMAL,
        EXTRA_TREES,
        MUTATED
    }
}
