/*
 * A small hanging entity that marks a leash tied to a fence. It sits centred in its block with a
 * fixed box and is not written to NBT. It stays only while the block at pos is a fence. A player's
 * interaction either moves that player's leashed mobs onto the knot or removes it. create spawns a
 * knot and then plays the place sound, and findAt looks up a knot by its exact block position.
 */
package app.render;

import java.util.List;

import javax.annotation.Nullable;

public class LeashKnot extends HangingEntity
{
    public LeashKnot(World world)
    {
        super(world);
    }

    public LeashKnot(World world, BlockPos pos)
    {
        super(world, pos);
        // The position is snapped to the block centre first, and the box is then built around it.
        setPosition(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D);
        float f = 0.125F;
        float f1 = 0.1875F;
        float f2 = 0.25F;
        // The box is 0.375 wide on x and z and 0.5 tall, raised 0.125, so y runs from posY - 0.125
        // to posY + 0.375.
        setBoundingBox(new AxisAlignedBB(posX - 0.1875D, posY - 0.25D + 0.125D, posZ - 0.1875D, posX + 0.1875D, posY + 0.25D + 0.125D, posZ + 0.1875D));
        preventEntitySpawning = true;
    }

    @Override
    public void setPosition(double x, double y, double z)
    {
        // Flooring and adding 0.5 maps any point in the block to its centre. For example, x = 3.9
        // becomes 3.5.
        super.setPosition(MathHelper.floor(x) + 0.5D, MathHelper.floor(y) + 0.5D, MathHelper.floor(z) + 0.5D);
    }

    @Override
    protected void updateBoundingBox()
    {
        // Recentres only on pos, ignoring facing and leaving the box as set by the constructor.
        posX = pos.getX() + 0.5D;
        posY = pos.getY() + 0.5D;
        posZ = pos.getZ() + 0.5D;
    }

    /**
     * A no-op, so facing stays null for knots.
     */
    @Override
    public void setFacingDirection(EnumFacing facingDirectionIn)
    {
    }

    @Override
    public int getWidth()
    {
        return 9;
    }

    @Override
    public int getHeight()
    {
        return 9;
    }

    @Override
    public float getEyeHeight()
    {
        return -0.0625F;
    }

    @Override
    public boolean isInRangeSq(double distance)
    {
        // True for squared distances below 1024, which is within 32 blocks.
        return distance < 1024.0D;
    }

    @Override
    public void onBroken(@Nullable Entity brokenEntity)
    {
        playSound(SoundEvents.ENTITY_LEASHKNOT_BREAK, 1.0F, 1.0F);
    }

    @Override
    public boolean saveToNbtIfAlive(CompoundTag tag)
    {
        // Returns false so the knot is not written out.
        return false;
    }

    @Override
    public void writeAdditional(CompoundTag compound)
    {
    }

    @Override
    public void readAdditional(CompoundTag compound)
    {
    }

    @Override
    public boolean interactWith(AbstractPlayerEntity player, Hand2 hand)
    {
        // The client reports success without changing anything. Only the server moves leashes.
        if (world.isRemote)
        {
            return true;
        }
        else
        {
            boolean flag = false;
            double d0 = 7.0D;
            // Looks for mobs in a cube reaching 7 blocks in every direction.
            List<MobEntity> list = world.getEntitiesWithinAABB(MobEntity.class, new AxisAlignedBB(posX - d0, posY - d0, posZ - d0, posX + d0, posY + d0, posZ + d0));

            for (MobEntity entitylivingbase : list)
            {
                // Each mob leashed to this player is reattached to the knot, and flag records that
                // at least one was moved.
                if (entitylivingbase.isLeashed() && entitylivingbase.getLeashHolder() == player)
                {
                    entitylivingbase.setLeashHolder(this, true);
                    flag = true;
                }
            }

            // If nothing was moved, the player's click removes the knot. In creative mode, leashes
            // held by this knot are also dropped with dropLeash(true, false).
            if (!flag)
            {
                remove();

                if (player.abilities.isCreativeMode)
                {
                    for (MobEntity entitylivingbase1 : list)
                    {
                        if (entitylivingbase1.isLeashed() && entitylivingbase1.getLeashHolder() == this)
                        {
                            entitylivingbase1.dropLeash(true, false);
                        }
                    }
                }
            }

            return true;
        }
    }

    @Override
    public boolean canStayAttached()
    {
        // Attachment depends only on the block at pos being a fence. Overlapping hanging entities
        // are not checked here.
        return world.getBlockState(pos).getBlock() instanceof FenceBlock;
    }

    public static LeashKnot create(World world, BlockPos fence)
    {
        // The knot is spawned first and then onPlaced plays the place sound.
        LeashKnot entityleashknot = new LeashKnot(world, fence);
        world.spawnEntity(entityleashknot);
        entityleashknot.onPlaced();
        return entityleashknot;
    }

    @Nullable
    public static LeashKnot findAt(World world, BlockPos pos)
    {
        int i = pos.getX();
        int j = pos.getY();
        int k = pos.getZ();

        // Searches a box reaching 1 block around pos but accepts only an exact pos match. It
        // returns the first match found, or null if there is none.
        for (LeashKnot entityleashknot : world.getEntitiesWithinAABB(LeashKnot.class, new AxisAlignedBB(i - 1.0D, j - 1.0D, k - 1.0D, i + 1.0D, j + 1.0D, k + 1.0D)))
        {
            if (entityleashknot.getHangingPosition().equals(pos))
            {
                return entityleashknot;
            }
        }

        return null;
    }

    @Override
    public void onPlaced()
    {
        playSound(SoundEvents.ENTITY_LEASHKNOT_PLACE, 1.0F, 1.0F);
    }

}
