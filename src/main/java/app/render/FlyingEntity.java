/*
 * Base for mobs that move freely in three dimensions and take no fall damage or fall tracking.
 * travel adds input acceleration, moves, and then damps all three motion axes by a factor that
 * depends on water, lava, air or the block underfoot. Finally it eases the limb-swing animation
 * toward the horizontal distance moved.
 */
package app.render;

public abstract class FlyingEntity extends MobEntity
{

    public FlyingEntity(World world)
    {
        super(world);
    }

    @Override
    public void fall(float distance, float damageMultiplier)
    {
    }

    @Override
    protected void updateFallState(double y, boolean onGround, BlockState state, BlockPos pos)
    {
    }

    @Override
    public void travel(float strafe, float vertical, float forward)
    {
        if (isInWater())
        {
            // In water and lava the acceleration is a fixed 0.02. Water keeps 80% of motion per
            // call, and lava keeps 50%.
            moveWithInput(strafe, vertical, forward, 0.02F);
            move(EntityType.SELF, motionX, motionY, motionZ);
            motionX *= 0.800000011920929D;
            motionY *= 0.800000011920929D;
            motionZ *= 0.800000011920929D;
        }
        else if (isInLava())
        {
            moveWithInput(strafe, vertical, forward, 0.02F);
            move(EntityType.SELF, motionX, motionY, motionZ);
            motionX *= 0.5D;
            motionY *= 0.5D;
            motionZ *= 0.5D;
        }
        else
        {
            // In the air friction stays at 0.91. On the ground it is the slipperiness of the block
            // under the feet times 0.91.
            float f3 = 0.91F;

            if (onGround)
            {
                f3 = world.getBlockState(new BlockPos(MathHelper.floor(posX), MathHelper.floor(getBoundingBox().minY) - 1, MathHelper.floor(posZ))).getBlock().slipperiness * 0.91F;
            }

            // Ground acceleration scales with the inverse cube of friction. For a slipperiness of
            // 0.6, f3 is 0.546 and f3³ ≈ 0.16277, so f ≈ 1 and the acceleration is 0.1.
            float f = 0.16277136F / (f3 * f3 * f3);

            moveWithInput(strafe, vertical, forward, onGround ? 0.1F * f : 0.02F);

            f3 = 0.91F;

            if (onGround)
            {
                f3 = world.getBlockState(new BlockPos(MathHelper.floor(posX), MathHelper.floor(getBoundingBox().minY) - 1, MathHelper.floor(posZ))).getBlock().slipperiness * 0.91F;
            }

            move(EntityType.SELF, motionX, motionY, motionZ);

            motionX *= f3;
            motionY *= f3;
            motionZ *= f3;
        }

        prevLimbSwingAmount = limbSwingAmount;
        double d1 = posX - prevPosX;
        double d0 = posZ - prevPosZ;

        // Horizontal displacement times 4 is capped at 1. limbSwingAmount then moves 40% of the
        // way toward that value on each call.
        float f4 = MathHelper.sqrt(d1 * d1 + d0 * d0) * 4.0F;

        if (f4 > 1.0F)
        {
            f4 = 1.0F;
        }

        limbSwingAmount += (f4 - limbSwingAmount) * 0.4F;
        limbSwing += limbSwingAmount;
    }

    @Override
    public boolean canTriggerWalking()
    {
        return false;
    }

}
