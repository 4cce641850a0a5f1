/*
 * Four-stage crop (ages 0 to 3) that gives beetroot and beetroot seeds and grows more slowly than
 * its parent crop. On each scheduled tick there is a one-in-three chance that it only checks
 * whether it should drop instead of growing. Its bonus growth is a third of the parent's amount.
 */
package app.render;

import java.util.Random;

public class BeetrootBlock extends BlockStrength {
   public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 3);
   private static final AxisAlignedBB[] AGE_SHAPES = new AxisAlignedBB[]{new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.125D, 1.0D), new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.25D, 1.0D), new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.375D, 1.0D), new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D)};

   @Override
   protected IntegerProperty getAgeProperty() {
      return AGE;
   }

   @Override
   public int getMaxAge() {
      return 3;
   }

   @Override
   protected Item getSeed() {
      return Items.BEETROOT_SEEDS;
   }

   @Override
   protected Item getCrop() {
      return Items.BEETROOT;
   }

   @Override
   public void updateTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
      // nextInt(3) returns 0 one time in three. On those ticks checkAndDrop runs and the parent's
      // growth step is skipped.
      if (rand.nextInt(3) == 0) {
         this.checkAndDrop(worldIn, pos, state);
      } else {
         super.updateTick(worldIn, pos, state, rand);
      }

   }

   @Override
   protected int getGrowthAmount(World worldIn) {
      // This is integer division, so a parent amount of 5 becomes 1 and any amount below 3 becomes
      // 0.
      return super.getGrowthAmount(worldIn) / 3;
   }

   @Override
   protected BlockStateContainer createBlockState() {
      return new BlockStateContainer(this, AGE);
   }

   @Override
   public AxisAlignedBB getBoundingBox(BlockState state, IBlockAccess source, BlockPos pos) {
      // The age indexes AGE_SHAPES directly, so the array needs getMaxAge()+1 = 4 entries; each
      // stage adds 1/8 of a block of height.
      return AGE_SHAPES[state.getValue(this.getAgeProperty())];
   }
}
