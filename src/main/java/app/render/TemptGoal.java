/*
 * Makes a creature follow the closest player within 10 who holds a tempting item in either hand,
 * halting at close range. canUse chooses the target player, start records that player's position
 * as an anchor, tick steers toward the player, and stop clears the target and sets a cooldown of
 * 100. With checkTargetMovement on, a nearby player who moves or turns ends the goal.
 */
package app.render;

import com.google.common.collect.Sets;

import java.util.Set;

public class TemptGoal extends AIBase
{
	private final Creature creature;
	private final double speed;
	private double targetX;
	private double targetY;
	private double targetZ;
	private double lastRotationX;
	private double lastRotationY;
	private AbstractPlayerEntity targetPlayer;
	private int cooldown;
	private boolean running;
	private final Set<Item> temptItems;
	private final boolean checkTargetMovement;

	public TemptGoal(Creature creatureIn, double speedIn, Item temptItem, boolean scaredByPlayerMovementIn)
	{
		this(creatureIn, speedIn, scaredByPlayerMovementIn, Sets.newHashSet(temptItem));
	}

	public TemptGoal(Creature creatureIn, double speedIn, boolean scaredByPlayerMovementIn, Set<Item> temptItemsIn)
	{
		this.creature = creatureIn;
		this.speed = speedIn;
		this.temptItems = temptItemsIn;
		this.checkTargetMovement = scaredByPlayerMovementIn;
		this.setMutexBits(3);

		if (!(creatureIn.getNavigator() instanceof PathNavigator))
		{
			throw new IllegalArgumentException("Unsupported mob type for TemptGoal");
		}
	}

	@Override
	public boolean canUse()
	{
		// The cooldown drops by one per canUse call, not per game tick, so its 100 counts
		// evaluations.
		if (this.cooldown > 0)
		{
			--this.cooldown;
			return false;
		}
		else
		{
			this.targetPlayer = this.creature.world.getClosestPlayer(this.creature, 10.0D);

			if (this.targetPlayer == null)
			{
				return false;
			}
			else
			{
				return this.isTemptation(this.targetPlayer.getMainHandItem()) || this.isTemptation(this.targetPlayer.getOffHandItem());
			}
		}
	}

	protected boolean isTemptation(ItemStack stack)
	{
		return this.temptItems.contains(stack.getItem());
	}

	@Override
	public boolean canContinueUse()
	{
		if (this.checkTargetMovement)
		{
			// Within a distance of 6, the player must stay within 0.1 of the anchor (0.01 is 0.1
			// squared) and change yaw or pitch by no more than 5 since the previous check; farther
			// away, the anchor moves to the player.
			if (this.creature.distanceSqToEntity(this.targetPlayer) < 36.0D)
			{
				if (this.targetPlayer.distanceSqTo(this.targetX, this.targetY, this.targetZ) > 0.010000000000000002D)
				{
					return false;
				}

				if (Math.abs((double) this.targetPlayer.yaw - this.lastRotationX) > 5.0D || Math.abs((double) this.targetPlayer.pitch - this.lastRotationY) > 5.0D)
				{
					return false;
				}
			}
			else
			{
				this.targetX = this.targetPlayer.posX;
				this.targetY = this.targetPlayer.posY;
				this.targetZ = this.targetPlayer.posZ;
			}

			this.lastRotationX = (double) this.targetPlayer.yaw;
			this.lastRotationY = (double) this.targetPlayer.pitch;
		}

		// canUse searches again, so the target may switch to another, closer player who holds a
		// tempting item.
		return this.canUse();
	}

	@Override
	public void start()
	{
		this.targetX = this.targetPlayer.posX;
		this.targetY = this.targetPlayer.posY;
		this.targetZ = this.targetPlayer.posZ;
		this.running = true;
	}

	@Override
	public void stop()
	{
		this.targetPlayer = null;
		this.creature.getNavigator().stop();
		this.cooldown = 100;
		this.running = false;
	}

	@Override
	public void tick()
	{
		this.creature.getLookControl().setLookAtEntity(this.targetPlayer, (float) (this.creature.getSoftDespawnAge() + 20), (float) this.creature.getSoftDespawnDistance());

		// 6.25 is 2.5 squared: closer than 2.5, the creature halts instead of pushing into the
		// player.
		if (this.creature.distanceSqToEntity(this.targetPlayer) < 6.25D)
		{
			this.creature.getNavigator().stop();
		}
		else
		{
			this.creature.getNavigator().moveToEntity(this.targetPlayer, this.speed);
		}
	}

	public boolean isRunning()
	{
		return this.running;
	}
}
