/*
 * Points a tamed mob at the entity its owner's getLastAttacker returns, once per new
 * getLastAttackedTimestamp value. startExecuting records that value so the same event does not
 * fire twice.
 */
package app.render;

public class OwnerHurtTargetGoal extends TargetGoal
{
	Tameable mob4;
	LivingEntity target;
	private int lastHurtById;

	public OwnerHurtTargetGoal(Tameable mob4)
	{
		super((Creature)mob4, false);
		this.mob4 = mob4;
		this.setMutexBits(1);
	}

	@Override
	public boolean shouldExecute()
	{
		if (!mob4.isTamed())
		{
			return false;
		}
		else
		{
			LivingEntity livingentity = mob4.getOwner();

			if (livingentity == null)
			{
				return false;
			}
			else
			{
				target = livingentity.getLastAttacker();
				// Starting needs a changed timestamp, a target that canAttackTarget accepts, and
				// the mob's own canAttackEntity approval for that target and owner.
				return livingentity.getLastAttackedTimestamp() != this.lastHurtById && this.canAttackTarget(this.target, false) && mob4.canAttackEntity(this.target, livingentity);
			}
		}
	}

	@Override
	public void startExecuting()
	{
		this.mob.setAttackTarget(this.target);
		LivingEntity livingentity = mob4.getOwner();

		if (livingentity != null)
		{
			this.lastHurtById = livingentity.getLastAttackedTimestamp();
		}

		super.startExecuting();
	}
}
