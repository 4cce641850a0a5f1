/*
 * Fills a chain of spheres with a fluid state. It walks size steps along a short random segment
 * centred 8 blocks east and south of pos, at a slightly random height. At each step it fills a
 * sphere that swells toward the middle of the segment. Only blocks accepted by the replaceable
 * predicate change; the default predicate accepts the log block whose SNOWY value allows
 * replacement.
 */
package app.render;

import com.google.common.base.Predicate;

import java.util.Random;

public class LakeFeature extends Feature {
    private final BlockState fluidState;
    private final int size;
    private final Predicate<BlockState> replaceable;

    public LakeFeature(BlockState materialState, int squareSize) {
        this(materialState, squareSize, new LogPredicate());
    }

    public LakeFeature(BlockState state, int size, Predicate<BlockState> replaceable) {
        this.fluidState = state;
        this.size = size;
        this.replaceable = replaceable;
    }

    @Override
    public boolean generate(World world, Random rand, BlockPos pos) {
        // f in [0, π) sets the segment's direction; its ends lie size/8 either side of (x + 8, z +
        // 8), so size 16 gives a segment 4 blocks long.
        float f = rand.nextFloat() * (float)Math.PI;
        double d0 = pos.getX() + 8 + MathHelper.sin(f) * this.size / 8.0F;
        double d1 = pos.getX() + 8 - MathHelper.sin(f) * this.size / 8.0F;
        double d2 = pos.getZ() + 8 + MathHelper.cos(f) * this.size / 8.0F;
        double d3 = pos.getZ() + 8 - MathHelper.cos(f) * this.size / 8.0F;
        // Each end gets a height from y − 2 to y, and the centre line is interpolated between
        // them.
        double d4 = (double)(pos.getY() + rand.nextInt(3) - 2);
        double d5 = (double)(pos.getY() + rand.nextInt(3) - 2);

        for (int i = 0; i < this.size; ++i) {
            float f1 = (float)i / (float)this.size;
            double d6 = d0 + (d1 - d0) * (double)f1;
            double d7 = d4 + (d5 - d4) * (double)f1;
            double d8 = d2 + (d3 - d2) * (double)f1;
            // d10 and d11 are computed identically, so each blob is a sphere; its diameter grows
            // from d9 + 1 at the ends to 2·d9 + 1 at the midpoint, with d9 up to size/16.
            double d9 = rand.nextDouble() * (double)this.size / 16.0D;
            double d10 = (double)(MathHelper.sin((float)Math.PI * f1) + 1.0F) * d9 + 1.0D;
            double d11 = (double)(MathHelper.sin((float)Math.PI * f1) + 1.0F) * d9 + 1.0D;
            // Integer bounding box of the sphere; the nested tests then prune by normalised
            // distance on x, then x and y, then all three, so inner loops run only inside the
            // sphere.
            int j = MathHelper.floor(d6 - d10 / 2.0D);
            int k = MathHelper.floor(d7 - d11 / 2.0D);
            int l = MathHelper.floor(d8 - d10 / 2.0D);
            int i1 = MathHelper.floor(d6 + d10 / 2.0D);
            int j1 = MathHelper.floor(d7 + d11 / 2.0D);
            int k1 = MathHelper.floor(d8 + d10 / 2.0D);

            for (int l1 = j; l1 <= i1; ++l1) {
                double d12 = ((double)l1 + 0.5D - d6) / (d10 / 2.0D);

                if (d12 * d12 < 1.0D) {
                    for (int i2 = k; i2 <= j1; ++i2) {
                        double d13 = ((double)i2 + 0.5D - d7) / (d11 / 2.0D);

                        if (d12 * d12 + d13 * d13 < 1.0D) {
                            for (int j2 = l; j2 <= k1; ++j2) {
                                double d14 = ((double)j2 + 0.5D - d8) / (d10 / 2.0D);

                                if (d12 * d12 + d13 * d13 + d14 * d14 < 1.0D) {
                                    BlockPos blockpos = new BlockPos(l1, i2, j2);
                                    // Blocks the predicate rejects keep their state.
                                    if (this.replaceable.apply(world.getBlockState(blockpos))) {
                                        world.setBlockState(blockpos, this.fluidState, 2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Default filter: matches only the log block whose SNOWY value reports allowsReplacement, and
     * rejects null.
     */
    static class LogPredicate implements Predicate<BlockState> {
        public boolean isLog(BlockState state) {
            return state != null && state.getBlock() == Blocks.logBlock && state.getValue(SnowyProperties.SNOWY).allowsReplacement();
        }

        @Override
        public boolean apply(BlockState input) {
            return this.isLog(input);
        }
    }
}
