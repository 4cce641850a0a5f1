/*
 * Beacon-style block backed by a BeaconTileEntity. Using it on the server opens the entity's GUI
 * and records a stat, and placing it from a named stack names the entity. A neighbor change
 * refreshes the beacon and queues block event 1. The static updateBeaconsBelow scans the column
 * below a position on a background executor and sends each BEACON it finds to the server world's
 * task queue, where the same refresh and event run.
 */
package app.render;

public class ContainerBlock extends AbstractTileBlock {
   public ContainerBlock() {
      super(Block2.TORCH, MapColor.DIAMOND);
      setHardness(3.0F);
      setCreativeTab(CreativeTabs.MISC);
   }

   @Override
   public TileEntity createNewTileEntity(World worldIn, int meta) {
      return new BeaconTileEntity();
   }

   @Override
   public boolean onBlockActivated(World world, BlockPos pos, BlockState state, AbstractPlayerEntity player, Hand2 hand, EnumFacing side, float hitX, float hitY, float hitZ) {
      if (world.isRemote) {
         // The client reports success without doing anything, and the server does the work; both
         // sides return true.
         return true;
      } else {
         TileEntity tileentity = world.getTileEntity(pos);
         if (tileentity instanceof BeaconTileEntity) {
            player.openContainerGui((FurnaceTile) (BeaconTileEntity) tileentity);
            player.addStat(GameState.BEACON_INTERACTION);
         }

         return true;
      }
   }

   @Override
   public boolean isOpaque(BlockState blockState) {
      return false;
   }

   @Override
   public boolean isFullBlock(BlockState blockState) {
      return false;
   }

   @Override
   public BlockRenderType getRenderType(BlockState state) {
      return BlockRenderType.MODEL;
   }

   @Override
   public void onBlockPlacedBy(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
      // The parent placement logic runs first. The custom name is applied only to an existing
      // BeaconTileEntity.
      super.onBlockPlacedBy(world, pos, state, placer, stack);
      if (stack.hasDisplayName()) {
         TileEntity tileentity = world.getTileEntity(pos);
         if (tileentity instanceof BeaconTileEntity) {
            ((BeaconTileEntity)tileentity).setCustomName(stack.getDisplayName());
         }
      }

   }

   @Override
   public void neighborChanged(BlockState blockState, World world, BlockPos blockPos, Block block, BlockPos blockPos2) {
      TileEntity tileentity = world.getTileEntity(blockPos);
      if (tileentity instanceof BeaconTileEntity) {
         ((BeaconTileEntity)tileentity).updateBeacon();
         // Block event 1 with parameter 0 is queued after each refresh. The updateBeaconsBelow
         // path repeats this pair.
         world.addBlockEvent(blockPos, this, 1, 0);
      }

   }

   @Override
   public BlockRenderLayer getRenderLayer() {
      return BlockRenderLayer.CUTOUT;
   }

   // Scans downward off-thread while the sky is visible and updates every beacon found on the world's thread
   public static void updateBeaconsBelow(final World world, final BlockPos pos) {
      BackgroundTasks.EXECUTOR.submit(new Runnable() {
         @Override
         public void run() {
            // The chunk is fetched once. All positions checked share pos's x and z, so they lie in
            // that chunk.
            LevelChunk chunk = world.getChunk(pos);

            // The scan starts just below pos and goes down toward y=0. It stops at the first
            // position that cannot see the sky, so only beacons with an open view of the sky are
            // reached.
            for(int k = pos.getY() - 1; k >= 0; --k) {
               final BlockPos checkPos = new BlockPos(pos.getX(), k, pos.getZ());
               if (!chunk.canSeeSky(checkPos)) {
                  break;
               }

               if (world.getBlockState(checkPos).getBlock() == Blocks.BEACON) {
                  ((ServerWorld)world).submitTask(new Runnable() {
                     @Override
                     public void run() {
                        TileEntity tileentity = world.getTileEntity(checkPos);
                        if (tileentity instanceof BeaconTileEntity) {
                           ((BeaconTileEntity)tileentity).updateBeacon();
                           world.addBlockEvent(checkPos, Blocks.BEACON, 1, 0);
                        }

                     }
                  });
               }
            }

         }
      });
   }
}
