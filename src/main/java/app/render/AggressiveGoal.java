/*
 * Makes a tamed mob halt and sit. shouldExecute checks that it is tame, out of water, ready, and
 * what its owner is doing; startExecuting stops navigation and sits the mob; resetTask stands it
 * up.
 */
package app.render;

public class AggressiveGoal extends AIBase
{
	private final Tameable mob;
	private boolean wantsToAttack;

	public AggressiveGoal(Tameable mob)
	{
		this.mob = mob;
		this.setMutexBits(5);
	}

	@Override
	public boolean shouldExecute()
	{
		if (!mob.isTamed())
		{
			return false;
		}
		else if (mob.isInWater())
		{
			return false;
		}
		else if (!mob.attackReady)
		{
			return false;
		}
		else
		{
			LivingEntity livingentity = mob.getOwner();

			if (livingentity == null)
			{
				return true;
			}
			else if (mob.distanceSqToEntity((Entity)livingentity) < 144.0D && livingentity.getRevengeTarget() != null)
			{
				return false;
			}
			else
			{
				// In every other case the result is the value last passed to setWantsToAttack.
				return this.wantsToAttack;
			}
		}
	}

	@Override
	public void startExecuting()
	{
		mob.getNavigator().stop();
		mob.setSitting(true);
	}

	@Override
	public void resetTask()
	{
		mob.setSitting(false);
	}

	public void setWantsToAttack(boolean value)
	{
		this.wantsToAttack = value;
	}
}
