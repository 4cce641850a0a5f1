/*
 * Defines a slightly lowered, non-opaque block that turns into dirt when covered. Placement and
 * neighbour changes both run the same check on the block above, and hand off to
 * FarmlandBlock.turnToDirt when that block's material is solid. The top face always renders. The
 * four side faces render only against non-opaque neighbours other than farmland and grass path.
 * Breaking it yields the dirt drop rather than the block itself.
 */
package app.render;

import java.util.Random;

public class PathBlock extends Block {
   /**
    * Full width and depth but 0.9375 (15/16) high, so the top sits one sixteenth below a full
    * block.
    */
   protected static final AxisAlignedBB boundingBox = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.9375D, 1.0D);

   protected PathBlock() {
      super(Block2.GRASS_BLOCK);
      // Blocks light completely (255), even though isOpaqueCube reports false.
      this.setLightOpacity(255);
   }

   @Override
   public boolean shouldSideBeRendered(BlockState state, IBlockAccess reader, BlockPos pos, EnumFacing side) {
      // UP always renders. The horizontal sides depend on the neighbour, and DOWN falls through to
      // the default rule.
      switch(side) {
      case UP:
         return true;
      case NORTH:
      case SOUTH:
      case WEST:
      case EAST:
         BlockState blockstate = reader.getBlockState(pos.offset(side));
         Block block = blockstate.getBlock();
         // The face is skipped against opaque cubes and against farmland or grass path neighbours,
         // and drawn against everything else.
         return !blockstate.isOpaqueCube() && block != Blocks.FARMLAND && block != Blocks.GRASS_PATH;
      default:
         return super.shouldSideBeRendered(state, reader, pos, side);
      }
   }

   @Override
   public void onBlockAdded(World world, BlockPos pos, BlockState state) {
      super.onBlockAdded(world, pos, state);
      turnToDirtIfCovered(world, pos);
   }

   /**
    * Check if there's a block on top of this block and turn it to dirt if it's covered
    */
   private void turnToDirtIfCovered(World world, BlockPos pos) {
      // Only the block directly above counts, and only a solid material converts this block.
      if (world.getBlockState(pos.up()).getMaterial().isSolid()) {
         FarmlandBlock.turnToDirt(world, pos);
      }

   }

   @Override
   public AxisAlignedBB getBoundingBox(BlockState state, IBlockAccess reader, BlockPos pos) {
      return boundingBox;
   }

   @Override
   public boolean isFullCube(BlockState state) {
      return false;
   }

   @Override
   public boolean isOpaqueCube(BlockState state) {
      return false;
   }

   @Override
   public Item getItemDropped(BlockState state, Random random, int fortune) {
      // Uses the drop of the dirt block's plain DIRT variant, so breaking this block yields
      // whatever dirt drops. getPickBlock still returns this block.
      return Blocks.DIRT.getItemDropped(Blocks.DIRT.getDefaultState().withValue(DirtProperties.VARIANT, DirtProperties.DirtType.DIRT), random, fortune);
   }

   @Override
   public ItemStack getPickBlock(World world, BlockPos pos, BlockState state) {
      return new ItemStack(this);
   }

   @Override
   public void neighborChanged(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos) {
      super.neighborChanged(state, world, pos, neighborBlock, fromPos);
      this.turnToDirtIfCovered(world, pos);
   }

   @Override
   public BlockFaceShape getBlockFaceShape(IBlockAccess reader, BlockState state, BlockPos pos, EnumFacing side) {
      // Only the bottom face is solid for attachment. The top and sides report UNDEFINED.
      return side == EnumFacing.DOWN ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
   }
}
