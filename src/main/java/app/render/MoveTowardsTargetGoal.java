/*
 * Moves a mob toward its attack target while the target is within maxDistance. canUse picks a
 * random reachable point toward the target, start walks there, and the goal stops when navigation
 * ends, the target dies or leaves range; stop drops the stored target.
 */
package app.render;

public class MoveTowardsTargetGoal extends AIBase {
	
	private final Creature mob;
	private LivingEntity target;
	private double targetX;
	private double targetY;
	private double targetZ;
	private final double speed;
	private final float maxDistance;
	
	public MoveTowardsTargetGoal(Creature mob, double speed, float maxDistance) {
		this.mob = mob;
		this.speed = speed;
		this.maxDistance = maxDistance;
		setMutexBits(1);
	}
	
	@Override
	public boolean canUse() {
		target = mob.getAttackTarget();
		if (target == null) {
			return false;
		}
		else if (target.distanceSqToEntity(mob) > maxDistance * maxDistance) {
			return false;
		}
		else {
			// A null result means no suitable point was found this tick, so the goal simply does
			// not start.
			Vec3d pos = RandomPositionGenerator.findRandomTargetBlockTowards(mob, 16, 7, new Vec3d(target.posX, target.posY, target.posZ));
	        if (pos == null) {
	            return false;
	        }
	        else {
	            targetX = pos.x;
	            targetY = pos.y;
	            targetZ = pos.z;
	            return true;
	        }
		}
	}
	
	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigator().isDone() && target.isAlive() && target.distanceSqToEntity(mob) < maxDistance * maxDistance;
	}
	
	@Override
	public void stop() {
		// Clearing the target here means canContinueToUse is only valid between start and stop.
		target = null;
	}
	
	@Override
	public void start() {
		mob.getNavigator().tryMoveToXYZ(targetX, targetY, targetZ, speed);
	}
	
}
