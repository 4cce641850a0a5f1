/*
 * Makes a mob trail the first visible mob of a different class found within searchRange, stopping
 * at stopDistance. shouldExecute picks the leader, startExecuting saves the water path cost and
 * zeroes it, and resetTask restores that cost and clears the leader. updateTask re-paths every 10
 * ticks and steps away when it gets too close. The goal ends when navigation finishes or the
 * follower is within stopDistance.
 */
package app.render;

import com.google.common.base.Predicate;

import java.util.List;

import javax.annotation.Nullable;

public class FollowMobGoal extends AIBase {
	private final MobEntity follower;
	private final Predicate<MobEntity> followPredicate;
	private       MobEntity            leader;
	private final double               speed;
	private final PathNavigator        navigator;
	private       int                  timer;
	private final float                stopDistance;
	private       float                oldWaterCost;
	private final float                searchRange;

  public FollowMobGoal(final MobEntity mob, final double speed, final float stopDistance, final float searchRange) {
		this.follower        = mob;
		// Accepts any non-null mob whose runtime class differs from the follower's, so mobs of the
		// same class never lead each other.
		this.followPredicate = new Predicate<MobEntity>() {
			@Override
			public boolean apply(@Nullable final MobEntity other) {
				return other != null && mob.getClass() != other.getClass();
			}
		};
		this.speed        = speed;
		this.navigator    = mob.getNavigator();
		this.stopDistance = stopDistance;
		this.searchRange  = searchRange;
		this.setMutexBits(3);
		// The check runs after the fields are set; any other navigator type makes construction
		// fail.
		if (!(mob.getNavigator() instanceof GroundNavigator) && !(mob.getNavigator() instanceof FlyingPathNavigator)) {
			throw new IllegalArgumentException("Unsupported mob type for FollowMobGoal");
		}
	}

	@Override
	public boolean shouldExecute() {
		List<MobEntity> list = follower.world.getEntitiesWithinAABB(MobEntity.class,
																														 follower.getBoundingBox().expand(this.searchRange),
																														 this.followPredicate);

		if (!list.isEmpty()) {
			for (MobEntity entitytameable : list) {
				// The first visible match in list order becomes the leader, not the nearest one.
				if (!entitytameable.isInvisible()) {
					this.leader = entitytameable;
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public boolean shouldContinueExecuting() {
		if (this.leader == null) {
			return false;
		} else if (this.navigator.isDone()) {
			return false;
		} else {
			return follower.distanceSqToEntity(this.leader) > (double) (this.stopDistance * this.stopDistance);
		}
	}

	@Override
	public void startExecuting() {
		// A timer of 0 makes the first updateTask act at once.
		this.timer        = 0;
		// Saved here and restored in resetTask, so the two must run in pairs or the water cost
		// stays at 0.
		this.oldWaterCost = follower.getStoredValue(PathNodeType.WATER);
		follower.setStoredValue(PathNodeType.WATER, 0.0F);
	}

	@Override
	public void resetTask() {
		this.leader = null;
		this.navigator.stop();
		follower.setStoredValue(PathNodeType.WATER, this.oldWaterCost);
	}

	@Override
	public void updateTask() {
		if (this.leader != null && !follower.isLeashed()) {
			follower.getLookControl().setLookAtEntity(this.leader, 10.0F, follower.getSoftDespawnDistance());

			--this.timer;
			if (this.timer <= 0) {
				this.timer = 10;
				double d0 = follower.posX - this.leader.posX;
				double d1 = follower.posY - this.leader.posY;
				double d2 = follower.posZ - this.leader.posZ;
				double d3 = d0 * d0 + d1 * d1 + d2 * d2;

				// Both sides are squared: with stopDistance 3 the follower paths while more than 3
				// blocks away.
				if (d3 > (double) (this.stopDistance * this.stopDistance)) {
					this.navigator.moveToEntity(this.leader, this.speed);
				} else {
					this.navigator.stop();
					LookHelper entitylookhelper = this.leader.getLookControl();

					// Otherwise the follower stops; it also steps away when very close or when the
					// leader is looking at its exact position.
					if (d3 <= (double) this.stopDistance
							|| entitylookhelper.getTargetX() == follower.posX && entitylookhelper.getTargetY() == follower.posY && entitylookhelper.getTargetZ() == follower.posZ) {
						// Steps away by mirroring the leader's horizontal offset: with the leader
						// 1 block east, the target is 1 block west.
						double d4 = this.leader.posX - follower.posX;
						double d5 = this.leader.posZ - follower.posZ;
						this.navigator
								.tryMoveToXYZ(follower.posX - d4, follower.posY, follower.posZ - d5, this.speed);
					}
				}
			}
		}
	}
}
