/*
 * Drives a ranged mob toward its attack target and fires at it on a timer. shouldExecute captures
 * the target, updateTask runs every tick while continueExecuting holds, and resetTask sets
 * attackTime back to -1 so the next updateTask recomputes the delay from distance. Each tick,
 * movement and firing both use the squared distance computed in updateTask and the seeTime count
 * of consecutive ticks with line of sight.
 */
package app.render;

public class ArrowAttackGoal extends AIBase
{
    private final MobEntity mob;
    private final RangedAttacker rangedEntity;
    private LivingEntity target;

    /**
     * A decrementing tick that spawns a ranged attack once this value reaches 0. It is then reset to a value
     * between attackIntervalMin and attackIntervalMax.
     */
    private int attackTime = -1;
    private final double moveSpeed;
    private int seeTime;
    private final int attackIntervalMin;
    /** The maximum time the AI has to wait before performing another ranged attack. */
    private final int attackIntervalMax;
    private final float maxAttackDistance;
    private final float maxAttackDistanceSq;

    public ArrowAttackGoal(RangedAttacker attacker, double moveSpeed, int attackInterval, float maxAttackDistance)
    {
        this(attacker, moveSpeed, attackInterval, attackInterval, maxAttackDistance);
    }

    public ArrowAttackGoal(RangedAttacker entity, double moveSpeed, int attackIntervalMin, int attackIntervalMax, float maxAttackDistance)
    {
        if (!(entity instanceof LivingEntity))
        {
            throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
        }
        else
        {
            this.rangedEntity = entity;
            this.mob = (MobEntity)entity;
            this.moveSpeed = moveSpeed;
            this.attackIntervalMin = attackIntervalMin;
            this.attackIntervalMax = attackIntervalMax;
            this.maxAttackDistance = maxAttackDistance;
            // Squared once here so updateTask can compare against distanceSqTo without taking a
            // square root.
            this.maxAttackDistanceSq = maxAttackDistance * maxAttackDistance;
            this.setMutexBits(3);
        }
    }

    /**
     * Returns whether execution should begin.
     */
    @Override
    public boolean shouldExecute()
    {
        LivingEntity livingentity = this.mob.getAttackTarget();
        if (livingentity == null)
        {
            return false;
        }
        else
        {
            this.target = livingentity;
            return true;
        }
    }

    /**
     * Returns whether an in-progress AIBase should continue executing
     */
    @Override
    public boolean continueExecuting()
    {
        // Keeps running while the mob has a target, or, once the target is gone, until the current
        // path is finished.
        return this.shouldExecute() || !this.mob.getNavigator().isDone();
    }

    /**
     * Reset the task's internal state.
     */
    @Override
    public void resetTask()
    {
        this.target = null;
        this.seeTime = 0;
        this.attackTime = -1;
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    @Override
    public void updateTask()
    {
        // Squared distance to the target's feet, taken from the bottom of its bounding box.
        double d0 = this.mob.distanceSqTo(this.target.posX, this.target.getBoundingBox().minY, this.target.posZ);
        boolean flag = this.mob.getSenses().canSee(this.target);

        if (flag)
        {
            ++this.seeTime;
        }
        else
        {
            this.seeTime = 0;
        }

        // The mob keeps closing in until it is inside range and has seen the target for 20
        // consecutive ticks; only then does navigation stop so it stands and shoots.
        if (d0 > this.maxAttackDistanceSq || this.seeTime < 20)
        {
            this.mob.getNavigator().moveToEntity(this.target, this.moveSpeed);
        }
        else
        {
            this.mob.getNavigator().stop();
        }

        this.mob.getLookControl().setLookAtEntity(this.target, 30.0F, 30.0F);
        // attackTime counts down and fires only on reaching exactly 0. If the target is unseen at
        // that moment, attackTime is left at 0, so the next tick takes it negative and the else
        // branch sets a fresh delay.
        if (--this.attackTime == 0)
        {
            if (!flag)
            {
                return;
            }

            // f is distance as a fraction of max range, e.g. distance 10 with max 20 gives 0.5.
            // Only the value passed to the attack is clamped to 0.1..1. With intervals 20 and 60
            // the next delay is floor(0.5*40+20)=40 ticks.
            float f = MathHelper.sqrt(d0) / this.maxAttackDistance;
            float distanceFactor = MathHelper.clamp(f, 0.1F, 1.0F);
            this.rangedEntity.performRangedAttack(this.target, distanceFactor);
            this.attackTime = MathHelper.floor(f * (this.attackIntervalMax - this.attackIntervalMin) + this.attackIntervalMin);
        }
        else if (this.attackTime < 0)
        {
            // Reached on the first tick after a reset, since -1 decrements to -2. The initial
            // delay uses the same distance interpolation as after a shot.
            this.attackTime = MathHelper.floor(MathHelper.sqrt(d0) / this.maxAttackDistance * (this.attackIntervalMax - this.attackIntervalMin) + this.attackIntervalMin);
        }
    }
}
