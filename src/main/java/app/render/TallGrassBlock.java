/*
 * Defines a falling block drawn as stone on maps that drops flint by chance instead of its usual
 * drop.
 */
package app.render;

import java.util.Random;

public class TallGrassBlock extends FallingBlock {

   @Override
   public Item getItemDropped(BlockState state, Random random, int fortune) {
      // Capping fortune at 3 keeps the nextInt bound at least 1.
      if (fortune > 3) {
         fortune = 3;
      }

      // Flint comes at 1 in 10 with fortune 0, 1 in 7 with 1, 1 in 4 with 2, and always with 3.
      return random.nextInt(10 - fortune * 3) == 0 ? Items.FLINT : super.getItemDropped(state, random, fortune);
   }

   /**
    * Get the MapColor for this Block and the given BlockState
    */
   @Override
   public MapColor getMapColor(BlockState state, IBlockAccess reader, BlockPos pos) {
      return MapColor.STONE;
   }

   @Override
   public int getDustColor(BlockState state) {
      return -8356741;
   }
}
