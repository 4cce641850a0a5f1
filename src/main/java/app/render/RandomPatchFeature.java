/*
 * Makes 64 tries at positions up to ±7 blocks away horizontally and ±3 vertically, bunched toward
 * the centre. It places the patch block where that block can go and stands on grass. It always
 * returns true.
 */
package app.render;

import java.util.Random;

public class RandomPatchFeature extends Feature {
    @Override
    public boolean generate(World world, Random rand, BlockPos pos) {
        for (int i = 0; i < 64; ++i) {
            BlockPos blockpos = pos.add(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));

            if (Blocks.patchBlock.canPlaceBlockAt(world, blockpos) && world.getBlockState(blockpos.down()).getBlock() == Blocks.grassBlock) {
                world.setBlockState(blockpos, Blocks.patchBlock.getDefaultState(), 2);
            }
        }

        return true;
    }
}
