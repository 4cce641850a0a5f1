/*
 * Shared base for goals that pick an attack target. Subclasses choose a target and call
 * startExecuting here. continueExecuting keeps the target while it is alive, off the mob's team,
 * within follow range, seen often enough and not an invulnerable player; resetTask clears it.
 * canAttackTarget combines isValidTarget, the home-distance check and an optional cached check
 * that a path ends near the target.
 */
package app.render;

import javax.annotation.Nullable;

public abstract class TargetGoal extends AIBase
{
	protected final Creature mob;
	protected boolean checkSight;
	private final boolean checkNearDoor;
	/**
	 * The near-door cache holds 0 for unknown, 1 when the last path ended near the target, and 2
	 * when it did not.
	 */
	private int doorState;
	private int doorCooldown;
	private int unseenTicks;
	protected LivingEntity lastTarget;
	protected int maxUnseenTicks = 60;

	public TargetGoal(Creature mob, boolean checkSight)
	{
		this(mob, checkSight, false);
	}

	public TargetGoal(Creature mob, boolean checkSight, boolean checkNearDoor)
	{
		this.mob = mob;
		this.checkSight = checkSight;
		this.checkNearDoor = checkNearDoor;
	}

	// should continue
	@Override
	public boolean continueExecuting()
	{
		LivingEntity livingentity = mob.getAttackTarget();

		if (livingentity == null)
		{
			// When the mob has no attack target, the goal falls back to lastTarget; the success
			// branch below sets that entity back on the mob.
			livingentity = lastTarget;
		}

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
			ScorePlayerTeam team = mob.getOwnerInfo();
			ScorePlayerTeam team1 = livingentity.getOwnerInfo();

			if (team != null && team1 == team)
			{
				return false;
			}
			else
			{
				double d0 = this.getFollowDistance();

				// The check uses squared values: with a follow distance of 16, a target at squared
				// distance above 256, that is beyond 16 blocks, is dropped.
				if (mob.distanceSqToEntity((Entity)livingentity) > d0 * d0)
				{
					return false;
				}
				else
				{
					if (this.checkSight)
					{
						if (this.mob.getSenses().canSee(livingentity))
						{
							this.unseenTicks = 0;
						}
						else if (++this.unseenTicks > this.maxUnseenTicks)
						{
							return false;
						}
					}

					if (livingentity instanceof AbstractPlayerEntity && ((AbstractPlayerEntity)livingentity).abilities.invulnerable)
					{
						return false;
					}
					else
					{
						this.mob.setAttackTarget(livingentity);
						return true;
					}
				}
			}
		}
	}

	protected double getFollowDistance()
	{
		Attribute iattributeinstance = this.mob.getAttribute(Attributes.FOLLOW_RANGE);
		return iattributeinstance == null ? 16.0D : iattributeinstance.getValue();
	}

	@Override
	public void startExecuting()
	{
		this.doorState = 0;
		this.doorCooldown = 0;
		this.unseenTicks = 0;
	}

	@Override
	public void resetTask()
	{
		this.mob.setAttackTarget((LivingEntity)null);
		this.lastTarget = null;
	}

	public static boolean isValidTarget(MobEntity mob, @Nullable LivingEntity target, boolean invulnerable, boolean checkSight)
	{
		if (target == null)
		{
			return false;
		}
		else if (target == mob)
		{
			return false;
		}
		else if (!target.isAlive())
		{
			return false;
		}
		else if (!mob.canTargetType(target.getClass()))
		{
			return false;
		}
		else if (mob.isOnSameTeam(target))
		{
			return false;
		}
		else
		{
			// Owned mobs skip targets that share their owner id, and skip their owner. Unowned
			// mobs instead skip invulnerable players unless invulnerable is true.
			if (mob instanceof OwnableEntity && ((OwnableEntity)mob).getOwnerId() != null)
			{
				if (target instanceof OwnableEntity && ((OwnableEntity)mob).getOwnerId().equals(((OwnableEntity)target).getOwnerId()))
				{
					return false;
				}

				if (target == ((OwnableEntity)mob).getOwnerEntity())
				{
					return false;
				}
			}
			else if (target instanceof AbstractPlayerEntity && !invulnerable && ((AbstractPlayerEntity)target).abilities.invulnerable)
			{
				return false;
			}

			return !checkSight || mob.getSenses().canSee(target);
		}
	}

	protected boolean canAttackTarget(@Nullable LivingEntity target, boolean invulnerable)
	{
		if (!isValidTarget(this.mob, target, invulnerable, this.checkSight))
		{
			return false;
		}
		else if (!this.mob.isWithinHomeDistance(new BlockPos(target)))
		{
			return false;
		}
		else if (this.checkNearDoor)
		{
			// The cooldown drops on every call, so the cached answer is recomputed once it runs
			// out.
			if (--this.doorCooldown <= 0)
			{
				this.doorState = 0;
			}

			if (this.doorState == 0)
			{
				this.doorState = this.isNearDoor(target) ? 1 : 2;
			}

			return this.doorState != 2;
		}
		else
		{
			return true;
		}
	}

	private boolean isNearDoor(LivingEntity other)
	{
		// Each fresh path check sets a new cooldown of 10 to 14 calls.
		this.doorCooldown = 10 + this.mob.getRandom().nextInt(5);
		Path path = this.mob.getNavigator().getPathToEntity(other);

		if (path == null)
		{
			return false;
		}
		else
		{
			PathPoint pathpoint = path.getFinalPathPoint();

			if (pathpoint == null)
			{
				return false;
			}
			else
			{
				int i = pathpoint.x - MathHelper.floor(other.posX);
				int j = pathpoint.z - MathHelper.floor(other.posZ);
				// The path end must lie within a squared horizontal offset of 2. An end at (10,5)
				// with the target at (11,6) gives 1+1=2 and passes; an end at (12,5) gives 4 and
				// fails.
				return (double)(i * i + j * j) <= 2.25D;
			}
		}
	}

	public TargetGoal setMaxUnseenTicks(int ticks)
	{
		this.maxUnseenTicks = ticks;
		return this;
	}
}
