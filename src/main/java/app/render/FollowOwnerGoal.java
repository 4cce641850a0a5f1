/*
 * Keeps a tamed mob with its owner: it starts when the owner is at least startDistance away and
 * stops within stopDistance. Sitting, a missing owner and a spectating owner all block it.
 * startExecuting and resetTask save and restore the water path cost around the run. Every 10 ticks
 * updateTask re-paths. If pathing fails while the mob is unleashed, not riding and at least 12
 * blocks off, it teleports the mob to the first usable spot around the owner. Subclasses change
 * what counts as usable by overriding isValidTeleportPosition.
 */
package app.render;

public class FollowOwnerGoal extends AIBase {
	private final Tameable tamed;

  private       LivingEntity owner;
  World world;
	private final double      speed;
	private final PathNavigator navigator;
	private       int           timer;
	float  stopDistance;
  float startDistance;
  private float         oldWaterCost;

  public FollowOwnerGoal(final Tameable tamed, final double speed, final float startDistance, final float stopDistance) {
		this.tamed        = tamed;
		this.world        = tamed.world;
		this.speed        = speed;
		this.navigator    = tamed.getNavigator();
		this.startDistance = startDistance;
		this.stopDistance = stopDistance;
		this.setMutexBits(3);
		if (!(tamed.getNavigator() instanceof GroundNavigator) && !(tamed.getNavigator() instanceof FlyingPathNavigator)) {
			throw new IllegalArgumentException("Unsupported mob type for FollowOwnerGoal");
		}
	}

	@Override
	public boolean shouldExecute() {
		LivingEntity livingentity = tamed.getOwner();
		if (livingentity == null) {
			return false;
		} else if (livingentity instanceof AbstractPlayerEntity && ((AbstractPlayerEntity) livingentity).isSpectator()) {
			return false;
		} else if (tamed.isSitting()) {
			return false;
		} else if (tamed.distanceSqToEntity((Entity) livingentity) < (double) (this.startDistance * this.startDistance)) {
			return false;
		} else {
			this.owner = livingentity;
			return true;
		}
	}

	@Override
	public boolean shouldContinueExecuting() {
		return !this.navigator.isDone() && tamed.distanceSqToEntity((Entity) this.owner) > (double) (this.stopDistance * this.stopDistance) && !tamed.isSitting();
	}

	@Override
	public void startExecuting() {
		this.timer        = 0;
		this.oldWaterCost = tamed.getStoredValue(PathNodeType.WATER);
		tamed.setStoredValue(PathNodeType.WATER, 0.0F);
	}

	@Override
	public void resetTask() {
		this.owner = null;
		this.navigator.stop();
		tamed.setStoredValue(PathNodeType.WATER, this.oldWaterCost);
	}

	@Override
	public void updateTask() {
		// The look update runs even while sitting; only the movement below is skipped.
		tamed.getLookControl().setLookAtEntity(this.owner, 10.0F, tamed.getSoftDespawnDistance());
		if (!tamed.isSitting()) {
			--this.timer;

			if (this.timer <= 0) {
				this.timer = 10;
				if (!this.navigator.moveToEntity(this.owner, this.speed) && !tamed.isLeashed() && !tamed.isRiding()
						&& tamed.distanceSqToEntity((Entity) this.owner) >= 144.0D) {
					// i and j are the corner of a 5 by 5 grid centred on the owner's column: an
					// owner at x 10.3 gives columns 8 to 12.
					int i = MathHelper.floor(this.owner.posX) - 2;
					int j = MathHelper.floor(this.owner.posZ) - 2;
					int k = MathHelper.floor(this.owner.getBoundingBox().minY);

					// Search the ring around the owner, skipping the inner 3x3 square
					for (int l = 0; l <= 4; ++l) {
						for (int i1 = 0; i1 <= 4; ++i1) {
							// The condition keeps only the 16 outer cells; the first valid one in
							// l-then-i1 order wins.
							if ((l < 1 || i1 < 1 || l > 3 || i1 > 3) && this.isValidTeleportPosition(i, j, k, l, i1)) {
								// Adding 0.5 places the mob at the centre of the chosen block.
								tamed.setLocationAndRotation(((float) (i + l) + 0.5F), k, ((float) (j + i1) + 0.5F),
										tamed.yaw, tamed.pitch);
								this.navigator.stop();
								return;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Note the parameter order x, z, y; the caller passes them in that order.
	 */
	protected boolean isValidTeleportPosition(final int x, final int z, final int y, final int dx, final int dz) {
		// The block under the spot must report a SOLID face for DOWN and allow the mob to spawn,
		// and the two blocks above it must be air.
		BlockPos blockPos  = new BlockPos(x + dx, y - 1, z + dz);
		BlockState blockState  = this.world.getBlockState(blockPos);
		return blockState.getBlockFaceShape(this.world, blockPos, EnumFacing.DOWN) == BlockFaceShape.SOLID
				&& blockState.canSpawnEntity(tamed)
				&& this.world.isAirBlock(blockPos.up())
				&& this.world.isAirBlock(blockPos.up(2));
	}
}
