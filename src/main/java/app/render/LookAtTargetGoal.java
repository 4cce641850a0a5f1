/*
 * Makes a mob turn its head toward a nearby entity for a short random time. shouldExecute rolls
 * the chance, then picks the closest non-spectator player not riding the mob, or the nearest
 * entity of targetClass. startExecuting sets a 40 to 79 tick lookTime, which updateTask counts
 * down while aiming the look control. The goal ends on the target's death, on leaving range or
 * when lookTime runs out, and resetTask drops the target.
 */
package app.render;

import com.google.common.base.Predicates;

public class LookAtTargetGoal extends AIBase {
	protected MobEntity mob;
	protected Entity target;

	protected float maxDistance;
    private int lookTime;
    private final float chance;
    protected Class<? extends Entity> targetClass;

    public LookAtTargetGoal(MobEntity entityIn, Class<? extends Entity> watchTargetClass, float maxDistance)
    {
        this.mob = entityIn;
        this.targetClass = watchTargetClass;
        this.maxDistance = maxDistance;
        // Default chance 0.02, so shouldExecute goes on to search on about 2% of calls.
        this.chance = 0.02F;
        this.setMutexBits(2);
    }

    public LookAtTargetGoal(MobEntity entityIn, Class<? extends Entity> watchTargetClass, float maxDistance, float chanceIn)
    {
        this.mob = entityIn;
        this.targetClass = watchTargetClass;
        this.maxDistance = maxDistance;
        this.chance = chanceIn;
        this.setMutexBits(2);
    }

    /**
     * Returns whether execution should begin.
     */
    @Override
    public boolean shouldExecute()
    {
        if (this.mob.getRandom().nextFloat() >= this.chance)
        {
            return false;
        }
        else
        {
            if (this.mob.getAttackTarget() != null)
            {
                this.target = this.mob.getAttackTarget();
            }

            // Exact class comparison: only targetClass equal to AbstractPlayerEntity uses the
            // player search; any other class goes through the box search.
            if (this.targetClass == AbstractPlayerEntity.class)
            {
                this.target = this.mob.world.getClosestPlayer(this.mob.posX, this.mob.posY, this.mob.posZ, this.maxDistance, Predicates.and(EntitySelectors.NOT_SPECTATOR, EntitySelectors.notRidingEntity(this.mob)));
            }
            else
            {
                // The search box is the mob's box grown by maxDistance horizontally and 3 blocks
                // vertically.
                this.target = this.mob.world.findNearestEntityWithinAABB(this.targetClass, this.mob.getBoundingBox().grow(this.maxDistance, 3.0D, this.maxDistance), this.mob);
            }

            return this.target != null;
        }
    }

    /**
     * Returns whether an in-progress AIBase should continue executing
     */
    @Override
    public boolean continueExecuting()
    {
        if (!this.target.isAlive())
        {
            return false;
        }
        else if (this.mob.distanceSqToEntity(this.target) > this.maxDistance * this.maxDistance)
        {
            return false;
        }
        else
        {
            return this.lookTime > 0;
        }
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void startExecuting()
    {
        // nextInt(40) yields 0 to 39, giving 40 to 79 ticks of looking.
        this.lookTime = 40 + this.mob.getRandom().nextInt(40);
    }

    /**
     * Reset the task's internal state.
     */
    @Override
    public void resetTask()
    {
        this.target = null;
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    @Override
    public void updateTask()
    {
        // Aims at the target's eye height; the yaw and pitch turn limits passed are the mob's
        // getSoftDespawnAge and getSoftDespawnDistance values.
        this.mob.getLookControl().setLookPosition(this.target.posX, this.target.posY + this.target.getEyeHeight(), this.target.posZ, this.mob.getSoftDespawnAge(), this.mob.getSoftDespawnDistance());
        --this.lookTime;
    }
}
