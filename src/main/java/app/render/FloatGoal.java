/*
 * Keeps a mob afloat in water or lava. The constructor turns on floating for ground or flying
 * navigators, and each update while the mob is in either liquid may trigger a jump.
 */
package app.render;

public class FloatGoal extends AIBase
{
    private final MobEntity mob;

    public FloatGoal(MobEntity mob)
    {
        this.mob = mob;
        this.setMutexBits(4);

        if (mob.getNavigator() instanceof GroundNavigator)
        {
            ((GroundNavigator)mob.getNavigator()).setCanFloat(true);
        }
        else if (mob.getNavigator() instanceof FlyingPathNavigator)
        {
            ((FlyingPathNavigator)mob.getNavigator()).setCanFloat(true);
        }
    }

    @Override
    public boolean shouldExecute()
    {
        return this.mob.isInWater() || this.mob.isInLava();
    }

    @Override
    public void updateTask()
    {
        // nextFloat lies in [0,1), so values below 0.8 give a jump on about four updates in five.
        if (this.mob.getRandom().nextFloat() < 0.8F)
        {
            this.mob.getJumpControl().setJump();
        }
    }
}
