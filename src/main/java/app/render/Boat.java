/*
 * Simulates a rideable boat. Each tick it works out where the hull sits (under water, in water, on
 * land or in air), sets momentum and buoyancy from that, and adds steering thrust from the rider's
 * inputs before moving. Hit timer, damage, direction, wood type and the two paddle flags live in
 * registered data entries. Inputs, paddle angles and interpolation targets are plain fields. When
 * the local side cannot steer, incoming positions become targets that are approached over ten
 * ticks. The order inside tick matters: location is refreshed before updateMotion reads both
 * location and oldLocation.
 */
package app.render;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

public class Boat extends Entity {
	/**
	 * Set to 10 by each hit and counted down by one per tick in tick.
	 */
	private static final DataParameter<Integer> timeSinceHit = AttributeMap.createKey(Boat.class, DataSerializers.VARINT);

	/**
	 * Starts at 1 and changes sign on every hit.
	 */
	private static final DataParameter<Integer> forwardDirection = AttributeMap.createKey(Boat.class, DataSerializers.VARINT);
	/**
	 * Raised by amount * 10 per attack and lowered by 1 per tick. attackFrom removes the boat once
	 * it exceeds 40.
	 */
	private static final DataParameter<Float> damageTaken = AttributeMap.createKey(Boat.class, DataSerializers.FLOAT);

	/**
	 * Stored as a WoodType ordinal and read back through fromId, which maps out-of-range values to
	 * OAK.
	 */
	private static final DataParameter<Integer> woodType = AttributeMap.createKey(Boat.class, DataSerializers.VARINT);
	/**
	 * Index 0 is written from setPaddleState's first argument and index 1 from its second.
	 * isRowing and the paddle loop in tick read them by the same indices.
	 */
	private static final DataParameter<Boolean>[] paddleStates = new DataParameter[] {
		AttributeMap.createKey(Boat.class, DataSerializers.BOOLEAN),
		AttributeMap.createKey(Boat.class, DataSerializers.BOOLEAN)
	};

	/**
	 * Per-paddle angle in radians. It grows by pi/8 each rowing tick without wrapping, is compared
	 * modulo 2pi, and is reset to 0 when that paddle stops.
	 */
	private final float[] paddlePositions = new float[2];
	/**
	 * Multiplier applied each tick to horizontal motion and yawVelocity. It is chosen by
	 * updateMotion from the current location.
	 */
	private float momentum;
	/**
	 * Counts consecutive ticks spent submerged, not out of water. At 60, tick ejects passengers
	 * and interactWith refuses new riders.
	 */
	private float outOfWaterTicks;
	/**
	 * Degrees per tick added to the boat's yaw in updateInputs and to each passenger's yaw in
	 * updatePassenger.
	 */
	private float yawVelocity;
	/**
	 * Remaining steps toward the target; set to 10 by setPositionAndRotation2.
	 */
	private int lerpSteps;
	private double targetX;
	private double targetY;
	private double targetZ;
	private double targetYaw;
	private double targetPitch;

	/**
	 * Written by setInputs and read only by updateInputs.
	 */
	private boolean leftInputDown;
	private boolean rightInputDown;
	private boolean forwardInputDown;
	private boolean backInputDown;

	/**
	 * Highest water surface found by checkInWater, or the box top when checkLocation finds the
	 * boat submerged. It is used for buoyancy in updateMotion.
	 */
	private double waterLevel;
	/**
	 * Average block slipperiness under the hull, cached whenever checkLocation reports ON_LAND.
	 */
	private float landSlipperiness;
	/**
	 * The previous tick's value in oldLocation lets updateMotion detect a landing from the air
	 * into water.
	 */
	private Location location;
	private Location oldLocation;
	/**
	 * Vertical motion captured in updateFallState. A negative (falling) value raises the top of
	 * the scan in getWaterLevelAbove.
	 */
	private double lastYd;

	public Boat(World worldIn) {
		super(worldIn);
		this.ignoreFrustumCheck = true;
		// Hitbox of 1.375 wide by 0.5625 tall. That height is the divisor for buoyancy in
		// updateMotion.
		this.setSize(1.375F, 0.5625F);
	}

	/**
	 * Creates a new boat at the given position in the given world.
	 */
	public Boat(World worldIn, double x, double y, double z) {
		this(worldIn);
		this.setPosition(x, y, z);
		this.motionX = 0.0D;
		this.motionY = 0.0D;
		this.motionZ = 0.0D;
		// Previous position equals the spawn position, so the first rendered frame has no offset.
		this.prevPosX = x;
		this.prevPosY = y;
		this.prevPosZ = z;
	}

	@Override
	protected boolean canTriggerWalking() {
		return false;
	}

	/**
	 * Registers the synced data entries of the boat.
	 */
	@Override
	protected void initDataTracker() {
		this.dataManager.register(timeSinceHit, 0);
		// Starting at 1 means the first hit flips it to -1.
		this.dataManager.register(forwardDirection, 1);
		this.dataManager.register(damageTaken, 0.0F);
		this.dataManager.register(woodType, WoodType.OAK.ordinal());

		for (DataParameter param : paddleStates) {
			this.dataManager.register(param, false);
		}
	}

	/**
	 * Returns a boundingBox used to collide the entity with other entities and blocks. This enables the entity to be
	 * pushable on contact, like boats or minecarts.
	 */
	@Nullable
	@Override
	public AxisAlignedBB getCollisionBox(Entity entity) {
		// Only a pushable entity's box is returned. For other entities the null result means this
		// pair has no collision box.
		return entity.canBePushed() ? entity.getBoundingBox() : null;
	}

	/**
	 * Returns a boundingBox used to collide the entity with other entities and blocks. This enables the entity to be
	 * pushable on contact, like boats or minecarts.
	 */
	@Nullable
	@Override
	public AxisAlignedBB getCollisionBoundingBox() {
		return this.getBoundingBox();
	}

	/**
	 * Returns true if this entity should push and be pushed by other entities when colliding.
	 */
	@Override
	public boolean canBePushed() {
		return true;
	}

	@Override
	public double getRiderHeight() {
		// A negative height sits riders slightly below posY; updatePassenger adds this to the
		// rider's mounted offset.
		return -0.1D;
	}

	/**
	 * Called when the entity is attacked.
	 */
	@Override
	public boolean attackFrom(DamageSource source, float amount) {
		if (isInvulnerableTo(source)) {
			return false;
		} else if (!world.isRemote && !removed) {
			// A boat's own passengers cannot damage it.
			if (source instanceof EntityDamageSource && source.getTrueSource() != null && isPassenger(source.getTrueSource())) {
				return false;
			} else {
				setForwardDirection(-getForwardDirection());
				setTimeSinceHit(10);
				// A 5-point hit adds 50 and removes the boat at once. Two 2-point hits in the same
				// tick reach only 40, which is not above the limit, so a third is needed before
				// the per-tick decay wins.
				setDamageTaken(getDamageTaken() + amount * 10.0F);
				markHurt();
				// Creative-mode attackers remove the boat in one hit and never cause a drop.
				boolean flag = source.getTrueSource() instanceof AbstractPlayerEntity && ((AbstractPlayerEntity)source.getTrueSource()).abilities.isCreativeMode;

				if (flag || getDamageTaken() > 40.0F) {
					if (!flag && world.getGameRules().getBoolean("doEntityDrops")) {
						entityDropItemWithOffset(getBoatItem(), 1, 0.0F);
					}

					remove();
				}

				return true;
			}
		} else {
			return true;
		}
	}

	/**
	 * Applies a velocity to the entities, to push them away from eachother.
	 */
	@Override
	public void applyEntityCollision(Entity entity) {
		if (entity instanceof Boat) {
			// Another boat is pushed only while its bottom is below this boat's top. Any other
			// entity is pushed only if its bottom is at or below this boat's bottom, so something
			// standing on top is not shoved.
			if (entity.getBoundingBox().minY < this.getBoundingBox().maxY) {
				super.applyEntityCollision(entity);
			}
		} else if (entity.getBoundingBox().minY <= this.getBoundingBox().minY) {
			super.applyEntityCollision(entity);
		}
	}

	public Item getBoatItem() {
		switch (this.getWoodType()) {
		// Unknown wood types fall through to the oak item.
		default:
		case OAK:
			return Items.OAK_BOAT;
		case SPRUCE:
			return Items.SPRUCE_BOAT;
		case BIRCH:
			return Items.BIRCH_BOAT;
		case JUNGLE:
			return Items.JUNGLE_BOAT;
		case ACACIA:
			return Items.ACACIA_BOAT;
		case DARK_OAK:
			return Items.DARK_OAK_BOAT;
		}
	}

	/**
	 * Sets the hit state used for the hurt animation.
	 */
	@Override
	public void applyHitEffects() {
		setForwardDirection(-getForwardDirection());
		setTimeSinceHit(10);
		// No removal check runs here, so the scaled damage only changes the synced value, which
		// then decays by 1 per tick.
		setDamageTaken(getDamageTaken() * 11.0F);
	}

	@Override
	public boolean canBeCollidedWith() {
		return !removed;
	}

	/**
	 * Sets a target for the client to interpolate towards over the next few ticks
	 */
	@Override
	public void setPositionAndRotation2(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport) {
		// posRotationIncrements and teleport are ignored; every update restarts a ten-step
		// approach consumed by updateTargetPosition.
		targetX = x;
		targetY = y;
		targetZ = z;
		targetYaw = yaw;
		targetPitch = pitch;
		lerpSteps = 10;
	}

	/**
	 * Get the horizontal facing direction of this Entity, adjusted to take specially-treated entity types into account.
	 */
	@Override
	public EnumFacing getAdjustedHorizontalFacing() {
		return this.getRotationVector().getDirection();
	}

	/**
	 * Called to update the entity's position/logic.
	 */
	@Override
	public void tick() {
		// Keep last tick's location before recomputing, because updateMotion compares the two.
		oldLocation = location;
		location = checkLocation();

		// Only the two submerged states extend the count; any other location resets it to zero.
		if (location == Location.UNDER_WATER || location == Location.UNDER_FLOWING_WATER) {
			outOfWaterTicks++;
		} else {
			outOfWaterTicks = 0.0F;
		}

		if (!world.isRemote && outOfWaterTicks >= 60.0F) {
			removePassengers();
		}

		if (getTimeSinceHit() > 0) {
			setTimeSinceHit(getTimeSinceHit() - 1);
		}

		if (getDamageTaken() > 0.0F) {
			setDamageTaken(getDamageTaken() - 1.0F);
		}

		// Previous position is saved before super.tick and the move below change posX, posY and
		// posZ.
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		super.tick();
		// Does nothing when a passenger can steer, since the boat then simulates locally instead
		// of following targets.
		updateTargetPosition();

		if (canPassengerSteer()) {
			// Paddles are lowered unless the first passenger is a player, so mobs never appear to
			// row.
			if (getPassengers().isEmpty() || !(getPassengers().get(0) instanceof AbstractPlayerEntity)) {
				setPaddleState(false, false);
			}

			// Friction and buoyancy run before updateInputs, so this tick's thrust is added after
			// the momentum scaling.
			updateMotion();

			if (world.isRemote) {
				updateInputs();
				// The client reports both paddle flags to the server every tick it steers.
				world.sendPacketToServer(new FlagsPacket(isRowing(0), isRowing(1)));
			}

			move(EntityType.SELF, motionX, motionY, motionZ);
		} else {
			// The non-steering side holds still and moves only through updateTargetPosition.
			motionX = 0.0D;
			motionY = 0.0D;
			motionZ = 0.0D;
		}

		for (int i = 0; i <= 1; ++i) {
			if (isRowing(i)) {
				// The stroke sound plays when the angle modulo 2pi is at most pi/4 and the next
				// pi/8 step reaches pi/4. Starting from 0 this first happens on the second rowing
				// tick, then roughly once per 16-step revolution.
				if (!isSilent() && paddlePositions[i] % ((float) Math.PI * 2F) <= Math.PI / 4.0D
						&& (paddlePositions[i] + (double) ((float) Math.PI / 8F)) % (Math.PI * 2.0D) >= Math.PI / 4.0D) {
					SoundEvent paddleSound = getPaddleSound();

					if (paddleSound != null) {
						Vec3d look = getLook(1.0F);
						// Swapping and negating the look components gives a horizontal vector at
						// right angles to the facing, with opposite signs for the two paddles, so
						// each stroke sounds at its own side.
						double offZ = i == 1 ? -look.z : look.z;
						double offX = i == 1 ? look.x : -look.x;
						world.playSound(null, posX + offZ, posY, posZ + offX, paddleSound, getSoundCategory(), 1.0F, 0.8F + 0.4F * rand.nextFloat());
					}
				}

				paddlePositions[i] = (float) (paddlePositions[i] + (double) ((float) Math.PI / 8F));
			} else {
				paddlePositions[i] = 0.0F;
			}
		}

		// The entity search box is 0.2 wider on each horizontal side and 0.01 shorter vertically
		// than the hull.
		checkBlockCollisions();
		List<Entity> entities = world
				.getEntitiesInAABBexcluding(this, getBoundingBox().grow((double) 0.2F, (double) -0.01F, (double) 0.2F), EntitySelectors.visibleToTeam(this));

		if (!entities.isEmpty()) {
			// Mobs are picked up only on the server and only when no player drives the boat.
			boolean pickup = !world.isRemote && !(getControllingPassenger() instanceof AbstractPlayerEntity);

			for (int j = 0; j < entities.size(); ++j) {
				Entity entity = entities.get(j);

				if (!entity.isPassenger(this)) {
					// A mob boards only if a seat is free and it is a living, non-flying,
					// non-player entity that is not invulnerable and was lower than the boat last
					// tick. Everything else gets pushed instead.
					if (pickup && getPassengers().size() < 2 && !entity.isInvulnerableFlag() && entity.prevPosY < prevPosY
							&& entity instanceof LivingEntity && !(entity instanceof FlyingMob)
							&& !(entity instanceof AbstractPlayerEntity)) {
						entity.startRiding(this);
					} else {
						applyEntityCollision(entity);
					}
				}
			}
		}
	}

	@Nullable
	protected SoundEvent getPaddleSound() {
		// Calling checkLocation again also rewrites waterLevel and possibly landSlipperiness.
		// IN_AIR gives null, so no sound plays.
		switch (checkLocation()) {
		case IN_WATER:
		case UNDER_WATER:
		case UNDER_FLOWING_WATER:
			return SoundEvents.ENTITY_BOAT_PADDLE_WATER;

		case ON_LAND:
			return SoundEvents.ENTITY_BOAT_PADDLE_LAND;

		default:
			return null;
		}
	}

	/**
	 * Moves the boat one step towards the interpolation target.
	 */
	private void updateTargetPosition() {
		if (lerpSteps > 0 && !canPassengerSteer()) {
			// Each step covers 1/lerpSteps of the remaining gap, so the motion is linear and lands
			// exactly on the target. For example, a 10-block gap moves 10/10, then 9/9, and so on:
			// one block per step.
			double x = posX + (targetX - posX) / (double) lerpSteps;
			double y = posY + (targetY - posY) / (double) lerpSteps;
			double z = posZ + (targetZ - posZ) / (double) lerpSteps;
			// wrapDegrees takes the short way round: turning from 170 to -170 yields +20 rather
			// than -340.
			double yawDelta = MathHelper.wrapDegrees(targetYaw - this.yaw);
			this.yaw = (float) (this.yaw + yawDelta / (double) lerpSteps);
			this.pitch = (float) (this.pitch + (targetPitch - this.pitch) / (double) lerpSteps);
			--lerpSteps;
			setPosition(x, y, z);
			this.setRotation(this.yaw, this.pitch);
		}
	}

	public void setPaddleState(boolean left, boolean right) {
		this.dataManager.set(paddleStates[0], left);
		this.dataManager.set(paddleStates[1], right);
	}

	/**
	 * Gets the paddle position of the specified side.
	 */
	public float getPaddlePosition(int index, float partialTicks) {
		// Blends from last tick's angle (current minus pi/8) to the current one by partialTicks. A
		// paddle that is not rowing stays at 0.
		return !isRowing(index)
				? 0.0F
				: (float) MathHelper.lerp(this.paddlePositions[index] - (double) ((float) Math.PI / 8F), this.paddlePositions[index],
						partialTicks);
	}

	private Location checkLocation() {
		// Checks in priority order: submerged, then surface water, then ground, and finally air.
		Location result = checkUnderwater();

		if (result != null) {
			this.waterLevel = getBoundingBox().maxY;
			return result;
		} else if (checkInWater()) {
			return Location.IN_WATER;
		} else {
			// When no block touches the hull, getGroundFriction returns 0/0, which is NaN in float
			// arithmetic. NaN > 0 is false, so the boat counts as IN_AIR.
			float friction = getGroundFriction();

			if (friction > 0.0F) {
				this.landSlipperiness = friction;
				return Location.ON_LAND;
			} else {
				return Location.IN_AIR;
			}
		}
	}

	/**
	 * Scans block layers upward from the one holding the box top, taking each layer's highest
	 * water render height over the hull's footprint. The first layer that is not completely full
	 * returns its y plus that height; if every layer is full, endY + 1 is returned. For example,
	 * with the top at 63.4, lastYd 0 and water of height 0.9 at layer 63, the result is 63.9.
	 */
	public float getWaterLevelAbove() {
		AxisAlignedBB box = this.getBoundingBox();
		int minX = MathHelper.floor(box.minX);
		int maxX = MathHelper.ceil(box.maxX);
		int startY = MathHelper.floor(box.maxY);
		int endY = MathHelper.ceil(box.maxY - this.lastYd);
		int minZ = MathHelper.floor(box.minZ);
		int maxZ = MathHelper.ceil(box.maxZ);
		BlockPos.PooledMutableBlockPos pos = BlockPos.PooledMutableBlockPos.retain();

		try {
			for (int y = startY; y < endY; ++y) {
				float fluid = 0.0F;

				for (int x = minX; x < maxX; ++x) {
					for (int z = minZ; z < maxZ; ++z) {
						pos.setPos(x, y, z);
						BlockState blockState = this.world.getBlockState(pos);

						if (blockState.getMaterial() == Block2.WATER) {
							fluid = Math.max(fluid, FluidBlock.getRenderHeight(blockState, world, pos));
						}

						// This break leaves only the z loop; the x loop continues, but fluid is
						// already at least 1, so the layer still counts as full.
						if (fluid >= 1.0F) {
							break;
						}
					}
				}

				if (fluid < 1.0F) {
					return (float) pos.getY() + fluid;
				}
			}

			return (float) (endY + 1);
		} finally {
			pos.release();
		}
	}

	/**
	 * Averages the slipperiness of blocks whose collision boxes meet a 0.001-thick slab under the
	 * hull. The scan is widened by one block each way, skips the four corner columns and the top
	 * and bottom layers of the edge columns. For example, a hull resting on blocks of 0.6 and 0.98
	 * slipperiness gives 0.79.
	 */
	public float getGroundFriction() {
		AxisAlignedBB box = this.getBoundingBox();
		AxisAlignedBB expanded = new AxisAlignedBB(box.minX, box.minY - 0.001D, box.minZ, box.maxX, box.minY, box.maxZ);
		int minX = MathHelper.floor(expanded.minX) - 1;
		int maxX = MathHelper.ceil(expanded.maxX) + 1;
		int minY = MathHelper.floor(expanded.minY) - 1;
		int maxY = MathHelper.ceil(expanded.maxY) + 1;
		int minZ = MathHelper.floor(expanded.minZ) - 1;
		int maxZ = MathHelper.ceil(expanded.maxZ) + 1;
		// The list is reused for every block and cleared after each check, so it only tells
		// whether that block touched the slab.
		List list = Lists.newArrayList();
		float friction = 0.0F;
		int count = 0;
		BlockPos.PooledMutableBlockPos pos = BlockPos.PooledMutableBlockPos.retain();

		try {
			for (int x = minX; x < maxX; ++x) {
				for (int z = minZ; z < maxZ; ++z) {
					int edges = (x == minX || x == maxX - 1 ? 1 : 0) + (z == minZ || z == maxZ - 1 ? 1 : 0);

					if (edges != 2) {
						for (int y = minY; y < maxY; ++y) {
							if (edges <= 0 || y != minY && y != maxY - 1) {
								pos.setPos(x, y, z);
								BlockState blockState = world.getBlockState(pos);
								blockState.addCollisionBoxes(world, pos, expanded, list, this, false);

								if (!list.isEmpty()) {
									friction += blockState.getBlock().slipperiness;
									++count;
								}

								list.clear();
							}
						}
					}
				}
			}

			return friction / (float) count;
		} finally {
			pos.release();
		}
	}

	/**
	 * Scans only the block layer at the hull bottom. It records the highest water corner height in
	 * waterLevel and reports water when the bottom is below any such height.
	 */
	private boolean checkInWater() {
		AxisAlignedBB box = this.getBoundingBox();
		int minX = MathHelper.floor(box.minX);
		int maxX = MathHelper.ceil(box.maxX);
		int minY = MathHelper.floor(box.minY);
		int maxY = MathHelper.ceil(box.minY + 0.001D);
		int minZ = MathHelper.floor(box.minZ);
		int maxZ = MathHelper.ceil(box.maxZ);
		boolean inWater = false;
		// Reset before the scan so that only heights found this call are kept.
		this.waterLevel = Double.MIN_VALUE;
		BlockPos.PooledMutableBlockPos pos = BlockPos.PooledMutableBlockPos.retain();

		try {
			for (int x = minX; x < maxX; ++x) {
				for (int y = minY; y < maxY; ++y) {
					for (int z = minZ; z < maxZ; ++z) {
						pos.setPos(x, y, z);
						BlockState blockState = this.world.getBlockState(pos);

						if (blockState.getMaterial() == Block2.WATER) {
							float height = FluidBlock.getLiquidCornerHeight(blockState, world, pos);
							this.waterLevel = Math.max(height, this.waterLevel);
							inWater |= box.minY < height;
						}
					}
				}
			}

			return inWater;
		} finally {
			pos.release();
		}
	}

	/**
	 * Probes a 0.001-thick layer just above the hull top for water whose surface is higher. Any
	 * flowing water (LEVEL not 0) returns UNDER_FLOWING_WATER at once; only still water gives
	 * UNDER_WATER; none gives null.
	 */
	@Nullable
	private Location checkUnderwater() {
		AxisAlignedBB box = this.getBoundingBox();
		double topY = box.maxY + 0.001D;
		int minX = MathHelper.floor(box.minX);
		int maxX = MathHelper.ceil(box.maxX);
		int minY = MathHelper.floor(box.maxY);
		int maxY = MathHelper.ceil(topY);
		int minZ = MathHelper.floor(box.minZ);
		int maxZ = MathHelper.ceil(box.maxZ);
		boolean foundSource = false;
		BlockPos.PooledMutableBlockPos pos = BlockPos.PooledMutableBlockPos.retain();

		try {
			for (int x = minX; x < maxX; ++x) {
				for (int y = minY; y < maxY; ++y) {
					for (int z = minZ; z < maxZ; ++z) {
						pos.setPos(x, y, z);
						BlockState blockState = this.world.getBlockState(pos);

						if (blockState.getMaterial() == Block2.WATER && topY < FluidBlock.getLiquidCornerHeight(blockState, world, pos)) {
							if (((Integer) blockState.getValue(FluidBlock.LEVEL)).intValue() != 0) {
								return Location.UNDER_FLOWING_WATER;
							}

							foundSource = true;
						}
					}
				}
			}
		} finally {
			pos.release();
		}

		return foundSource ? Location.UNDER_WATER : null;
	}

	private void updateMotion() {
		double gravity = -0.04F;
		double verticalAccel = this.hasNoGravity() ? 0.0D : -0.04F;
		double waterPull = 0.0D;
		momentum = 0.05F;

		// Dropping from the air into water snaps the hull so its bottom sits 0.101 below the
		// surface found above. It clears vertical motion and treats the boat as IN_WATER, and it
		// skips friction and gravity for that tick.
		if (oldLocation == Location.IN_AIR && location != Location.IN_AIR && location != Location.ON_LAND) {
			this.waterLevel = getBoundingBox().minY + this.height;
			setPosition(posX, getWaterLevelAbove() - this.height + 0.101D, posZ);
			motionY = 0.0D;
			lastYd = 0.0D;
			location = Location.IN_WATER;
		} else {
			if (location == Location.IN_WATER) {
				// This is the fraction of hull height below the surface. For example, waterLevel
				// 63.9 with the bottom at 63.6 gives 0.3 / 0.5625, about 0.53.
				waterPull = (waterLevel - getBoundingBox().minY) / height;
				momentum = 0.9F;
			} else if (location == Location.UNDER_FLOWING_WATER) {
				verticalAccel = -7.0E-4D;
				momentum = 0.9F;
			} else if (location == Location.UNDER_WATER) {
				waterPull = 0.01F;
				momentum = 0.45F;
			} else if (location == Location.IN_AIR) {
				momentum = 0.9F;
			} else if (location == Location.ON_LAND) {
				momentum = landSlipperiness;
				if (getControllingPassenger() instanceof AbstractPlayerEntity) {
					landSlipperiness /= 2.0F;
				}
			}

			motionX *= momentum;
			motionZ *= momentum;
			yawVelocity *= momentum;
			motionY += verticalAccel;

			// Lift scales with depth and is then damped by 0.75. For example, with a pull of 0.53
			// and motionY -0.04 after gravity: -0.04 + 0.0328 = -0.0072, then * 0.75 gives about
			// -0.0054.
			if (waterPull > 0.0D) {
				double lift = 0.65D;
				motionY += waterPull * 0.06153846016296973D;
				double dragFactor = 0.75D;
				motionY *= 0.75D;
			}
		}
	}

	private void updateInputs() {
		if (this.isBeingRidden()) {
			float thrust = 0.0F;

			// Left and right each add 1 degree per tick of turn speed. When both are held they
			// cancel, and momentum keeps decaying the existing speed.
			if (this.leftInputDown) {
				yawVelocity += -1.0F;
			}

			if (this.rightInputDown) {
				yawVelocity += 1.0F;
			}

			// Turning with only one side held, and no forward or back input, still gives a slight
			// 0.005 forward push.
			if (this.rightInputDown != this.leftInputDown && !this.forwardInputDown && !this.backInputDown) {
				thrust += 0.005F;
			}

			this.yaw += yawVelocity;

			if (this.forwardInputDown) {
				thrust += 0.04F;
			}

			if (this.backInputDown) {
				thrust -= 0.005F;
			}

			// Thrust is applied along the yaw, with 0.017453292 converting degrees to radians. For
			// example, at yaw 0 with forward held, motionZ gains 0.04.
			motionX += MathHelper.sin(-this.yaw * 0.017453292F) * thrust;
			motionZ += MathHelper.cos(this.yaw * 0.017453292F) * thrust;
			// A side's flag is set when forward is held or when only the opposite turn key is
			// held, so a turn animates just one paddle.
			setPaddleState(this.rightInputDown && !this.leftInputDown || this.forwardInputDown,
					this.leftInputDown && !this.rightInputDown || this.forwardInputDown);
		}
	}

	/**
	 * Places the given passenger on the boat and turns it with the boat.
	 */
	@Override
	public void updatePassenger(Entity entity) {
		if (this.isPassenger(entity)) {
			float offset = 0.0F;
			// A removed boat uses 0.01 instead of the rider height.
			float yOffset = (float) ((this.removed ? (double) 0.01F : this.getRiderHeight()) + entity.getMountedYOffset());

			// With two riders, the first sits 0.2 and the second -0.6 along the boat's length;
			// animals are moved a further 0.2.
			if (this.getPassengers().size() > 1) {
				if (this.getPassengers().indexOf(entity) == 0) {
					offset = 0.2F;
				} else {
					offset = -0.6F;
				}

				if (entity instanceof BreedingAnimal) {
					offset = (float) ((double) offset + 0.2D);
				}
			}

			Vec3d offsetVec = (new Vec3d((double) offset, 0.0D, 0.0D)).rotateYaw(-this.yaw * 0.017453292F - ((float) Math.PI / 2F));
			entity.setPosition(posX + offsetVec.x, posY + yOffset, posZ + offsetVec.z);
			// Passengers turn with the boat by the same per-tick yaw change.
			entity.yaw += yawVelocity;
			entity.setHeadYaw(entity.getHeadYaw() + yawVelocity);
			applyYawToEntity(entity);

			if (entity instanceof BreedingAnimal && this.getPassengers().size() > 1) {
				// Uses 90 or 270 degrees depending on which seat the animal occupies, so the
				// turn stays the same from tick to tick.
				int i = this.getPassengers().indexOf(entity) % 2 == 0 ? 90 : 270;
				entity.setRenderYawOffset(((BreedingAnimal) entity).renderYawOffset + i);
				entity.setHeadYaw(entity.getHeadYaw() + i);
			}
		}
	}

	/**
	 * Applies this boat's yaw to the given entity. Used to update the orientation of its passenger.
	 */
	protected void applyYawToEntity(Entity entity) {
		// Keeps the passenger's yaw within 105 degrees of the boat's. prevYaw gets the same
		// correction so interpolation doesn't spin. For example, boat 0 and rider 150 clamp to
		// 105, a shift of -45.
		entity.setRenderYawOffset(this.yaw);
		float yawDiff = MathHelper.wrapDegrees(entity.yaw - this.yaw);
		float clamped = MathHelper.clamp(yawDiff, -105.0F, 105.0F);
		entity.prevYaw += clamped - yawDiff;
		entity.yaw += clamped - yawDiff;
		entity.setHeadYaw(entity.yaw);
	}

	@Override
	public void onPassengerUpdate(Entity entity) {
		applyYawToEntity(entity);
	}

	/**
	 * (abstract) Protected helper method to write subclass entity data to NBT.
	 */
	@Override
	protected void writeAdditional(CompoundTag tag) {
		// The wood type is saved by name, not by ordinal.
		tag.putString("Type", getWoodType().getName());
	}

	/**
	 * (abstract) Protected helper method to read subclass entity data from NBT.
	 */
	@Override
	protected void readAdditional(CompoundTag tag) {
		// Tag type 8 is an NBT string. Unknown names fall back to OAK through fromName.
		if (tag.hasKey("Type", 8)) {
			setWoodType(WoodType.fromName(tag.getString("Type")));
		}
	}

	/**
	 * First layer of player interaction
	 *
	 * @param hand
	 *            Which hand the player is using to interact
	 */
	@Override
	public boolean interactWith(AbstractPlayerEntity player, Hand2 hand) {
		if (player.isSneaking()) {
			return false;
		} else {
			// Sneaking players are declined. Otherwise the call reports success on both sides, but
			// riding starts only on the server and not after 60 submerged ticks.
			if (!world.isRemote && outOfWaterTicks < 60.0F) {
				player.startRiding(this);
			}

			return true;
		}
	}

	/**
	 * Called when the entity falls
	 */
	@Override
	protected void updateFallState(double distance, boolean onGround, BlockState state, BlockPos pos) {
		// Saved for getWaterLevelAbove's scan range before any early return.
		this.lastYd = this.motionY;

		if (!isInvulnerableFlag()) {
			if (onGround) {
				// A landing after more than 3 blocks breaks the boat only when it lands on ground,
				// dropping 3 planks and 2 sticks. Landing any other way just clears the fall
				// distance.
				if (fallDistance > 3.0F) {
					if (location != Location.ON_LAND) {
						fallDistance = 0.0F;
						return;
					}

					fall(fallDistance, 1.0F);

					if (!world.isRemote && !removed) {
						remove();

						if (world.getGameRules().getBoolean("doEntityDrops")) {
							for (int i = 0; i < 3; ++i) {
								entityDropItem(new ItemStack(Item.getItemFromBlock(Blocks.PLANKS), 1, getWoodType().getId()), 0.0F);
							}

							for (int i = 0; i < 2; ++i) {
								entityDropItemWithOffset(Items.STICK, 1, 0.0F);
							}
						}
					}
				}

				fallDistance = 0.0F;
			} else if (world.getBlockState((new BlockPos(this)).down()).getMaterial() != Block2.WATER && distance < 0.0D) {
				fallDistance = (float) ((double) fallDistance - distance);
			}
		}
	}

	public boolean isRowing(int index) {
		// Needs a controlling passenger as well, so an empty boat never rows even if its flags are
		// still set.
		return this.dataManager.get(paddleStates[index]).booleanValue() && this.getControllingPassenger() != null;
	}

	public void setDamageTaken(float damage) {
		this.dataManager.set(damageTaken, damage);
	}

	public float getDamageTaken() {
		return dataManager.get(damageTaken).floatValue();
	}

	public void setTimeSinceHit(int time) {
		this.dataManager.set(timeSinceHit, time);
	}

	public int getTimeSinceHit() {
		return dataManager.get(timeSinceHit).intValue();
	}

	public void setForwardDirection(int direction) {
		this.dataManager.set(forwardDirection, direction);
	}

	public int getForwardDirection() {
		return dataManager.get(forwardDirection).intValue();
	}

	public void setWoodType(WoodType type) {
		this.dataManager.set(woodType, type.ordinal());
	}

	public WoodType getWoodType() {
		return WoodType.fromId(this.dataManager.get(woodType).intValue());
	}

	/**
	 * Returns true while the boat has room for another passenger.
	 */
	@Override
	protected boolean canFitPassenger() {
		// The boat has exactly two seats; tick's pickup check uses the same limit.
		return this.getPassengers().size() < 2;
	}

	@Nullable
	@Override
	public Entity getControllingPassenger() {
		List list = this.getPassengers();
		// The first passenger is the driver.
		return list.isEmpty() ? null : (Entity) list.get(0);
	}

	public void setInputs(boolean left, boolean right, boolean forward, boolean back) {
		leftInputDown = left;
		rightInputDown = right;
		forwardInputDown = forward;
		backInputDown = back;
	}

	public static enum Location {
		IN_WATER, UNDER_WATER, UNDER_FLOWING_WATER, ON_LAND, IN_AIR;
	}

	public static enum WoodType {
		OAK(Planks.PlanksType.OAK.getMetadata(), "oak"),
		SPRUCE(Planks.PlanksType.SPRUCE.getMetadata(), "spruce"),
		BIRCH(Planks.PlanksType.BIRCH.getMetadata(), "birch"),
		JUNGLE(Planks.PlanksType.JUNGLE.getMetadata(), "jungle"),
		ACACIA(Planks.PlanksType.ACACIA.getMetadata(), "acacia"),
		DARK_OAK(Planks.PlanksType.DARK_OAK.getMetadata(), "dark_oak");

		private final String woodName;
		private final int woodId;

		/**
		 * woodId is the planks metadata, used as the planks drop's damage value in
		 * updateFallState.
		 */
		private WoodType(int woodId, String woodName) {
			this.woodName = woodName;
			this.woodId = woodId;
		}

		public String getName() {
			return this.woodName;
		}

		public int getId() {
			return this.woodId;
		}

		@Override
		public String toString() {
			return this.woodName;
		}

		public static WoodType fromId(int id) {
			// Out-of-range ids map to OAK.
			if (id < 0 || id >= values().length) {
				id = 0;
			}

			return values()[id];
		}

		public static WoodType fromName(String name) {
			for (int i = 0; i < values().length; ++i) {
				if (values()[i].getName().equals(name)) {
					return values()[i];
				}
			}

			// Names that match no type map to OAK.
			return values()[0];
		}
	}
}
