package app.render;

import java.util.Random;

/**
 * Growth hooks for blocks; isClient tells canGrow which side is asking.
 */
public interface Growable {

    boolean canGrow(World world, BlockPos blockpos, BlockState blockstate, boolean isClient);

    boolean canUseBonemeal(World world, Random rand, BlockPos blockpos, BlockState blockstate);

    void performGrowth(World world, Random rand, BlockPos blockpos, BlockState blockstate);
}
