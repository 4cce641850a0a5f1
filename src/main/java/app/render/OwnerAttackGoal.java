/*
 * Stops an adult, tamed, non-sitting villager's navigation while its owner is within a distance of
 * 4 (16 is 4 squared) and has a non-null activeMovement, and clears the villager's attack target
 * when the goal ends.
 */
package app.render;

public class OwnerAttackGoal extends AIBase
{
	private final Villager owner;

	public OwnerAttackGoal(Villager owner)
	{
		this.owner = owner;
		this.setMutexBits(5);
	}

	@Override
	public boolean canUse()
	{
		if (!owner.isAlive())
		{
			return false;
		}
		else if (owner.isBaby())
		{
			return false;
		}
		else if (!this.owner.isTamed)
		{
			return false;
		}
		else if (this.owner.isSitting)
		{
			return false;
		}
		else
		{
			AbstractPlayerEntity player = this.owner.getOwner();

			if (player == null)
			{
				return false;
			}
			else if (this.owner.distanceSqToEntity(player) > 16.0D)
			{
				return false;
			}
			else
			{
				return player.activeMovement != null;
			}
		}
	}

	@Override
	public void start()
	{
		this.owner.getNavigator().stop();
	}

	@Override
	public void stop()
	{
		this.owner.setAttackTarget(null);
	}
}
