/*
 * Implements a jukebox block that holds at most one record in an attached block entity and mirrors
 * whether it holds one in a boolean state property. insertRecord stores a copy of a stack and sets
 * the property. Activating a full jukebox or breaking it goes through dropRecord, which on the
 * server stops playback, empties the entity and spawns the record as an item. The same entity
 * feeds the comparator signal and saves or loads the record.
 */
package app.render;

public class JukeboxBlock extends AbstractTileBlock {
   /**
    * Block state flag kept in step with whether the block entity holds a non-empty record; it is
    * also the only bit stored in metadata.
    */
   public static final BlockProperty hasRecord = BlockProperty.create("has_record");

   /**
    * Registers a walker so stored block-entity data under the "RecordItem" key is treated as an
    * item stack during data fixing.
    */
   public static void register(DataFixer fixer) {
      fixer.registerWalker(DataFixTypes.BLOCK_ENTITY, new ItemStackData(JukeboxBlock.JukeboxBlockEntity.class, "RecordItem"));
   }

   protected JukeboxBlock() {
      super(Block2.WOOD_PLANKS, MapColor.DIRT);
      this.setDefaultState(this.blockState.getBaseState().withValue(hasRecord, Boolean.valueOf(false)));
      this.setCreativeTab(CreativeTabs.DECORATIONS);
   }

   @Override
   public boolean onBlockActivated(World world, BlockPos pos, BlockState state, AbstractPlayerEntity player, Hand2 hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
      // Only a jukebox holding a record is handled here, and the interaction is consumed; with no
      // record, false is returned.
      if(state.getValue(hasRecord).booleanValue()) {
         this.dropRecord(world, pos, state);
         // The state is cleared even on the client, where dropRecord does nothing, so both sides
         // show the empty state.
         world.setBlockState(pos, state.withValue(hasRecord, Boolean.valueOf(false)), 2);
         return true;
      } else {
         return false;
      }
   }

   public void insertRecord(World world, BlockPos pos, BlockState state, ItemStack record) {
      TileEntity tileEntity = world.getTileEntity(pos);
      if(tileEntity instanceof JukeboxBlock.JukeboxBlockEntity) {
         ((JukeboxBlock.JukeboxBlockEntity)tileEntity).setRecordItem(record.copy());
         world.setBlockState(pos, state.withValue(hasRecord, Boolean.valueOf(true)), 2);
      }

   }

   private void dropRecord(World world, BlockPos pos, BlockState state) {
      // Only the server changes the stored record and spawns the item.
      if(!world.isRemote) {
         TileEntity tileEntity = world.getTileEntity(pos);
         if(tileEntity instanceof JukeboxBlock.JukeboxBlockEntity) {
            JukeboxBlock.JukeboxBlockEntity jukebox = (JukeboxBlock.JukeboxBlockEntity)tileEntity;
            ItemStack record = jukebox.getRecordItem();
            if(!record.isEmpty()) {
               world.playEvent(1010, pos, 0);
               // Passing no sound event stops whatever the jukebox at this position is playing.
               world.playRecord(pos, (SoundEvent)null);
               // The entity is emptied before the drop is spawned, so a second call finds an empty
               // stack and spawns nothing.
               jukebox.setRecordItem(ItemStack.EMPTY);
               float spread = 0.7F;
               // Each horizontal offset falls in 0.15 to 0.85 of the block and the vertical one in
               // 0.66 to 1.36, so a random float of 0.5 gives 0.5 in x and 1.01 in y.
               double offsetX = (double)(world.rand.nextFloat() * spread) + 0.15000000596046448D;
               double offsetY = (double)(world.rand.nextFloat() * spread) + 0.06000000238418579D + 0.6D;
               double offsetZ = (double)(world.rand.nextFloat() * spread) + 0.15000000596046448D;
               ItemStack droppedStack = record.copy();
               ItemEntity itemEntity = new ItemEntity(world, (double)pos.getX() + offsetX, (double)pos.getY() + offsetY, (double)pos.getZ() + offsetZ, droppedStack);
               itemEntity.setDefaultPickupDelay();
               world.spawnEntity(itemEntity);
            }
         }

      }
   }

   @Override
   public void breakBlock(World world, BlockPos pos, BlockState state) {
      // The record is spawned before the superclass handles the removal.
      this.dropRecord(world, pos, state);
      super.breakBlock(world, pos, state);
   }

   @Override
   public void dropBlockAsItemWithChance(World world, BlockPos pos, BlockState state, float chance, int fortune) {
      if(!world.isRemote) {
         // Fortune is always passed as 0, and block drops happen only on the server.
         super.dropBlockAsItemWithChance(world, pos, state, chance, 0);
      }

   }

   @Override
   public TileEntity createNewTileEntity(World world, int meta) {
      return new JukeboxBlock.JukeboxBlockEntity();
   }

   @Override
   public boolean hasAnalogOutputSignal(BlockState state) {
      return true;
   }

   @Override
   public int getAnalogOutputSignal(BlockState state, World world, BlockPos pos) {
      TileEntity tileEntity = world.getTileEntity(pos);
      if(tileEntity instanceof JukeboxBlock.JukeboxBlockEntity) {
         ItemStack record = ((JukeboxBlock.JukeboxBlockEntity)tileEntity).getRecordItem();
         if(!record.isEmpty()) {
            // Signal strength follows the inserted record's item id
            return Item.getIdFromItem(record.getItem()) + 1 - Item.getIdFromItem(Items.AIR);
         }
      }

      // An empty jukebox or a missing or different block entity gives no signal.
      return 0;
   }

   @Override
   public BlockRenderType getRenderType(BlockState state) {
      return BlockRenderType.MODEL;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      // Any positive metadata counts as holding a record.
      return this.getDefaultState().withValue(hasRecord, Boolean.valueOf(meta > 0));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return state.getValue(hasRecord).booleanValue()?1:0;
   }

   @Override
   protected BlockStateContainer createBlockState() {
      return new BlockStateContainer(this, hasRecord);
   }

   public static class JukeboxBlockEntity extends TileEntity {
      private ItemStack recordItem = ItemStack.EMPTY;

      @Override
      public void readFromNBT(CompoundTag tag) {
         super.readFromNBT(tag);
         // Type 10 is the NBT compound tag type, so only a compound under "RecordItem" is read as
         // a full item stack.
         if(tag.hasKey("RecordItem", 10)) {
            this.setRecordItem(new ItemStack(tag.getCompoundTag("RecordItem")));
         } else if(tag.getInteger("Record") > 0) {
            // Older data stores the record as a numeric item id
            this.setRecordItem(new ItemStack(Item.getItemById(tag.getInteger("Record"))));
         }

      }

      @Override
      public CompoundTag writeToNBT(CompoundTag tag) {
         super.writeToNBT(tag);
         // Nothing is written for an empty jukebox, and the older "Record" key is never written.
         if(!this.getRecordItem().isEmpty()) {
            tag.setTag("RecordItem", this.getRecordItem().writeToNBT(new CompoundTag()));
         }

         return tag;
      }

      public ItemStack getRecordItem() {
         return this.recordItem;
      }

      public void setRecordItem(ItemStack recordItem) {
         this.recordItem = recordItem;
         // Each change marks the entity dirty so that it is saved.
         this.markDirty();
      }
   }
}
