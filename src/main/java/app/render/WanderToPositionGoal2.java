/*
 * Walks a mob back toward its home position when it is outside its home range: canUse picks a
 * random reachable point toward home, and start navigates there until the path is done.
 */
package app.render;

public class WanderToPositionGoal2 extends AIBase {
	
	private final Creature mob;
	private double targetX;
	private double targetY;
	private double targetZ;
	private final double speed;
	
	public WanderToPositionGoal2(Creature mob, double speed) {
		this.mob = mob;
		this.speed = speed;
		setMutexBits(1);
	}
	
	@Override
	public boolean canUse() {
		// Inside the home range there is nothing to do; outside it, a null point from the
		// generator also stops the goal from starting.
		if (mob.isWithinHomeDistance(new BlockPos(mob))) {
			return false;
		}
		else {
			BlockPos blockpos = mob.getHomePosition();
			Vec3d vec3d = RandomPositionGenerator.findRandomTargetBlockTowards(mob, 16, 7, new Vec3d(blockpos.getX(), blockpos.getY(), blockpos.getZ()));
			
	        if (vec3d == null) {
	            return false;
	        }
	        else {
	            targetX = vec3d.x;
	            targetY = vec3d.y;
	            targetZ = vec3d.z;
	            return true;
	        }
		}
	}
	
	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigator().isDone();
	}
	
	@Override
	public void start() {
		mob.getNavigator().tryMoveToXYZ(targetX, targetY, targetZ, speed);
	}
	
}
