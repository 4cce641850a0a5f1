/*
 * Banner blocks whose pattern data lives in a BannerBlockEntity. Drops, pick-block and harvesting
 * rebuild the item from that entity so the pattern survives, and fall back to a plain Items.BANNER
 * stack when no such entity is present. The base banner has no collision box and lets entities
 * pass through. StandingBannerBlock stores a 16-step ROTATION and needs a solid block below it.
 * WallBannerBlock stores a horizontal FACING and needs a solid block on the side opposite that
 * facing. Each variant stores its one property directly as meta.
 */
package app.render;

import java.util.Random;

import javax.annotation.Nullable;

public class BannerBlock extends AbstractTileBlock {
   public static final DirectionProperty FACING = BlockHorizontal.FACING;
   /**
    * The 16 rotation steps match the modulus of 16 that withRotation and withMirror pass to
    * Rotation and Mirror.
    */
   public static final IntegerProperty ROTATION = IntegerProperty.create("rotation", 0, 15);
   /**
    * The standing shape is a centered column half a block wide and a full block tall.
    */
   protected static final AxisAlignedBB STANDING_SHAPE = new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 1.0D, 0.75D);

   protected BannerBlock() {
      super(Block2.WOOD_PLANKS);
   }

   @Override
   public String getItemName() {
      return LanguageSetup.translate("item.banner.white.name");
   }

   @Override
   @Nullable
   public AxisAlignedBB getCollisionBoundingBox(BlockState blockState, IBlockAccess worldIn, BlockPos pos) {
      return NULL_AABB;
   }

   @Override
   public boolean isFullBlock(BlockState blockState) {
      return false;
   }

   @Override
   public boolean isPassable(IBlockAccess worldIn, BlockPos pos) {
      return true;
   }

   @Override
   public boolean isOpaque(BlockState blockState) {
      return false;
   }

   @Override
   public boolean canSpawnInBlock() {
      return true;
   }

   @Override
   public TileEntity createNewTileEntity(World worldIn, int meta) {
      return new BannerBlockEntity();
   }

   @Override
   public Item getItemDropped(BlockState blockState, Random random, int fortune) {
      return Items.BANNER;
   }

   private ItemStack getBannerData(World worldIn, BlockPos pos) {
      TileEntity tileentity = worldIn.getTileEntity(pos);
      // Returns ItemStack.EMPTY when the position holds no BannerBlockEntity; callers read an
      // empty stack as "use the default banner".
      return tileentity instanceof BannerBlockEntity ? ((BannerBlockEntity)tileentity).createItemStack() : ItemStack.EMPTY;
   }

   @Override
   public ItemStack getPickBlock(World world, BlockPos pos, BlockState state) {
      ItemStack itemstack = this.getBannerData(world, pos);
      // Pick-block falls back to a plain banner item when there is no entity data.
      return itemstack.isEmpty() ? new ItemStack(Items.BANNER) : itemstack;
   }

   @Override
   public void dropBlockAsItemWithChance(World worldIn, BlockPos pos, BlockState state, float chance, int fortune) {
      ItemStack itemstack = this.getBannerData(worldIn, pos);
      // When entity data exists, one patterned stack is spawned and chance and fortune are
      // ignored. Otherwise the normal drop path runs, which uses getItemDropped.
      if (itemstack.isEmpty()) {
         super.dropBlockAsItemWithChance(worldIn, pos, state, chance, fortune);
      } else {
         spawnAsEntity(worldIn, pos, itemstack);
      }

   }

   @Override
   public boolean canPlaceBlockAt(World worldIn, BlockPos pos) {
      // Placement is refused when hasInvalidNeighbor reports true, before the inherited check is
      // reached.
      return !hasInvalidNeighbor(worldIn, pos) && super.canPlaceBlockAt(worldIn, pos);
   }

   @Override
   public void harvestBlock(World world, AbstractPlayerEntity player, BlockPos pos, BlockState state, @Nullable TileEntity te, ItemStack stack) {
      // A banner entity handed in at harvest time supplies the dropped stack directly. Any other
      // entity, or null, goes to the parent with a null entity.
      if (te instanceof BannerBlockEntity bannerblockentity) {
          spawnAsEntity(world, pos, bannerblockentity.createItemStack());
      } else {
         super.harvestBlock(world, player, pos, state, (TileEntity)null, stack);
      }

   }

   @Override
   public BlockFaceShape getBlockFaceShape(IBlockAccess worldIn, BlockState state, BlockPos pos, EnumFacing face) {
      return BlockFaceShape.UNDEFINED;
   }

   public static class StandingBannerBlock extends app.render.BannerBlock {
      public StandingBannerBlock() {
         // A new standing banner starts at rotation step 0.
         this.setDefaultState(this.blockState.getBaseState().withValue(ROTATION, Integer.valueOf(0)));
      }

      @Override
      public AxisAlignedBB getBoundingBox(BlockState state, IBlockAccess source, BlockPos pos) {
         return STANDING_SHAPE;
      }

      @Override
      public BlockState withRotation(BlockState state, Rotation rot) {
         // Rotating and mirroring both work on the 16-step scale, so the stored value stays
         // between 0 and 15.
         return state.withValue(ROTATION, Integer.valueOf(rot.rotate(state.getValue(ROTATION), 16)));
      }

      @Override
      public BlockState withMirror(BlockState state, Mirror mirrorIn) {
         return state.withValue(ROTATION, Integer.valueOf(mirrorIn.mirrorRotation(state.getValue(ROTATION), 16)));
      }

      @Override
      public void neighborChanged(BlockState blockState, World world, BlockPos blockPos, Block block, BlockPos blockPos2) {
         // Only the block directly below is checked for solidity. The inherited neighborChanged
         // still runs after the banner has been dropped.
         if (!world.getBlockState(blockPos.down()).getMaterial().isSolid()) {
            this.dropBlockAsItem(world, blockPos, blockState, 0);
            world.setBlockToAir(blockPos);
         }

         super.neighborChanged(blockState, world, blockPos, block, blockPos2);
      }

      @Override
      public BlockState getStateFromMeta(int meta) {
         // Meta is used directly as the rotation, so only values from 0 to 15 fit the property.
         return this.getDefaultState().withValue(ROTATION, Integer.valueOf(meta));
      }

      @Override
      public int getMetaFromState(BlockState state) {
         return state.getValue(ROTATION);
      }

      @Override
      protected BlockStateContainer createBlockState() {
         return new BlockStateContainer(this, ROTATION);
      }
   }

   public static class WallBannerBlock extends app.render.BannerBlock {
      /**
       * Each wall shape is a slab 1/8 of a block thick and 25/32 tall. NORTH_SHAPE, for example,
       * spans z from 0.875 to 1.0.
       */
      protected static final AxisAlignedBB NORTH_SHAPE = new AxisAlignedBB(0.0D, 0.0D, 0.875D, 1.0D, 0.78125D, 1.0D);
      protected static final AxisAlignedBB SOUTH_SHAPE = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.78125D, 0.125D);
      protected static final AxisAlignedBB WEST_SHAPE = new AxisAlignedBB(0.875D, 0.0D, 0.0D, 1.0D, 0.78125D, 1.0D);
      protected static final AxisAlignedBB EAST_SHAPE = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.125D, 0.78125D, 1.0D);

      public WallBannerBlock() {
         this.setDefaultState(this.blockState.getBaseState().withValue(FACING, EnumFacing.NORTH));
      }

      @Override
      public BlockState withRotation(BlockState state, Rotation rot) {
         return state.withValue(FACING, rot.rotate((EnumFacing)state.getValue(FACING)));
      }

      @Override
      public BlockState withMirror(BlockState state, Mirror mirrorIn) {
         return state.getStateFromStack(mirrorIn.toRotation((EnumFacing)state.getValue(FACING)));
      }

      @Override
      public AxisAlignedBB getBoundingBox(BlockState state, IBlockAccess source, BlockPos pos) {
         switch((EnumFacing)state.getValue(FACING)) {
         case SOUTH:
            return SOUTH_SHAPE;
         case WEST:
            return WEST_SHAPE;
         case EAST:
            return EAST_SHAPE;
         case NORTH:
         default:
            // NORTH and any other facing fall back to NORTH_SHAPE.
            return NORTH_SHAPE;
         }
      }

      @Override
      public void neighborChanged(BlockState blockState, World world, BlockPos blockPos, Block block, BlockPos blockPos2) {
         // the banner hangs on the block behind it
         if (!world.getBlockState(blockPos.offset(((EnumFacing)blockState.getValue(FACING)).getOpposite())).getMaterial().isSolid()) {
            this.dropBlockAsItem(world, blockPos, blockState, 0);
            world.setBlockToAir(blockPos);
         }

         super.neighborChanged(blockState, world, blockPos, block, blockPos2);
      }

      @Override
      public BlockState getStateFromMeta(int meta) {
         EnumFacing enumfacing = EnumFacing.byIndex(meta);
         // A vertical facing decoded from meta is changed to NORTH, because FACING holds only
         // horizontal values.
         if (enumfacing.getAxis() == EnumFacing.Axis.Y) {
            enumfacing = EnumFacing.NORTH;
         }

         return this.getDefaultState().withValue(FACING, enumfacing);
      }

      @Override
      public int getMetaFromState(BlockState state) {
         // getIndex and the byIndex call above form a round trip for every horizontal facing.
         return state.getValue(FACING).getIndex();
      }

      @Override
      protected BlockStateContainer createBlockState() {
         return new BlockStateContainer(this, FACING);
      }
   }
}
