/*
 * Moves a mob to a nearby block that the subclass's isValidTarget accepts and keeps it there for a
 * while. canUse searches only after a random cooldown, and findTargetPos scans outward in square
 * rings. start moves the mob toward the block and rolls a stay time. tick then counts time spent
 * away from the block up and time spent at it down, and canContinueToUse compares that count with
 * both limits. Subclasses read targetPos and isReached.
 */
package app.render;

public abstract class MoveToBlockGoal extends AIBase {
	
	private final Creature mob;
	private final double speed;
	protected int searchCooldown;
	private int stayTimer;
	private int maxStayTime;
	protected BlockPos targetPos = BlockPos.ORIGIN;
	private boolean reachedTarget;
	private final int searchRange;
	
	public MoveToBlockGoal(Creature mob, double speed, int searchRange) {
		this.mob = mob;
		this.speed = speed;
		this.searchRange = searchRange;
		setMutexBits(5);
	}
	
	@Override
	public boolean canUse() {
		// Each failed check uses up one tick of cooldown; a real search happens at most once per
		// 200 to 399 ticks.
		if (searchCooldown > 0) {
			--searchCooldown;
			return false;
		}
		searchCooldown = 200 + mob.getRandom().nextInt(200);
		return findTargetPos();
	}
	
	@Override
	public boolean canContinueToUse() {
		// stayTimer is net ticks away minus ticks on the spot. The goal ends after 1200 net ticks
		// of failing to arrive, after maxStayTime net ticks at the block, or when the block stops
		// being valid.
		return stayTimer >= -maxStayTime && stayTimer <= 1200 && isValidTarget(mob.world, targetPos);
	}
	
	@Override
	public void start() {
		// Aims at the centre of the block's top face, where the mob stands on it.
		mob.getNavigator().tryMoveToXYZ((double) ((float) targetPos.getX()) + 0.5, targetPos.getY() + 1, (double) ((float) targetPos.getZ()) + 0.5, speed);
		stayTimer = 0;
		// The inner roll gives a bound of 1200 to 2399, so the stay time ranges from 1200 to 3598
		// ticks.
		maxStayTime = mob.getRandom().nextInt(mob.getRandom().nextInt(1200) + 1200) + 1200;
	}
	
	@Override
	public void tick() {
		if (mob.distanceSqToBlock(targetPos.up()) > 1.0) {
			reachedTarget = false;
			++stayTimer;
			
			// While still away, the move is reissued every 40 ticks in case the path was lost.
			if (stayTimer % 40 == 0) {
				mob.getNavigator().tryMoveToXYZ((double) ((float) targetPos.getX()) + 0.5, targetPos.getY() + 1, (double) ((float) targetPos.getZ()) + 0.5, speed);
			}
		} else {
			reachedTarget = true;
			--stayTimer;
		}
	}
	
	protected boolean isReached() {
		return reachedTarget;
	}
	
	private boolean findTargetPos() {
		int i = searchRange;
		int j = 1;
		BlockPos blockpos = new BlockPos(mob);
		
		// k runs 0, 1, -1, so the layers checked are one below the mob's feet, level with them,
		// then two below.
		for (int k = 0; k <= 1; k = k > 0 ? -k : 1 - k) {
			for (int l = 0; l < i; ++l) {
				// i1 runs 0, 1, -1, 2, -2 and so on. For rows strictly inside ring l, j1 only
				// takes l and -l, so only the ring's edge is tested; for l = 1 that is the 8 cells
				// around the centre.
				for (int i1 = 0; i1 <= l; i1 = i1 > 0 ? -i1 : 1 - i1) {
					for (int j1 = i1 < l && i1 > -l ? l : 0; j1 <= l; j1 = j1 > 0 ? -j1 : 1 - j1) {
						BlockPos blockpos1 = blockpos.add(i1, k - 1, j1);
						
						// The first hit wins, so nearer rings and earlier layers take priority
						// over farther candidates.
						if (mob.isWithinHomeDistance(blockpos1) && isValidTarget(mob.world, blockpos1)) {
							targetPos = blockpos1;
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	
	protected abstract boolean isValidTarget(World worldIn, BlockPos pos);
}
