/*
 * Has a young herd animal either trail the nearest free young neighbour or wander, for up to 1000
 * updates. shouldExecute picks the partner. startExecuting marks the mob as following, so other
 * animals' scans skip it. updateTask moves it, and resetTask clears both the mark and the partner.
 */
package app.render;

import java.util.List;

public class HerdGoal extends AIBase
{
	private final HerdAnimal mob;
	private LivingEntity partner;
	private final double speed;
	private int timer;

	public HerdGoal(HerdAnimal mob, double speed)
	{
		this.mob = mob;
		this.speed = speed;
		this.setMutexBits(1);
	}

	@Override
	public boolean shouldExecute()
	{
		// Only mobs with a negative age qualify, and a one-in-400 roll per call limits how often
		// the goal starts.
		if (mob.getAge() >= 0)
		{
			return false;
		}
		else if (mob.getRandom().nextInt(400) != 0)
		{
			return false;
		}
		else
		{
			List<HerdAnimal> list = this.mob.world.<HerdAnimal>getEntitiesWithinAABB(HerdAnimal.class, this.mob.getBoundingBox().expand(6.0D, 3.0D, 6.0D));
			double d0 = Double.MAX_VALUE;

			for (HerdAnimal HerdAnimal : list)
			{
				if (HerdAnimal != this.mob && !HerdAnimal.isFollowing() && HerdAnimal.getAge() < 0)
				{
					double d1 = HerdAnimal.distanceSqToEntity(this.mob);

					// The <= keeps the later candidate when distances are equal, so ties go to the
					// last one listed.
					if (d1 <= d0)
					{
						d0 = d1;
						this.partner = HerdAnimal;
					}
				}
			}

			// With no partner the goal still starts, but only if findRandomTarget returns a
			// position.
			if (this.partner == null)
			{
				Vec3d Vec3D = RandomPositionGenerator.findRandomTarget(this.mob, 16, 3);

				if (Vec3D == null)
				{
					return false;
				}
			}

			return true;
		}
	}

	@Override
	public boolean continueExecuting()
	{
		return this.timer > 0;
	}

	@Override
	public void startExecuting()
	{
		if (this.partner != null)
		{
			this.mob.setFollowing(true);
		}

		this.timer = 1000;
	}

	@Override
	public void resetTask()
	{
		this.mob.setFollowing(false);
		this.partner = null;
	}

	@Override
	public void updateTask()
	{
		--this.timer;

		if (this.partner != null)
		{
			// 4.0 is 2 squared, so the mob closes in only while it is farther than 2 blocks from
			// its partner.
			if (this.mob.distanceSqToEntity(this.partner) > 4.0D)
			{
				this.mob.getNavigator().moveToEntity(this.partner, this.speed);
			}
		}
		else if (this.mob.getNavigator().isDone())
		{
			Vec3d Vec3D = RandomPositionGenerator.findRandomTarget(this.mob, 16, 3);

			if (Vec3D == null)
			{
				return;
			}

			this.mob.getNavigator().tryMoveToXYZ(Vec3D.x, Vec3D.y, Vec3D.z, this.speed);
		}
	}
}
