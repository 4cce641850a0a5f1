/*
 * Chases the creature's attack target and hits it when in reach. shouldExecute needs a live target
 * and either a path to it or the target already in reach, and startExecuting hands that path to
 * the navigator. updateTask faces the target, re-paths after a randomized delay, counts
 * attackCooldown down and calls checkAndPerformAttack, which swings at most once per 20 ticks.
 * resetTask stops navigation and clears a spectator or creative player target.
 */
package app.render;

public class MeleeAttackGoal extends AIBase {
	World world;
    protected Creature creature;
    /** An amount of decrementing ticks that allows the entity to attack once the tick reaches 0. */
    protected int attackCooldown;
    double speed;
    boolean useMemory;
    Path path;
    private int delayCounter;
    private double targetX;
    private double targetY;
    private double targetZ;
    protected final int attackInterval = 20;

    public MeleeAttackGoal(Creature creatureIn, double speedIn, boolean useLongMemoryIn)
    {
        this.creature = creatureIn;
        this.world = creatureIn.world;
        this.speed = speedIn;
        this.useMemory = useLongMemoryIn;
        this.setMutexBits(3);
    }

    /**
     * Returns whether execution should begin.
     */
    @Override
    public boolean shouldExecute()
    {
        LivingEntity livingentity = this.creature.getAttackTarget();

        if (livingentity == null)
        {
            return false;
        }
        else if (!livingentity.isAlive())
        {
            return false;
        }
        else
        {
            // The path is kept so startExecuting can use it without computing it again.
            this.path = this.creature.getNavigator().getPathToEntity(livingentity);

            if (this.path != null)
            {
                return true;
            }
            else
            {
            	// With no path, the goal starts only if the target is already within attack reach.
            	return this.getAttackReachSqr(livingentity) >= this.creature.distanceSqTo(livingentity.posX, livingentity.getBoundingBox().minY, livingentity.posZ);
            }
        }
    }

    /**
     * Returns whether an in-progress AIBase should continue executing
     */
    @Override
    public boolean continueExecuting()
    {
        LivingEntity livingentity = this.creature.getAttackTarget();

        if (livingentity == null)
        {
            return false;
        }
        else if (!livingentity.isAlive())
        {
            return false;
        }
        else
        {
            // Without long memory, the goal ends once navigation is done. With it, the goal goes
            // on while the target is within home distance and is not a spectator or creative
            // player.
            if (!this.useMemory)
            {
                return !this.creature.getNavigator().isDone();
            }
            else if (!this.creature.isWithinHomeDistance(new BlockPos(livingentity)))
            {
                return false;
            }
            else
            {
                return !(livingentity instanceof AbstractPlayerEntity) || !((AbstractPlayerEntity)livingentity).isSpectator() && !((AbstractPlayerEntity)livingentity).isCreative();
            }
        }
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void startExecuting()
    {
        this.creature.getNavigator().setPath(this.path, this.speed);
        this.delayCounter = 0;
    }

    /**
     * Reset the task's internal state.
     */
    @Override
    public void resetTask()
    {
        LivingEntity livingentity = this.creature.getAttackTarget();

        // Spectator and creative players are dropped as targets so the mob does not pick them
        // straight back up.
        if (livingentity instanceof AbstractPlayerEntity && (((AbstractPlayerEntity)livingentity).isSpectator() || ((AbstractPlayerEntity)livingentity).isCreative()))
        {
            this.creature.setAttackTarget(null);
        }

        this.creature.getNavigator().stop();
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    @Override
    public void updateTask()
    {
        LivingEntity livingentity = this.creature.getAttackTarget();
        this.creature.getLookControl().setLookAtEntity(livingentity, 30.0F, 30.0F);
        double d0 = this.creature.distanceSqTo(livingentity.posX, livingentity.getBoundingBox().minY, livingentity.posZ);
        --this.delayCounter;

        // Re-paths only when the target is seen (or memory is on) and the delay has run out. It
        // also needs no stored position yet (all three zero), a target moved at least 1 block
        // (squared distance 1), or a 5% random roll.
        if ((this.useMemory || this.creature.getSenses().canSee(livingentity)) && this.delayCounter <= 0 && (this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D || livingentity.distanceSqTo(this.targetX, this.targetY, this.targetZ) >= 1.0D || this.creature.getRandom().nextFloat() < 0.05F))
        {
            this.targetX = livingentity.posX;
            this.targetY = livingentity.getBoundingBox().minY;
            this.targetZ = livingentity.posZ;
            // The base delay is 4 to 10 ticks. It grows by 10 past squared distance 1024 (32
            // blocks), by 5 past 256 (16 blocks), and by 15 when no path is found; e.g. 20 blocks
            // away is 400, so +5.
            this.delayCounter = 4 + this.creature.getRandom().nextInt(7);

            if (d0 > 1024.0D)
            {
                this.delayCounter += 10;
            }
            else if (d0 > 256.0D)
            {
                this.delayCounter += 5;
            }

            if (!this.creature.getNavigator().moveToEntity(livingentity, this.speed))
            {
                this.delayCounter += 15;
            }
        }

        // Clamped so the cooldown never goes below 0.
        this.attackCooldown = Math.max(this.attackCooldown - 1, 0);
        this.checkAndPerformAttack(livingentity, d0);
    }

    protected void checkAndPerformAttack(LivingEntity enemy, double distToEnemySqr)
    {
        double d0 = this.getAttackReachSqr(enemy);

        // Hits only within reach and with the cooldown expired, then resets it to 20 ticks.
        if (distToEnemySqr <= d0 && this.attackCooldown <= 0)
        {
            this.attackCooldown = 20;
            this.creature.swingArm(Hand2.MAIN_HAND);
            this.creature.attackTarget(enemy);
        }
    }

    protected double getAttackReachSqr(LivingEntity attackTarget)
    {
        // Reach is (2*width)^2 plus the target's width, e.g. widths 0.6 and 0.6 give 1.44+0.6=2.04
        // squared, about 1.43 blocks.
        return this.creature.width * 2.0F * this.creature.width * 2.0F + attackTarget.width;
    }
}
