/*
 * By day, sends a mob that can see the sky and has nothing in its head slot to a random nearby
 * spot. The spot must lack sky view and have a negative path weight for the mob. shouldExecute
 * finds and stores the spot, startExecuting starts the path, and the goal lasts until navigation
 * is done.
 */
package app.render;

import java.util.Random;

import javax.annotation.Nullable;

public class WanderToPositionGoal extends AIBase {
	private final Creature mob;
	private double targetX;
	private double targetY;
	private double targetZ;
	private final double speed;
	private final World world;

	public WanderToPositionGoal(final Creature mob, final double speed) {
		this.mob   = mob;
		this.speed = speed;
		this.world = mob.world;
		this.setMutexBits(1);
	}

	@Override
	public boolean shouldExecute() {
		if (!this.world.isDaytime()) {
			return false;
		} else if (!mob.isNotRiding()) {
			return false;
		} else if (!this.world.canSeeSky(new BlockPos(mob.posX, mob.getBoundingBox().minY, mob.posZ))) {
			return false;
		} else if (!mob.getItemBySlot(EquipmentSlot.HEAD).isEmpty()) {
			return false;
		} else {
			Vec3d vec3d = this.findRandomPosition();

			if (vec3d == null) {
				return false;
			} else {
				this.targetX = vec3d.x;
				this.targetY = vec3d.y;
				this.targetZ = vec3d.z;
				return true;
			}
		}
	}

	@Override
	public boolean shouldContinueExecuting() {
		// No re-checks during the walk; only navigation finishing ends the goal.
		return !mob.getNavigator().isDone();
	}

	@Override
	public void startExecuting() {
		mob.getNavigator().tryMoveToXYZ(this.targetX, this.targetY, this.targetZ, this.speed);
	}

	@Nullable
	private Vec3d findRandomPosition() {
		Random   random   = mob.getRandom();
		BlockPos blockpos = new BlockPos(mob.posX, mob.getBoundingBox().minY, mob.posZ);

		for (int i = 0; i < 10; ++i) {
			// Offsets of -10 to 9 horizontally and -3 to 2 vertically around the mob's feet.
			BlockPos blockpos1 = blockpos.add((random.nextInt(20) - 10), (random.nextInt(6) - 3), (random.nextInt(20) - 10));

			// Up to 10 tries; the first spot without sky view and with a negative path weight is
			// used, otherwise null ends shouldExecute with false.
			if (!this.world.canSeeSky(blockpos1) && mob.getBlockPathWeight(blockpos1) < 0.0F) {
				return new Vec3d(blockpos1.getX(), blockpos1.getY(), blockpos1.getZ());
			}
		}

		return null;
	}
}
