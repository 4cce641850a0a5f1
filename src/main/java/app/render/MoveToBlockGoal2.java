/*
 * Sends a mob to a nearby spot when it has a revenge target or is seeking a block. shouldExecute
 * picks the nearest water-material block when seeking and a random position otherwise,
 * startExecuting paths there, and the goal ends when navigation is done.
 */
package app.render;

import javax.annotation.Nullable;

public class MoveToBlockGoal2 extends AIBase
{
	protected final Creature mob;
	protected double speed;
	protected double targetX;
	protected double targetY;
	protected double targetZ;

	public MoveToBlockGoal2(Creature mob, double speed)
	{
		this.mob = mob;
		this.speed = speed;
		this.setMutexBits(1);
	}
	
	
	@Override
	public boolean shouldExecute()
	{
		if (mob.getRevengeTarget() != null || mob.isSeekingBlock())
		{
			if (mob.isSeekingBlock())
			{
				// If seeking finds no water block, control falls through to the random position,
				// just as it does in the revenge case.
				BlockPos pos = findNearestBlock(mob.world, mob, 5, 4);
				if (pos != null)
			{
				targetX = pos.getX();
				targetY = pos.getY();
				targetZ = pos.getZ();
				return true;
			}
		}
		
		return findRandomPosition();
		}
		else
		{
			return false;
		}
	}
	
	protected boolean findRandomPosition()
	{
		Vec3d vec3d = RandomPositionGenerator.findRandomTarget(this.mob, 5, 4);

		if (vec3d == null)
		{
			return false;
		}
		else
		{
			this.targetX = vec3d.x;
			this.targetY = vec3d.y;
			this.targetZ = vec3d.z;
			return true;
		}
	}

	@Override
	public void startExecuting()
	{
		this.mob.getNavigator().tryMoveToXYZ(this.targetX, this.targetY, this.targetZ, this.speed);
	}


	@Override
	public boolean continueExecuting()
	{
		return !this.mob.getNavigator().isDone();
	}

	// Closest block of the wanted material within the box around the mob, or null.
	@Nullable
	private BlockPos findNearestBlock(World level, Entity mob, int distance, int height)
	{		
		BlockPos origin = new BlockPos(mob);
		int X = origin.getX();
		int Y = origin.getY();
		int Z = origin.getZ();		

		// 5*5*4*2 is 200, more than the largest squared offset in the box (25+16+25=66), so any
		// water block in range is accepted.
		float shortest = distance * distance * height * 2;
		BlockPos nearest = null;
		int x1 = X - distance;
		int x2 = X + distance;
		int y1 = Y - height;
		int y2 = Y + height;
		int z1 = Z - distance;
		int z2 = Z + distance;
		BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();

		// Scans an 11 by 9 by 11 box, 1089 positions, starting from the low corner.
		for (int a = x1; a <= x2; ++a)
		{
			for (int b = y1; b <= y2; ++b)
			{
				for (int c = z1; c <= z2; ++c)
				{
					mutableBlockPos.setPos(a, b, c);
					BlockState iblockstate1 = level.getBlockState(mutableBlockPos);
					if (iblockstate1.getMaterial() == Block2.WATER)
					{
						float f = (a - X) * (a - X) + (b - Y) * (b - Y) + (c - Z) * (c - Z);
						// The strict < keeps the first block found when several are equally near.
						if (f < shortest)
						{
							shortest = f;
							// A fresh BlockPos is needed because the mutable position is
							// overwritten on every step.
							nearest = new BlockPos(mutableBlockPos);
						}									
					}
				}
			}
		}	

		return nearest;
	}
}
