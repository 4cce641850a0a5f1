/*
 * Animates a block being pushed or pulled by a piston and moves entities in its path. Each tick
 * adds 0.5 to progress, capped at 1. Before storing the new value, it sweeps the block's collision
 * boxes through the step and moves each intersecting entity along the push. When a tick starts
 * with lastProgress at 1, the entity removes itself and replaces the moving-piston block with the
 * carried state. Rendering offsets and boxes come from getMovedProgress, which puts the block one
 * block away from its own position at progress 0 and at that position at 1. The thread-local push
 * direction is set only around each entity move, so addCollisionBoxes can tell which push is under
 * way.
 */
package app.render;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

public class MovingPistonBlockEntity extends TileEntity implements Tickable2 {
    private BlockState pistonState;
    private EnumFacing facing;
    private boolean extending;
    private boolean source;
    // Direction of the push in progress; only set while an entity is being moved by a piston
    private static final ThreadLocal<EnumFacing> pushingFacing = new ThreadLocal<EnumFacing>() {
        // Gives every thread null as its starting value through initialValue.
        protected EnumFacing defaultFacing() {
            return null;
        }

        @Override
        protected EnumFacing initialValue() {
            return this.defaultFacing();
        }
    };
    /**
     * Both values run from 0 to 1; lastProgress holds the value at the start of the current tick,
     * so together they give the step used for interpolation and collision sweeps.
     */
    private float progress;
    private float lastProgress;

    /**
     * Fields stay unset until readFromNBT fills them.
     */
    public MovingPistonBlockEntity() {
    }

    public MovingPistonBlockEntity(BlockState state, EnumFacing facing, boolean extending, boolean source) {
        this.pistonState = state;
        this.facing = facing;
        this.extending = extending;
        this.source = source;
    }

    public BlockState getPistonState() {
        return this.pistonState;
    }

    /**
     * Sends the full saved tag, so clients receive block, facing, progress and both flags.
     */
    @Override
    public CompoundTag getUpdateTag() {
        return this.writeToNBT(new CompoundTag());
    }

    @Override
    public int getBlockMetadata() {
        return 0;
    }

    public boolean isExtending() {
        return this.extending;
    }

    public EnumFacing getFacing() {
        return this.facing;
    }

    public boolean isSource() {
        return this.source;
    }

    /**
     * Interpolates between lastProgress and progress by the partial tick, clamping only the upper
     * bound; e.g. lastProgress 0.5, progress 1 and f 0.5 give 0.75.
     */
    public float getExtendedProgress(float f) {
        if (f > 1.0f) {
            f = 1.0f;
        }
        return this.lastProgress + (this.progress - this.lastProgress) * f;
    }

    /**
     * Render offset along facing; e.g. extending at interpolated progress 0.25 gives -0.75 times
     * the facing's X unit.
     */
    public float getOffsetX(float f) {
        return this.facing.getXOffset() * this.getMovedProgress(this.getExtendedProgress(f));
    }

    public float getOffsetY(float f) {
        return this.facing.getYOffset() * this.getMovedProgress(this.getExtendedProgress(f));
    }

    public float getOffsetZ(float f) {
        return this.facing.getZOffset() * this.getMovedProgress(this.getExtendedProgress(f));
    }

    /**
     * Maps progress to a signed shift along facing: extending runs from -1 at 0 to 0 at 1,
     * retracting from 1 at 0 to 0 at 1.
     */
    private float getMovedProgress(float f) {
        return this.extending ? f - 1.0f : 1.0f - f;
    }

    /**
     * Union of the boxes at this tick's and last tick's progress, covering the whole distance
     * moved in the last step.
     */
    public AxisAlignedBB getCollisionBox(IBlockAccess world, BlockPos pos) {
        return this.getBoundingBoxAt(world, pos, this.progress).union(this.getBoundingBoxAt(world, pos, this.lastProgress));
    }

    public AxisAlignedBB getBoundingBoxAt(IBlockAccess world, BlockPos pos, float f) {
        float f3 = this.getMovedProgress(f);
        BlockState blockState = this.getRenderedState();
        return blockState.getBoundingBox(world, pos).offset(f3 * this.facing.getXOffset(), f3 * this.facing.getYOffset(), f3 * this.facing.getZOffset());
    }

    /**
     * A retracting source renders as a piston head whose type follows whether the carried block is
     * a sticky piston and whose facing is copied from the carried state; every other case renders
     * the carried state itself.
     */
    private BlockState getRenderedState() {
        return !this.isExtending() && this.isSource() ? Blocks.PISTON_HEAD.getDefaultState().withValue(PistonHead.TYPE, this.pistonState.getBlock() == Blocks.STICKY_PISTON ? PistonHead.PistonType.STICKY : PistonHead.PistonType.DEFAULT).withValue(PistonHead.FACING, this.pistonState.getValue(PistonBase.FACING)) : this.pistonState;
    }

    /**
     * The push direction is facing when extending and its opposite when retracting. tick calls
     * this before storing the new progress, so getOffsetBox still places boxes at the old position
     * and the step runs from there to targetProgress.
     */
    private void moveEntities(float targetProgress) {
        EnumFacing pushFacing = this.extending ? this.facing : this.facing.getOpposite();
        double progressDelta = targetProgress - this.progress;
        List collisionBoxes = Lists.newArrayList();
        BlockState renderedState = this.getRenderedState();

        // Collects the rendered state's boxes relative to the block origin; getOffsetBox later
        // moves them to the world position and current shift.
        renderedState.addCollisionBoxes(this.world, BlockPos.ORIGIN, new AxisAlignedBB(BlockPos.ORIGIN), collisionBoxes, null, true);

        // A state with no collision boxes moves no entity.
        if (!collisionBoxes.isEmpty()) {
            AxisAlignedBB pushBox = this.getOffsetBox(this.unionBoxes(collisionBoxes));
            // Query area is the whole pushed shape plus the slab swept ahead of it during this
            // step.
            List nearbyEntities = this.world.getEntitiesWithinAABBExcludingEntity(null, this.expandBox(pushBox, pushFacing, progressDelta).union(pushBox));

            if (!nearbyEntities.isEmpty()) {
                boolean isSlime = this.pistonState.getBlock() == Blocks.SLIME_BLOCK;

                for (int entityIndex = 0; entityIndex < nearbyEntities.size(); ++entityIndex) {
                    Entity nearbyEntity = (Entity) nearbyEntities.get(entityIndex);

                    if (nearbyEntity.getPushReaction() != PushReaction.IGNORE) {
                        // A slime block sets the entity's motion on the push axis to the unit
                        // offset, e.g. 1 for EAST or -1 for DOWN, whether or not the entity is
                        // then moved.
                        if (isSlime) {
                            switch (pushFacing.getAxis()) {
                                case X:
                                    nearbyEntity.motionX = pushFacing.getXOffset();
                                    break;
                                case Y:
                                    nearbyEntity.motionY = pushFacing.getYOffset();
                                    break;
                                case Z:
                                    nearbyEntity.motionZ = pushFacing.getZOffset();
                            }
                        }

                        // Largest distance any single box needs to clear the entity; the loop
                        // stops once it reaches the step length, since the result is capped at
                        // that anyway.
                        double strongestPush = 0.0D;

                        for (int boxIndex = 0; boxIndex < collisionBoxes.size(); ++boxIndex) {
                            // Each box is tested as the slab its leading face sweeps in this step,
                            // not as the full box.
                            AxisAlignedBB collisionBox = this.expandBox(this.getOffsetBox((AxisAlignedBB) collisionBoxes.get(boxIndex)), pushFacing, progressDelta);
                            AxisAlignedBB entityBox = nearbyEntity.getBoundingBox();

                            if (collisionBox.intersects(entityBox)) {
                                strongestPush = Math.max(strongestPush, this.calculatePushDistance(collisionBox, pushFacing, entityBox));

                                if (strongestPush >= progressDelta) {
                                    break;
                                }
                            }
                        }

                        if (strongestPush > 0.0D) {
                            // Caps the move at the step and adds 0.01; e.g. a needed 0.8 with a
                            // step of 0.5 moves the entity 0.51.
                            strongestPush = Math.min(strongestPush, progressDelta) + 0.01D;
                            // The direction is visible to addCollisionBoxes only for the duration
                            // of this move and is reset to null right after.
                            pushingFacing.set(pushFacing);
                            nearbyEntity.move(EntityType.PISTON, strongestPush * pushFacing.getXOffset(), strongestPush * pushFacing.getYOffset(), strongestPush * pushFacing.getZOffset());
                            pushingFacing.set(null);

                            // A retracting source may also drag the entity back out of the
                            // piston's own block.
                            if (!this.extending && this.source) {
                                this.pushEntity(nearbyEntity, pushFacing, progressDelta);
                            }
                        }
                    }
                }

            }
        }
    }

    // Bounds enclosing all given boxes and at least the full block
    private AxisAlignedBB unionBoxes(List<AxisAlignedBB> list) {
        // Starting from the unit cube means an empty list yields exactly the full block.
        double minX = 0.0D;
        double minY = 0.0D;
        double minZ = 0.0D;
        double maxX = 1.0D;
        double maxY = 1.0D;
        double maxZ = 1.0D;

        for (AxisAlignedBB blockBox : list) {
            minX = Math.min(blockBox.minX, minX);
            minY = Math.min(blockBox.minY, minY);
            minZ = Math.min(blockBox.minZ, minZ);
            maxX = Math.max(blockBox.maxX, maxX);
            maxY = Math.max(blockBox.maxY, maxY);
            maxZ = Math.max(blockBox.maxZ, maxZ);
        }

        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /**
     * Y and any axis not matched above share the Y path.
     */
    private double calculatePushDistance(AxisAlignedBB pistonBox, EnumFacing pushFacing, AxisAlignedBB entityBox) {
        switch (pushFacing.getAxis()) {
            case X:
                return getDistanceX(pistonBox, pushFacing, entityBox);
            case Y:
            default:
                return getDistanceY(pistonBox, pushFacing, entityBox);
            case Z:
                return getDistanceZ(pistonBox, pushFacing, entityBox);
        }
    }

    /**
     * Moves a block-relative box to world coordinates at pos plus the current moved progress; e.g.
     * extending EAST at progress 0 places it one block west of pos.
     */
    private AxisAlignedBB getOffsetBox(AxisAlignedBB boundingBox) {
        double moved = this.getMovedProgress(this.progress);

        return boundingBox.offset(this.pos.getX() + moved * this.facing.getXOffset(), this.pos.getY() + moved * this.facing.getYOffset(), this.pos.getZ() + moved * this.facing.getZOffset());
    }

    /**
     * Builds the slab swept by the box's leading face when moved offset along pushFacing: for EAST
     * with offset 0.5 it spans maxX to maxX+0.5, for WEST minX-0.5 to minX, keeping the box's
     * extent on the other two axes.
     */
    private AxisAlignedBB expandBox(AxisAlignedBB boundingBox, EnumFacing pushFacing, double offset) {
        double signedOffset = offset * pushFacing.getAxisDirection().getOffset();
        double backOffset = Math.min(signedOffset, 0.0D);
        double forwardOffset = Math.max(signedOffset, 0.0D);

        switch (pushFacing) {
            case WEST:
                return new AxisAlignedBB(boundingBox.minX + backOffset, boundingBox.minY, boundingBox.minZ, boundingBox.minX + forwardOffset, boundingBox.maxY, boundingBox.maxZ);
            case EAST:
                return new AxisAlignedBB(boundingBox.maxX + backOffset, boundingBox.minY, boundingBox.minZ, boundingBox.maxX + forwardOffset, boundingBox.maxY, boundingBox.maxZ);
            case DOWN:
                return new AxisAlignedBB(boundingBox.minX, boundingBox.minY + backOffset, boundingBox.minZ, boundingBox.maxX, boundingBox.minY + forwardOffset, boundingBox.maxZ);
            case NORTH:
                return new AxisAlignedBB(boundingBox.minX, boundingBox.minY, boundingBox.minZ + backOffset, boundingBox.maxX, boundingBox.maxY, boundingBox.minZ + forwardOffset);
            case SOUTH:
                return new AxisAlignedBB(boundingBox.minX, boundingBox.minY, boundingBox.maxZ + backOffset, boundingBox.maxX, boundingBox.maxY, boundingBox.maxZ + forwardOffset);
            // The default branch covers UP, sweeping above maxY.
            default:
                return new AxisAlignedBB(boundingBox.minX, boundingBox.maxY + backOffset, boundingBox.minZ, boundingBox.maxX, boundingBox.maxY + forwardOffset, boundingBox.maxZ);
        }
    }

    /**
     * Acts only when the entity overlaps the piston's own block. It compares the distance needed
     * to clear that block using the entity's whole box and using only the overlapping part. If
     * these agree within 0.01, it moves the entity opposite pushFacing by the smaller of that
     * distance and displacement, plus a further 0.01.
     */
    private void pushEntity(Entity entity, EnumFacing pushFacing, double displacement) {
        AxisAlignedBB entityBox = entity.getBoundingBox();
        AxisAlignedBB pistonBox = Block.FULL_BLOCK_AABB.offsetByPos(this.pos);

        if (entityBox.intersects(pistonBox)) {
            EnumFacing opposite = pushFacing.getOpposite();
            double d1 = this.calculatePushDistance(pistonBox, opposite, entityBox) + 0.01D;
            double d2 = this.calculatePushDistance(pistonBox, opposite, entityBox.intersect(pistonBox)) + 0.01D;

            if (Math.abs(d1 - d2) < 0.01D) {
                d1 = Math.min(d1, displacement) + 0.01D;
                pushingFacing.set(pushFacing);
                entity.move(EntityType.PISTON, d1 * opposite.getXOffset(), d1 * opposite.getYOffset(), d1 * opposite.getZOffset());
                pushingFacing.set(null);
            }

        }
    }

    /**
     * Distance the entity must travel along X so its trailing face lies at the piston box's
     * leading face: maxX minus entity minX when moving positive, entity maxX minus minX when
     * negative; the Y and Z versions follow the same rule.
     */
    private static double getDistanceX(AxisAlignedBB pistonBox, EnumFacing pushFacing, AxisAlignedBB entityBox) {
        return pushFacing.getAxisDirection() == EnumFacing.AxisDirection.POSITIVE ? pistonBox.maxX - entityBox.minX : entityBox.maxX - pistonBox.minX;
    }

    private static double getDistanceY(AxisAlignedBB pistonBox, EnumFacing pushFacing, AxisAlignedBB entityBox) {
        return pushFacing.getAxisDirection() == EnumFacing.AxisDirection.POSITIVE ? pistonBox.maxY - entityBox.minY : entityBox.maxY - pistonBox.minY;
    }

    private static double getDistanceZ(AxisAlignedBB pistonBox, EnumFacing pushFacing, AxisAlignedBB entityBox) {
        return pushFacing.getAxisDirection() == EnumFacing.AxisDirection.POSITIVE ? pistonBox.maxZ - entityBox.minZ : entityBox.maxZ - pistonBox.minZ;
    }

    /**
     * Jumps straight to the end state without moving entities; it does nothing once lastProgress
     * has reached 1 or while no world is set.
     */
    public void finishExtending() {
        if (this.lastProgress < 1.0F && this.world != null) {
            this.lastProgress = this.progress = 1.0F;
            // This entity is removed and invalidated first, and the block is replaced only if it
            // is still the moving piston, so a block changed meanwhile is left as it is.
            this.world.removeTileEntity(this.pos);
            this.invalidate();
            if (this.world.getBlockState(this.pos).getBlock() == Blocks.MOVING_PISTON) {
                this.world.setBlockState(this.pos, this.pistonState, 3);
                // Sends a neighbor update to the placed block at its own position.
                this.world.neighborChanged(this.pos, this.pistonState.getBlock(), this.pos);
            }

        }
    }

    /**
     * In steps of 0.5, a move from 0 takes three ticks: progress becomes 0.5, then 1, and the
     * third tick sees lastProgress at 1 and finishes.
     */
    @Override
    public void tick() {
        // Copying first makes lastProgress the value reached last tick, which the finish check and
        // interpolation read.
        this.lastProgress = this.progress;
        if (this.lastProgress >= 1.0F) {
            this.world.removeTileEntity(this.pos);
            this.invalidate();
            if (this.world.getBlockState(this.pos).getBlock() == Blocks.MOVING_PISTON) {
                this.world.setBlockState(this.pos, this.pistonState, 3);
                this.world.neighborChanged(this.pos, this.pistonState.getBlock(), this.pos);
            }

        } else {
            float newProgress = this.progress + 0.5F;

            this.moveEntities(newProgress);
            this.progress = newProgress;
            if (this.progress >= 1.0F) {
                this.progress = 1.0F;
            }

        }
    }

    public static void registerFixes(DataFixer fixer) {
    }

    /**
     * Sets both progress values to the saved one, so interpolation starts from rest.
     */
    @Override
    public void readFromNBT(CompoundTag compound) {
        super.readFromNBT(compound);
        this.pistonState = Block.getBlockById(compound.getInteger("blockId")).getStateFromMeta(compound.getInteger("blockData"));
        this.facing = EnumFacing.byIndex(compound.getInteger("facing"));
        this.progress = compound.getFloat("progress");
        this.lastProgress = this.progress;
        this.extending = compound.getBoolean("extending");
        this.source = compound.getBoolean("source");
    }

    @Override
    public CompoundTag writeToNBT(CompoundTag compound) {
        super.writeToNBT(compound);
        compound.setInteger("blockId", Block.getIdFromBlock(this.pistonState.getBlock()));
        compound.setInteger("blockData", this.pistonState.getBlock().getMetaFromState(this.pistonState));
        compound.setInteger("facing", this.facing.getIndex());
        // Stores lastProgress, not progress.
        compound.setFloat("progress", this.lastProgress);
        compound.setBoolean("extending", this.extending);
        compound.setBoolean("source", this.source);
        return compound;
    }

    /**
     * A retracting source first adds the extended piston base's boxes, unshifted. Boxes for the
     * moving part are skipped only while progress is below 1 and this thread's current push runs
     * in this entity's push direction. Otherwise the head (for a source) or the carried state is
     * tested against the box shifted back by the current offset, and each added box is shifted
     * forward again.
     */
    public void addCollisionBoxes(World world, BlockPos pos, AxisAlignedBB boxToTest, List<AxisAlignedBB> collidingBoxes, @Nullable Entity collidingEntity) {
        if (!this.extending && this.source) {
            this.pistonState.withValue(PistonBase.EXTENDED, Boolean.valueOf(true)).addCollisionBoxes(world, pos, boxToTest, collidingBoxes, collidingEntity, false);
        }

        EnumFacing off = pushingFacing.get();

        if (this.progress >= 1.0D || off != (this.extending ? this.facing : this.facing.getOpposite())) {
            BlockState headState;
            int originalSize;

            if (this.isSource()) {
                // By precedence this reads extending != (1 - progress < 0.25), so SHORT is true
                // when extending with progress at most 0.75, or retracting with progress above
                // 0.75.
                headState = Blocks.PISTON_HEAD.getDefaultState().withValue(PistonHead.FACING, this.facing).withValue(PistonHead.SHORT, Boolean.valueOf(this.extending != 1.0F - this.progress < 0.25F));
            } else {
                headState = this.pistonState;
            }

            // Records the list size so only the boxes added by this call are shifted below.
            originalSize = collidingBoxes.size();
            float currentProgress = this.getMovedProgress(this.progress);
            double movedX = this.facing.getXOffset() * currentProgress;
            double movedY = this.facing.getYOffset() * currentProgress;
            double movedZ = this.facing.getZOffset() * currentProgress;

            headState.addCollisionBoxes(world, pos, boxToTest.offset(-movedX, -movedY, -movedZ), collidingBoxes, collidingEntity, true);

            for (int i = originalSize; i < collidingBoxes.size(); ++i) {
                collidingBoxes.set(i, collidingBoxes.get(i).offset(movedX, movedY, movedZ));
            }

        }
    }
}
