/*
 * Makes a ground-navigating mob walk to the nearest village door it has not recently reached,
 * optionally only at night. canUse picks the door and plans a path with door entry switched off,
 * falling back to a random point toward the door when no direct path exists. start hands that
 * stored path to the navigator, and the goal ends when navigation finishes or the mob gets close.
 * stop records the door as visited if it was reached, and this bounded history lets doors become
 * eligible again later.
 */
package app.render;

import com.google.common.collect.Lists;

import java.util.List;

public class MoveThroughVillageGoal extends AIBase {
	
	private final Creature mob;
	private final double speed;
	private Path path;
	private VillageDoorInfo doorInfo;
	private final boolean onlyAtNight;
	/**
	 * Doors already reached; findNearestDoor skips them, comparing by door position.
	 */
	private final List<VillageDoorInfo> visited = Lists.<VillageDoorInfo>newArrayList();
	
	public MoveThroughVillageGoal(Creature mob, double speed, boolean onlyAtNight) {
		this.mob = mob;
		this.speed = speed;
		this.onlyAtNight = onlyAtNight;
		setMutexBits(1);
		// Construction fails for other navigators, so the GroundNavigator casts below always hold.
		if (!(mob.getNavigator() instanceof GroundNavigator)) {
			throw new IllegalArgumentException("Unsupported mob for MoveThroughVillageGoal");
		}
	}
	
	@Override
	public boolean canUse() {
		pruneVisited();
		if (onlyAtNight && mob.world.isDaytime()) {
			return false;
		}
		Village village = mob.world.getVillageCollection().getNearestVillage(new BlockPos(mob), 0);
		if (village == null) {
			return false;
		}
		doorInfo = findNearestDoor(village);
		if (doorInfo == null) {
			return false;
		}
		GroundNavigator nav = (GroundNavigator) mob.getNavigator();
		// Door entry is turned off only while planning and the caller's setting is restored
		// afterwards, so other goals keep their navigator behaviour.
		boolean enterDoor = nav.getEnterDoors();
		nav.setEnterDoors(false);
		path = nav.getPathToPos(doorInfo.getDoorPos());
		nav.setEnterDoors(enterDoor);
		if (path != null) {
			return true;
		}
		// Fallback when the door itself is unreachable: a random reachable point up to 10 blocks
		// across and 7 up or down, biased toward the door.
		Vec3d target = RandomPositionGenerator.findRandomTargetBlockTowards(mob, 10, 7, new Vec3d(doorInfo.getDoorPos().getX(), doorInfo.getDoorPos().getY(), doorInfo.getDoorPos().getZ()));
		if (target == null) {
			return false;
		}
		nav.setEnterDoors(false);
		path = mob.getNavigator().getPathToXYZ(target.x, target.y, target.z);
		nav.setEnterDoors(enterDoor);
		return path != null;
	}
	
	@Override
	public boolean canContinueToUse() {
		if (mob.getNavigator().isDone()) {
			return false;
		}
		// The goal ends within width + 4 blocks of the door; for a mob 0.6 wide that is 4.6
		// blocks, compared as 21.16 squared.
		float range = mob.width + 4.0F;
		return mob.distanceSqToBlock(doorInfo.getDoorPos()) > range * range;
	}
	
	@Override
	public void start() {
		mob.getNavigator().setPath(path, speed);
	}
	
	@Override
	public void stop() {
		// A door counts as visited only if navigation finished or the mob ended within 4 blocks
		// (16 squared).
		if (mob.getNavigator().isDone() || mob.distanceSqToBlock(doorInfo.getDoorPos()) < 16.0) {
			visited.add(doorInfo);
		}
	}
	
	private VillageDoorInfo findNearestDoor(Village village) {
		VillageDoorInfo doorInfo = null;
		int i = Integer.MAX_VALUE;
		
		for (var doorInfo1 : village.getDoorInfoList()) {
			int j = doorInfo1.getDistanceSquared(MathHelper.floor(mob.posX), MathHelper.floor(mob.posY), MathHelper.floor(mob.posZ));
			// The strict comparison keeps the earliest door on ties; null comes back when the list
			// is empty or every door was visited.
			if (j < i && !hasVisited(doorInfo1)) {
				doorInfo = doorInfo1;
				i = j;
			}
		}
		return doorInfo;
	}
	
	private boolean hasVisited(VillageDoorInfo door) {
		for (var doorInfo : visited) {
			if (door.getDoorPos().equals(doorInfo.getDoorPos())) {
				return true;
			}
		}
		return false;
	}
	
	private void pruneVisited() {
		// Drops just the oldest entry per call; because stop adds at most one door per run, the
		// history stays at about 15 to 16 doors.
		if (visited.size() > 15) {
			visited.remove(0);
		}
	}
	
}
