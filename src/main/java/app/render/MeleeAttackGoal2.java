/*
 * Chases and strikes the mob's attack target. shouldExecute caches the target, updateTask steers
 * toward it and hits on a 20-update cooldown, and continueExecuting drops it once it is dead or
 * beyond 15 blocks.
 */
package app.render;

public class MeleeAttackGoal2 extends AIBase
{
	World level;
	MobEntity mob;
	LivingEntity target;
	int attackTime;

	public MeleeAttackGoal2(MobEntity mob)
	{
		this.mob = mob;
		this.level = mob.world;
		this.setMutexBits(3);
	}

	@Override
	public boolean shouldExecute() // should start
	{
		LivingEntity livingentity = mob.getAttackTarget();
		if (livingentity == null)
		{
			return false;
		}
		else
		{
			target = livingentity;
			return true;
		}
	}

	@Override
	public boolean continueExecuting() // should continue
	{
		if (!target.isAlive())
		{
			return false;
		}
		else if (mob.distanceSqToEntity(target) > 225.0D)
		{
			return false;
		}
		else
		{
			// The goal keeps going while the path is unfinished. Once the path is done, it
			// continues only if the mob still has an attack target, which shouldExecute also
			// caches again.
			return !mob.getNavigator().isDone() || this.shouldExecute();
		}
	}

	@Override
	public void resetTask() // stop
	{
		target = null;
		mob.getNavigator().stop();
	}

	@Override
	public void updateTask() // keep active
	{
		mob.getLookControl().setLookAtEntity(target, 30.0F, 30.0F);
		// Reach is twice the width, squared; a width of 0.6 gives 1.44.
		double d0 = (double)(mob.width * 2.0F * mob.width * 2.0F);
		double d1 = mob.distanceSqTo(target.posX, target.getBoundingBox().minY, target.posZ);
		double speedTowardsTarget = 0.8D;
		// Beyond reach but within 4 blocks (16) the speed is 1.33. At any other distance under 15
		// blocks, including within reach, it is 0.6. The 0.8 default remains only at 15 blocks or
		// more.
		if (d1 > d0 && d1 < 16.0D)
		{
			speedTowardsTarget = 1.33D;
		}
		else if (d1 < 225.0D)
		{
			speedTowardsTarget = 0.6D;
		}

		mob.getNavigator().moveToEntity(target, speedTowardsTarget);

		attackTime = Math.max(attackTime - 1, 0);
		if (d1 <= d0 && attackTime <= 0)
		{
			attackTime = 20;
			mob.attackTarget(target);
		}
	}
}
