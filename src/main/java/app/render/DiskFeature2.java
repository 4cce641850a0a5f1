/*
 * Drops through air to the ground, stopping at y 2, and only on a surface block replaces dirt,
 * surface and subsurface blocks with the fill block. It does so in a disc of random radius
 * spanning the layer below, the ground layer and the layer above.
 */
package app.render;

import java.util.Random;

public class DiskFeature2 extends Feature {
    /**
     * The disc block is fixed; the constructor sets only the radius bound.
     */
    private final Block diskState = Blocks.fillBlock;
    private final int maxRadius;

    public DiskFeature2(int radius) {
        this.maxRadius = radius;
    }

    @Override
    public boolean generate(World world, Random rand, BlockPos pos) {
        while (world.isAirBlock(pos) && pos.getY() > 2) {
            pos = pos.down();
        }

        if (world.getBlockState(pos).getBlock() != Blocks.surfaceBlock) {
            return false;
        }

        // Radius is 2 to maxRadius − 1, so maxRadius must exceed 2 or nextInt throws; e.g.
        // maxRadius 4 gives 2 or 3.
        int i = rand.nextInt(this.maxRadius - 2) + 2;
        int j = 1;

        for (int k = pos.getX() - i; k <= pos.getX() + i; ++k) {
            for (int l = pos.getZ() - i; l <= pos.getZ() + i; ++l) {
                int i1 = k - pos.getX();
                int j1 = l - pos.getZ();

                // Inclusive distance test on whole-block offsets; radius 2 covers 13 columns.
                if (i1 * i1 + j1 * j1 <= i * i) {
                    for (int k1 = pos.getY() - 1; k1 <= pos.getY() + 1; ++k1) {
                        BlockPos blockpos = new BlockPos(k, k1, l);
                        BlockState iblockstate = world.getBlockState(blockpos);
                        Block block = iblockstate.getBlock();

                        if (block == Blocks.dirtBlock || block == Blocks.surfaceBlock || block == Blocks.subsurfaceBlock) {
                            world.setBlockState(blockpos, this.diskState.getDefaultState(), 2);
                        }
                    }
                }
            }
        }

        return true;
    }
}
