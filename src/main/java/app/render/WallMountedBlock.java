/*
 * Implements a flat block, three sixteenths of a block thick, that hangs against the solid face of
 * a horizontal neighbour. The facing property names the direction it faces away from its support.
 * Placement picks a facing with support behind it, and a neighbour change removes and drops the
 * block once that support is gone. The facing also selects the bounding box and is stored as the
 * facing index in metadata.
 */
package app.render;

public class WallMountedBlock extends Block {
   public static final DirectionProperty facing = BlockHorizontal.FACING;
   /**
    * Each box is a slab 0.1875 thick along one edge of the block.
    */
   protected static final AxisAlignedBB westBox = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.1875D, 1.0D, 1.0D);
   protected static final AxisAlignedBB eastBox = new AxisAlignedBB(0.8125D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
   protected static final AxisAlignedBB northBox = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.1875D);
   protected static final AxisAlignedBB southBox = new AxisAlignedBB(0.0D, 0.0D, 0.8125D, 1.0D, 1.0D, 1.0D);

   protected WallMountedBlock() {
      super(Block2.LADDER);
      this.setDefaultState(this.blockState.getBaseState().withValue(facing, EnumFacing.NORTH));
      this.setCreativeTab(CreativeTabs.DECORATIONS);
   }

   @Override
   public AxisAlignedBB getBoundingBox(BlockState state, IBlockAccess blockAccess, BlockPos pos) {
      // The box lies on the side opposite the facing, against the support. EAST and any other
      // value fall to the default and use the west box.
      switch(state.getValue(facing)) {
      case NORTH:
         return southBox;
      case SOUTH:
         return northBox;
      case WEST:
         return eastBox;
      default:
         return westBox;
      }
   }

   @Override
   public boolean propagatesLight(BlockState state) {
      return false;
   }

   @Override
   public boolean isSolid(BlockState state) {
      return false;
   }

   @Override
   public boolean canSurvive(World world, BlockPos pos, EnumFacing side) {
      // Checks the four horizontal neighbours in west, east, north, south order and stops at the
      // first that supports, always testing the same given side.
      return this.hasSupportingFace(world, pos.west(), side)?true:(this.hasSupportingFace(world, pos.east(), side)?true:(this.hasSupportingFace(world, pos.north(), side)?true:this.hasSupportingFace(world, pos.south(), side)));
   }

   private boolean hasSupportingFace(World world, BlockPos pos, EnumFacing side) {
      BlockState state = world.getBlockState(pos);
      // A supporting block needs a SOLID face on that side and must not be excluded.
      return !isExcludedBlock(state.getBlock()) && state.getBlockFaceShape(world, pos, side) == BlockFaceShape.SOLID;
   }

   @Override
   public BlockState getStateForPlacement(World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
      // Uses the clicked side when it is horizontal and the block behind it, in the opposite
      // direction, has a solid face toward this position.
      if(side.getAxis().isHorizontal() && this.hasSupportingFace(world, pos.offset(side.getOpposite()), side)) {
         return this.getDefaultState().withValue(facing, side);
      } else {
         // Fall back to the first horizontal direction with a supporting block behind it
         for(EnumFacing direction : EnumFacing.Plane.HORIZONTAL) {
            if(this.hasSupportingFace(world, pos.offset(direction.getOpposite()), direction)) {
               return this.getDefaultState().withValue(facing, direction);
            }
         }

         // With no support in any horizontal direction, the default NORTH facing is returned.
         return this.getDefaultState();
      }
   }

   @Override
   public void neighborChanged(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos neighborPos) {
      EnumFacing direction = state.getValue(facing);
      if(!this.hasSupportingFace(world, pos.offset(direction.getOpposite()), direction)) {
         // The block is dropped with fortune 0 and then replaced with air.
         this.dropBlockAsItem(world, pos, state, 0);
         world.setBlockToAir(pos);
      }

      super.neighborChanged(state, world, pos, neighborBlock, neighborPos);
   }

   @Override
   public BlockRenderLayer getRenderLayer() {
      return BlockRenderLayer.CUTOUT;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      EnumFacing direction = EnumFacing.byIndex(meta);
      if(direction.getAxis() == EnumFacing.Axis.Y) {
         // Vertical indices have no valid facing, so they are mapped to NORTH.
         direction = EnumFacing.NORTH;
      }

      return this.getDefaultState().withValue(facing, direction);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(facing).getIndex();
   }

   @Override
   public BlockState withRotation(BlockState state, Rotation rotation) {
      return state.withValue(facing, rotation.rotate(state.getValue(facing)));
   }

   @Override
   public BlockState withMirror(BlockState state, Mirror mirror) {
      return state.getStateFromStack(mirror.mirror(state.getValue(facing)));
   }

   @Override
   protected BlockStateContainer createBlockState() {
      return new BlockStateContainer(this, facing);
   }

   @Override
   public BlockFaceShape getBlockFaceShape(IBlockAccess blockAccess, BlockState state, BlockPos pos, EnumFacing side) {
      // Every side reports UNDEFINED, never SOLID, so hasSupportingFace never accepts another
      // block of this kind as support.
      return BlockFaceShape.UNDEFINED;
   }
}
