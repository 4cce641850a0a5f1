/*
 * Points a tamed mob at its owner's revenge target. shouldExecute reads that target from the
 * owner, and startExecuting makes it the attack target and records the owner's revenge timestamp.
 */
package app.render;

public class HurtByTargetGoal2 extends TargetGoal
{
	Tameable mob3;
	LivingEntity target;
	private int lastHurtById;

	public HurtByTargetGoal2(Tameable mob3)
	{
		super((Creature)mob3, false);
		this.mob3 = mob3;
		this.setMutexBits(1);
	}

	@Override
	public boolean shouldExecute()
	{
		if (!mob3.isTamed())
		{
			return false;
		}
		else
		{
			LivingEntity livingentity = mob3.getOwner();

			if (livingentity == null)
			{
				return false;
			}
			else
			{
				target = livingentity.getRevengeTarget();
				// Comparing against the recorded timestamp means each revenge timestamp of the
				// owner starts this goal at most once; a new value is needed before it can fire
				// again.
				return livingentity.getRevengeTimestamp() != this.lastHurtById && this.canAttackTarget(this.target, false) && mob3.canAttackEntity(target, livingentity);
			}
		}
	}

	@Override
	public void startExecuting()
	{
		this.mob.setAttackTarget(this.target);
		LivingEntity livingentity = mob3.getOwner();

		if (livingentity != null)
		{
			this.lastHurtById = livingentity.getRevengeTimestamp();
		}

		super.startExecuting();
	}
}
