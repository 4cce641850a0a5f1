/*
 * Moves an untamed mob that canOfferFlower to a random nearby point and, along the way, now and
 * then decides whether its rider tames it. shouldExecute chooses the point and startExecuting
 * paths to it. continueExecuting stops once the mob is tamed, has arrived, or no longer
 * canOfferFlower.
 */
package app.render;

public class OfferFlowerGoal extends AIBase
{
    private final AbstractHorse mob;
    private final double speed;
    private double targetX;
    private double targetY;
    private double targetZ;

    public OfferFlowerGoal(AbstractHorse mob, double speed)
    {
        this.mob = mob;
        this.speed = speed;
        this.setMutexBits(1);
    }

    @Override
    public boolean shouldExecute()
    {
        if (!this.mob.isTame() && this.mob.canOfferFlower())
        {
            Vec3d Vec3D = RandomPositionGenerator.findRandomTarget(this.mob, 5, 4);

            if (Vec3D == null)
            {
                return false;
            }
            else
            {
                this.targetX = Vec3D.x;
                this.targetY = Vec3D.y;
                this.targetZ = Vec3D.z;
                return true;
            }
        }
        else
        {
            return false;
        }
    }

    @Override
    public void startExecuting()
    {
        this.mob.getNavigator().tryMoveToXYZ(this.targetX, this.targetY, this.targetZ, this.speed);
    }

    @Override
    public boolean continueExecuting()
    {
        return !this.mob.isTame() && !this.mob.getNavigator().isDone() && this.mob.canOfferFlower();
    }

    @Override
    public void updateTask()
    {
        // The roll gives one chance in 50 per update.
        if (!this.mob.isTame() && this.mob.getRandom().nextInt(50) == 0)
        {
            Entity passengers = (Entity) this.mob.getPassengers().get(0);

            if (passengers == null)
            {
                return;
            }

            if (passengers instanceof AbstractPlayerEntity)
            {
                int i = this.mob.getTemper();
                int j = this.mob.getMaxTemper();

                // The taming chance is temper out of max temper: with temper 20 and max 100 it
                // succeeds when nextInt(100) is below 20, one time in five. The j > 0 test keeps
                // nextInt from being called with zero, which it rejects.
                if (j > 0 && this.mob.getRandom().nextInt(j) < i)
                {
                    this.mob.tameWith((AbstractPlayerEntity)passengers);
                    return;
                }

                // A failed attempt raises temper by 5, making later rolls likelier, and then falls
                // through to throwing the rider.
                this.mob.increaseTemper(5);
            }

            // A rider that is not a player is thrown every time this branch is reached.
            this.mob.unmountPassengers();
            this.mob.rearAndPlaySound();
            this.mob.world.setEntityState(this.mob, (byte)6);
        }
    }
}
