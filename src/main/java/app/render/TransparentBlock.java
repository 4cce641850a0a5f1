/*
 * Non-opaque block that can hide faces it shares with a neighbor of the same block. sideVisible
 * decides whether those faces are drawn. Glass and stained glass also draw every face that borders
 * a neighbor with a different state.
 */
package app.render;

public class TransparentBlock extends Block {
   private final boolean sideVisible;

   protected TransparentBlock(Block2 blockMaterial, boolean sideVisibleIn) {
      this(blockMaterial, sideVisibleIn, blockMaterial.getMaterial());
   }

   protected TransparentBlock(Block2 blockMaterial, boolean sideVisibleIn, MapColor mapColor) {
      super(blockMaterial, mapColor);
      this.sideVisible = sideVisibleIn;
   }

   @Override
   public boolean isOpaque(BlockState blockState) {
      return false;
   }

   @Override
   public boolean shouldSideBeRendered(BlockState blockState, IBlockAccess blockAccess, BlockPos blockPos, EnumFacing face) {
      BlockState iblockstate1 = blockAccess.getBlockState(blockPos.offset(face));
      Block block = iblockstate1.getBlock();
      // For glass, a neighbor with a different state always shows the face, and an identical state
      // of the same block always hides it.
      if (this == Blocks.GLASS || this == Blocks.STAINED_GLASS) {
         if (blockState != iblockstate1) {
            return true;
         }

         if (block == this) {
            return false;
         }
      }

      // Without sideVisible, faces against the same block are hidden; in every other case the
      // parent decides.
      return !this.sideVisible && block == this ? false : super.shouldSideBeRendered(blockState, blockAccess, blockPos, face);
   }
}
