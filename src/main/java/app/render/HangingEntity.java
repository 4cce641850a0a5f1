/*
 * Base for entities fixed to the side of a block. pos is the block they occupy and facing is their
 * horizontal direction. updateBoundingBox derives the world position and a thin box from these two
 * fields and the subclass size in sixteenths of a block. On the server, tick checks
 * canStayAttached from time to time. A failed check, damage, or any nonzero move or push removes
 * the entity and then calls onBroken. NBT stores the facing and the tile position, and loading
 * rebuilds the position from them.
 */
package app.render;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

public abstract class HangingEntity extends Entity
{
    /**
     * Matches any HangingEntity. canStayAttached uses it to detect other hanging entities that
     * overlap this one.
     */
    private static final Predicate<Entity> HANGING_FILTER = new Predicate<Entity>()
    {
        public boolean isHangingEntity(@Nullable Entity v)
        {
            return v instanceof HangingEntity;
        }

        @Override
        public boolean apply(@Nullable Entity v)
        {
            return isHangingEntity(v);
        }
    };
    private int checkTimer;
    protected BlockPos pos;
    /**
     * Stays null until setFacingDirection runs. updateBoundingBox does nothing while it is null.
     */
    @Nullable
    public EnumFacing facing;

    public HangingEntity(World world)
    {
        super(world);
        setSize(0.5F, 0.5F);
    }

    public HangingEntity(World world, BlockPos pos)
    {
        this(world);
        this.pos = pos;
    }

    @Override
    protected void initDataTracker()
    {
    }

    /**
     * Rejects null and vertical facings. Yaw becomes the horizontal index times 90, and prevYaw is
     * set to match so no turn is interpolated.
     */
    protected void setFacingDirection(EnumFacing facing)
    {
        Validate.notNull(facing);
        Validate.isTrue(facing.getAxis().isHorizontal());
        this.facing = facing;
        yaw = this.facing.getHorizontalIndex() * 90;
        prevYaw = yaw;
        updateBoundingBox();
    }

    protected void updateBoundingBox()
    {
        if (facing != null)
        {
            // Starts from the block centre and then pulls back 0.46875 against facing. That leaves
            // the centre 1/32 from the supporting face, which equals the 1/32 half-thickness set
            // below, so the box sits flush on the wall.
            double d0 = pos.getX() + 0.5D;
            double d1 = pos.getY() + 0.5D;
            double d2 = pos.getZ() + 0.5D;
            double d3 = 0.46875D;
            // A size that is a multiple of 32, such as 32 (two blocks), shifts the centre half a
            // block along rotateYCCW so it straddles two blocks. A size of 16 gets no shift.
            double d4 = offsetByWidth(getWidth());
            double d5 = offsetByWidth(getHeight());
            d0 -= facing.getXOffset() * 0.46875D;
            d2 -= facing.getZOffset() * 0.46875D;
            d1 += d5;
            EnumFacing facing = this.facing.rotateYCCW();
            d0 += d4 * facing.getXOffset();
            d2 += d4 * facing.getZOffset();
            posX = d0;
            posY = d1;
            posZ = d2;
            double d6 = getWidth();
            double d7 = getHeight();
            double d8 = getWidth();

            // The axis along facing gets a thickness of 1 unit. The other two axes use size / 32
            // as a half extent, so a width of 16 gives a half width of 0.5, which is one full
            // block.
            if (this.facing.getAxis() == EnumFacing.Axis.Z)
            {
                d8 = 1.0D;
            }
            else
            {
                d6 = 1.0D;
            }

            d6 /= 32.0D;
            d7 /= 32.0D;
            d8 /= 32.0D;
            setBoundingBox(new AxisAlignedBB(d0 - d6, d1 - d7, d2 - d8, d0 + d6, d1 + d7, d2 + d8));
        }
    }

    private double offsetByWidth(int size)
    {
        return size % 32 == 0 ? 0.5D : 0.0D;
    }

    @Override
    public void tick()
    {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;

        // The post-increment makes the server check run when the counter was 100, and then it
        // resets to 0. So a check runs every 101 ticks.
        if (checkTimer++ == 100 && !world.isRemote)
        {
            checkTimer = 0;

            // The removed test keeps an entity that was already removed from breaking a second
            // time.
            if (!removed && !canStayAttached())
            {
                remove();
                onBroken(null);
            }
        }
    }

    public boolean canStayAttached()
    {
        // Any overlapping hanging entity detaches it.
        if (!world.getEntitiesInAABBexcluding(this, getBoundingBox(), HANGING_FILTER).isEmpty())
        {
            return false;
        }
        else
        {
            // Counts the blocks spanned, with a minimum of 1. A size of 32 gives 2 and a size of 9
            // gives 1.
            int i = Math.max(1, getWidth() / 16);
            int j = Math.max(1, getHeight() / 16);
            BlockPos blockpos = pos.offset(facing.getOpposite());
            EnumFacing enumfacing = facing.rotateYCCW();
            BlockPos.MutableBlockPos blockpos$mutableblockpos = new BlockPos.MutableBlockPos();

            for (int k = 0; k < i; ++k)
            {
                for (int l = 0; l < j; ++l)
                {
                    // Centres the span using integer division, which truncates toward zero. With i
                    // = 3 the offset is -1, so k + i1 runs from -1 to 1. With i = 2 it is 0, so
                    // the span extends toward rotateYCCW, matching offsetByWidth.
                    int i1 = (i - 1) / -2;
                    int j1 = (j - 1) / -2;
                    blockpos$mutableblockpos.setPos(blockpos).move(enumfacing, k + i1).move(EnumFacing.UP, l + j1);
                    BlockState iblockstate = world.getBlockState(blockpos$mutableblockpos);

                    // Every supporting block behind the entity must be solid or a diode, or the
                    // entity cannot stay.
                    if (!iblockstate.getMaterial().isSolid() && !RedstoneDiodeBlock.isDiode(iblockstate))
                    {
                        return false;
                    }
                }
            }

            return true;
        }
    }

    @Override
    public boolean canBeCollidedWith()
    {
        return true;
    }

    /**
     * Turns a hit from a player into player damage.
     */
    @Override
    public boolean hitByEntity(Entity entity)
    {
        // Only players count, and the hit becomes player damage of 0. Any other entity gives
        // false.
        return entity instanceof AbstractPlayerEntity && attackFrom(DamageSource.causePlayerDamage((AbstractPlayerEntity) entity), 0.0F);
    }

    @Override
    public EnumFacing getHorizontalFacing()
    {
        return facing;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    @Override
    public boolean attackFrom(DamageSource source, float amount)
    {
        // Any damage the entity is not invulnerable to returns true. Removal and onBroken happen
        // only on the server and only once.
        if (isInvulnerableTo(source))
        {
            return false;
        }
        else
        {
            if (!removed && !world.isRemote)
            {
                remove();
                markHurt();
                onBroken(source.getTrueSource());
            }

            return true;
        }
    }

    @Override
    public void move(EntityType type, double x, double y, double z)
    {
        // Any nonzero displacement breaks the entity on the server. A zero vector is ignored.
        if (!world.isRemote && !removed && x * x + y * y + z * z > 0.0D)
        {
            remove();
            onBroken(null);
        }
    }

    @Override
    public void addVelocity(double x, double y, double z)
    {
        if (!world.isRemote && !removed && x * x + y * y + z * z > 0.0D)
        {
            remove();
            onBroken(null);
        }
    }

    @Override
    public void writeAdditional(CompoundTag compound)
    {
        // This needs a non-null facing, which is stored as its horizontal index.
        compound.setByte("Facing", (byte) facing.getHorizontalIndex());
        BlockPos blockpos = getHangingPosition();
        compound.setInteger("TileX", blockpos.getX());
        compound.setInteger("TileY", blockpos.getY());
        compound.setInteger("TileZ", blockpos.getZ());
    }

    @Override
    public void readAdditional(CompoundTag compound)
    {
        pos = new BlockPos(compound.getInteger("TileX"), compound.getInteger("TileY"), compound.getInteger("TileZ"));
        // pos has to be set first, because setFacingDirection rebuilds the box from pos.
        setFacingDirection(EnumFacing.byHorizontalIndex(compound.getByte("Facing")));
    }

    public abstract void onBroken(@Nullable Entity brokenEntity);

    @Override
    public ItemEntity entityDropItem(ItemStack stack, float offsetY)
    {
        // Dropped items appear 0.15 blocks out from the wall along facing.
        ItemEntity entity = new ItemEntity(world, posX + facing.getXOffset() * 0.15F, posY + offsetY, posZ + facing.getZOffset() * 0.15F, stack);
        entity.setDefaultPickupDelay();
        world.spawnEntity(entity);

        return entity;
    }

    @Override
    protected boolean shouldSetPositionOnLoad()
    {
        return false;
    }

    @Override
    public void setPosition(double x, double y, double z)
    {
        // Coordinates collapse to a block position. The real position is then recomputed from pos
        // and facing, so the exact values passed in are not kept.
        pos = new BlockPos(x, y, z);
        updateBoundingBox();
        positionChanged = true;
    }

    public BlockPos getHangingPosition()
    {
        return pos;
    }

    @Override
    public float rotate(Rotation rotation)
    {
        // Only a horizontal facing is turned. The returned angle is wrapDegrees(yaw) plus an
        // offset and is not wrapped again, so a yaw of 90 under CLOCKWISE_180 gives 270.
        if (facing != null && facing.getAxis() != EnumFacing.Axis.Y)
        {
            switch (rotation)
            {
                case CLOCKWISE_180:
                    facing = facing.getOpposite();
                    break;
                case COUNTERCLOCKWISE_90:
                    facing = facing.rotateYCCW();
                    break;
                case CLOCKWISE_90:
                    facing = facing.rotateY();
                    break;
            }
        }

        float f = MathHelper.wrapDegrees(yaw);

        switch (rotation)
        {
            case CLOCKWISE_180:
                return f + 180.0F;
            case COUNTERCLOCKWISE_90:
                return f + 90.0F;
            case CLOCKWISE_90:
                return f + 270.0F;
            default:
                return f;
        }
    }

    @Override
    public float mirror(Mirror mirror)
    {
        // Mirroring is converted into a rotation that depends on the current facing.
        return rotate(mirror.toRotation(facing));
    }

    @Override
    public void onStruckByLightning(LightningBoltEntity entityIn)
    {
    }

    public abstract void onPlaced();
}
