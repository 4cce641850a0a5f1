/*
 * Spawns minecart entities of the item's stored type onto rails, both when a player uses the item
 * on a rail block and when a dispenser fires it. One static dispense behavior is shared by every
 * instance, and each constructor registers it for that item in the dispenser registry. The
 * behavior reads the type back from the dispensed stack's item. It picks a spawn height from the
 * rail in front of the dispenser, or from a rail below an empty block there, and otherwise hands
 * the stack to a plain fallback behavior.
 */
package app.render;

public class BoatDispenseItem extends Item {
    /**
     * Shared by all instances, so the entity type comes from the stack at dispense time rather
     * than from a captured field.
     */
    private static final DispenserBehavior DISPENSE_BEHAVIOR = new DispenseBehavior() {
        private final DispenseBehavior fallback = new DispenseBehavior();

        @Override
        public ItemStack dispenseStack(BlockSource pointer, ItemStack stack) {
            EnumFacing direction = pointer.getBlockState().getValue(DispenserBlock.FACING);
            World world = pointer.getWorld();
            // The spawn point sits 1.125 blocks out from the dispenser centre along its facing.
            // For example, facing east from x 10.5 gives x 11.625, while a north or south facing
            // leaves x unchanged.
            double x = pointer.getX() + (double)direction.getXOffset() * 1.125D;
            // y starts from the floored dispenser height, plus one block when facing up or minus
            // one when facing down.
            double y = Math.floor(pointer.getY()) + (double)direction.getYOffset();
            double z = pointer.getZ() + (double)direction.getZOffset() * 1.125D;
            BlockPos blockPos = pointer.getPos().offset(direction);
            BlockState blockState = world.getBlockState(blockPos);
            // A block that is not a BlockRailBase falls back to NORTH_SOUTH, which is not
            // ascending, so it counts as flat.
            BlockRailBase.RailShape railShape = blockState.getBlock() instanceof BlockRailBase ? blockState.getValue(((BlockRailBase)blockState.getBlock()).getShapeProperty()) : BlockRailBase.RailShape.NORTH_SOUTH;
            double heightOffset;
            if (BlockRailBase.isRailBlock(blockState)) {
                if (railShape.isAscending()) {
                    heightOffset = 0.6D;
                } else {
                    heightOffset = 0.1D;
                }
            } else {
                // Without a rail in front, only an empty block above a rail is accepted
                if (blockState.getMaterial() != Block2.AIR || !BlockRailBase.isRailBlock(world.getBlockState(blockPos.down()))) {
                    return this.fallback.dispense(pointer, stack);
                }

                BlockState belowState = world.getBlockState(blockPos.down());
                BlockRailBase.RailShape belowShape = belowState.getBlock() instanceof BlockRailBase ? belowState.getValue(((BlockRailBase)belowState.getBlock()).getShapeProperty()) : BlockRailBase.RailShape.NORTH_SOUTH;
                // Over a sloped rail one block down the cart drops 0.4; otherwise, or when firing
                // straight down, it drops 0.9.
                if (direction != EnumFacing.DOWN && belowShape.isAscending()) {
                    heightOffset = -0.4D;
                } else {
                    heightOffset = -0.9D;
                }
            }

            // The cast holds because the private behavior is registered only by this class's
            // constructor, so it only ever sees stacks of this item.
            EntityMinecart minecartEntity = EntityMinecart.create(world, x, y + heightOffset, z, ((BoatDispenseItem)stack.getItem()).boatType);
            if (stack.hasDisplayName()) {
                minecartEntity.setCustomName(stack.getDisplayName());
            }

            world.addEntity(minecartEntity);
            // One item is used per dispense, and the same, now smaller, stack goes back to the
            // dispenser.
            stack.shrink(1);
            return stack;
        }

        @Override
        protected void playSound(BlockSource pointer) {
            pointer.getWorld().playEvent(1000, pointer.getPos(), 0);
        }
    };
    final EntityMinecart.Type boatType;

    public BoatDispenseItem(EntityMinecart.Type type) {
        this.maxStackSize = 1;
        this.boatType = type;
        this.setCreativeTab(CreativeTabs.TRANSPORTATION);
        DispenserBlock.DISPENSE_BEHAVIOR_REGISTRY.putObject(this, DISPENSE_BEHAVIOR);
    }

    @Override
    public ActionResult onItemUse(AbstractPlayerEntity player, World world, BlockPos pos, Hand2 hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        BlockState blockState = world.getBlockState(pos);
        if (!BlockRailBase.isRailBlock(blockState)) {
            return ActionResult.FAIL;
        } else {
            ItemStack itemStack = player.getHeldItem(hand);
            // The entity is spawned only on the server side, but the held stack shrinks on both
            // sides.
            if (!world.isRemote) {
                BlockRailBase.RailShape railShape = blockState.getBlock() instanceof BlockRailBase ? blockState.getValue(((BlockRailBase)blockState.getBlock()).getShapeProperty()) : BlockRailBase.RailShape.NORTH_SOUTH;
                double railHeight = 0.0D;
                if (railShape.isAscending()) {
                    railHeight = 0.5D;
                }

                // Centres the cart on the rail block and lifts it 0.0625, plus 0.5 on a slope, so
                // y 64 on an ascending rail gives 64.5625.
                EntityMinecart boatEntity = EntityMinecart.create(world, (double)pos.getX() + 0.5D, (double)pos.getY() + 0.0625D + railHeight, (double)pos.getZ() + 0.5D, this.boatType);
                if (itemStack.hasDisplayName()) {
                    boatEntity.setCustomName(itemStack.getDisplayName());
                }

                world.addEntity(boatEntity);
            }

            itemStack.shrink(1);
            return ActionResult.SUCCESS;
        }
    }
}
