/*
 * Sends a mob through a nearby village door to its inside position at night or in non-snowy rain.
 * canUse filters by time, weather, sky light, a random roll and distance from the last door used,
 * then looks up the door at the mob's position. start walks there, and stop remembers that door's
 * X and Z.
 */
package app.render;

public class VillageDoorGoal extends AIBase {
	
	private final Creature mob;
	private VillageDoorInfo doorInfo;
	/**
	 * -1 means no door is remembered; start resets it, and stop sets both coordinates.
	 */
	private int lastDoorX = -1;
	private int lastDoorZ = -1;
	
	public VillageDoorGoal(Creature mob) {
		this.mob = mob;
		setMutexBits(1);
	}
	
	@Override
	public boolean canUse() {
		BlockPos pos = new BlockPos(mob);
		// Blocked in daylight unless it is raining in a biome without snow, and always blocked in
		// dimensions without sky light.
		if ((mob.world.isDaytime() && (!mob.world.isRaining() || mob.world.getBiome(pos).getEnableSnow())) || !mob.world.provider.hasSkyLight()) {
			return false;
		}
		// Only a 1 in 50 chance per check, so the goal starts rarely.
		if (mob.getRandom().nextInt(50) != 0) {
			return false;
		}
		// Skips starting while within 2 blocks (4 squared) horizontally of the last door's inside
		// position.
		if (lastDoorX != -1 && mob.distanceSqTo(lastDoorX, mob.posY, lastDoorZ) < 4.0) {
			return false;
		}
		var village = mob.world.getVillageCollection().getNearestVillage(pos, 14);
		if (village == null) {
			return false;
		}
		doorInfo = village.getDoorInfo(pos);
		return doorInfo != null;
	}
	
	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigator().isDone();
	}
	
	@Override
	public void start() {
		lastDoorX = -1;
		BlockPos pos = doorInfo.getInsideDoorPos();
		int i = pos.getX();
		int j = pos.getY();
		int k = pos.getZ();
		
		// Beyond 16 blocks (256 squared) the mob heads for a random point toward the door instead;
		// if none is found it does not move, and the goal ends once the navigator reports done.
		if (mob.distanceSqToBlock(pos) > 256.0) {
			Vec3d target = RandomPositionGenerator.findRandomTargetBlockTowards(mob, 14, 3, new Vec3d((double) i + 0.5, j, (double) k + 0.5));
			if (target != null) {
				mob.getNavigator().tryMoveToXYZ(target.x, target.y, target.z, 1.0);
			}
		} else {
			mob.getNavigator().tryMoveToXYZ((double) i + 0.5, j, (double) k + 0.5, 1.0);
		}
		
	}
	
	@Override
	public void stop() {
		// Remembering this door makes canUse refuse to start again while the mob is still beside
		// it.
		lastDoorX = doorInfo.getInsideDoorPos().getX();
		lastDoorZ = doorInfo.getInsideDoorPos().getZ();
		doorInfo = null;
	}
	
}
