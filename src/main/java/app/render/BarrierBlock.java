/*
 * Invisible, unbreakable block with very high blast resistance. It is marked translucent, is left
 * out of statistics and drops nothing, because its drop method is empty.
 */
package app.render;

public class BarrierBlock extends Block {
   protected BarrierBlock() {
      super(Block2.BED);
      this.setUnbreakable();
      this.setResistance(6000001.0F);
      this.disableStats();
      this.translucent = true;
   }

   @Override
   public BlockRenderType getRenderType(BlockState state) {
      return BlockRenderType.INVISIBLE;
   }

   @Override
   public boolean isOpaque(BlockState blockState) {
      return false;
   }

   /**
    * An ambient occlusion value of 1.0 leaves neighboring faces undarkened.
    */
   @Override
   public float getAmbientOcclusion(BlockState blockState) {
      return 1.0F;
   }

   @Override
   public void dropBlockAsItemWithChance(World worldIn, BlockPos pos, BlockState state, float chance, int fortune) {
   }
}
