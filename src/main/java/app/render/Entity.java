/*
 * Base type for every world object: it holds position, motion, rotation, the bounding box, and the
 * fire, portal and riding state, with synced values such as flags, air and custom name kept in
 * dataManager. tick runs baseTick each game tick for housekeeping. move turns a requested
 * displacement into a collision-resolved one, clipping Y, then X, then Z against world boxes with
 * a step-up attempt; for LocalPlayer it posts events whose results replace the displacement.
 * Riding links are kept consistent only through startRidingEntity and dismountRidingEntity, and
 * writeEntityToNbt and readEntityFromNbt serialize state around the subclass hooks writeAdditional
 * and readAdditional.
 */
package app.render;

import baritone.api.BaritoneAPI;
import baritone.api.IBaritone;
import baritone.api.event.events.RotationMoveEvent;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

public abstract class Entity implements CommandSource, Named {

	/**
	 * Immutable empty list shared by every instance; both equipment getters return it unless a
	 * subclass overrides them.
	 */
	private static final List<ItemStack> noEquipment = Collections.emptyList();
	/**
	 * Zero-size placeholder box; the constructor replaces it through setPosition once width and
	 * height are set.
	 */
	private static final AxisAlignedBB zeroBox = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
	/**
	 * Static multiplier applied by isInRangeSq, so changing it affects the range checks of all
	 * entities at once.
	 */
	private static double distanceScale = 1.0D;
	/**
	 * Incremented once per construction to hand out ids; equals and hashCode compare only this id,
	 * so setEntityId changes identity for hash-based collections.
	 */
	private static int entityIdCounter;
	private int entityId;
	public boolean persistent;
	/**
	 * Ordered passenger list; addPassenger may insert a player at index 0, and getPassengers hands
	 * out copies so callers can't change it directly.
	 */
	private final List<Entity> passengers;
	/**
	 * Ticks left before canStartRiding allows mounting again; removePassenger sets it to 60 and
	 * baseTick counts it down by one per tick.
	 */
	protected int rideCooldown;
	private Entity vehicle;
	public boolean forcedSpawn;
	public boolean preventEntitySpawning;
	public World world;
	/**
	 * Snapshot of the position taken at the start of each baseTick; getPositionEyes interpolates
	 * between this and the current position.
	 */
	public double prevPosX;
	public double prevPosY;
	public double prevPosZ;
	public double posX;
	public double posY;
	public double posZ;
	public double motionX;
	public double motionY;
	public double motionZ;
	public float yaw;
	public float pitch;
	public float prevYaw;
	public float prevPitch;
	public AxisAlignedBB boundingBox;
	public boolean onGround;
	public boolean collidedHorizontally;
	public boolean collidedVertically;
	public boolean velocityChanged;
	/**
	 * Set by resetFallDistance; the next non-noClip move call scales the displacement down, zeroes
	 * motion and clears the flag again.
	 */
	private boolean noClipOnce;
	/**
	 * Read and written only through isNoClipSet and setNoClip; the noClip field that move checks
	 * is separate.
	 */
	private boolean pushable;
	public boolean removed;
	public float width;
	public float height;
	public float prevLimbSwing;
	public float limbSwing;
	public float distanceWalked;
	public float fallDistance;
	/**
	 * Integer threshold of distanceWalked; move plays a step or swim sound each time the walked
	 * distance passes it.
	 */
	private int nextStepDistance;
	private float nextFlapDistance;
	/**
	 * Set on teleport and on load so that no interpolation runs from the old spot.
	 */
	public double lastTickPosX;
	public double lastTickPosY;
	public double lastTickPosZ;
	public float stepHeight;
	public boolean noClip;
	public float entityCollisionReduction;
	protected final Random rand;
	public int ticksAlive;
	/**
	 * Positive values are burning ticks left; non-positive values count up toward zero while the
	 * box touches special blocks, and the entity ignites on reaching zero.
	 */
	private int fireTimer;
	protected boolean inWater;
	public int deathTime;
	/**
	 * True until the end of the first baseTick; it suppresses the entering splash and the
	 * corrective move in setSize.
	 */
	protected boolean firstUpdate;
	protected boolean fireImmune;
	protected final AttributeMap dataManager;
	/**
	 * Byte of bit flags; the call sites use bit 0 for burning, 1 for sneaking, 3 for sprinting, 5
	 * for invisible and 6 for glowing.
	 */
	protected static final DataParameter<Byte> flagsKey;
	private static final DataParameter<Integer> airKey;
	private static final DataParameter<String> customNameKey;
	private static final DataParameter<Boolean> customNameVisibleKey;
	private static final DataParameter<Boolean> silentKey;
	private static final DataParameter<Boolean> noGravityKey;
	public boolean addedToChunk;
	public int chunkCoordX;
	public int chunkCoordY;
	public int chunkCoordZ;
	public long unusedD;
	public long unusedE;
	public long unusedF;
	public boolean unusedG;
	public boolean isAirBorne;
	public boolean ignoreFrustumCheck;
	public boolean isBot;
	public int portalCooldown;
	protected boolean inPortal;
	/**
	 * Grows while standing in a portal and decays by 4 per tick outside one; baseTick compares it
	 * with getMaxPortalTime.
	 */
	protected int portalTimer;
	public int dimension;
	/**
	 * Last portal block handled by onPortalCollision, so a repeat touch of the same block skips
	 * recomputing the portal shape.
	 */
	protected BlockPos portalBlockPos;
	protected Vec3d lastPortalVec;
	protected EnumFacing lastPortalDirection;
	private boolean invulnerable;
	protected UUID uniqueId;
	protected String uniqueIdString;
	private final Scoreboard2 advancementTriggers;
	protected boolean glowing;
	/**
	 * String tags, capped at 1024 entries by addTag and when read from NBT.
	 */
	private final Set<String> tags;
	protected boolean positionChanged;
	/**
	 * Displacement already applied by piston moves in the current world tick, indexed by axis
	 * ordinal; move clears it whenever pistonMoveTick no longer matches the world time.
	 */
	private final double[] pistonMoveTotal;
	private long pistonMoveTick;
	public boolean needsSync;

	/**
	 * The order of steps matters: width and height are set before setPosition builds the first
	 * box, and the base data keys are registered before the subclass hook runs.
	 */
	public Entity(World world) {
		entityId = entityIdCounter++;
		passengers = Lists.newArrayList();
		boundingBox = zeroBox;
		width = 0.6F;
		height = 1.8F;
		nextStepDistance = 1;
		nextFlapDistance = 1.0F;
		rand = new Random();
		// Starts at a negative value so that a single tick of special-block contact in move brings
		// the counter to zero and ignites the entity.
		fireTimer = -getDefaultFireTicks();
		firstUpdate = true;
		uniqueId = MathHelper.getRandomUUID(rand);
		uniqueIdString = uniqueId.toString();
		advancementTriggers = new Scoreboard2();
		tags = Sets.newHashSet();
		pistonMoveTotal = new double[] { 0.0D, 0.0D, 0.0D };
		this.world = world;
		// Builds the first real bounding box around the origin from the default 0.6 by 1.8 size.
		setPosition(0.0D, 0.0D, 0.0D);

		// A null world is accepted; dimension then keeps its default of 0.
		if (world != null) {
			dimension = world.provider.getDimensionType().getId();
		}

		dataManager = new AttributeMap(this);
		dataManager.register(flagsKey, (byte) 0);
		dataManager.register(airKey, 300);
		dataManager.register(customNameVisibleKey, false);
		dataManager.register(customNameKey, "");
		dataManager.register(silentKey, false);
		dataManager.register(noGravityKey, false);
		// Called from the constructor, so subclass keys are registered after the base keys, before
		// subclass field initializers have run.
		initDataTracker();
	}

	public int getEntityId() {
		return entityId;
	}

	public void setEntityId(int id) {
		entityId = id;
	}

	public Set<String> getTags() {
		return tags;
	}

	/**
	 * Refuses new tags once 1024 are stored; below the limit it returns true even when the tag was
	 * already present and the set is unchanged.
	 */
	public boolean addTag(String tag) {
		if (tags.size() >= 1024) {
			return false;
		} else {
			tags.add(tag);
			return true;
		}
	}

	public boolean removeTag(String tag) {
		return tags.remove(tag);
	}

	public void kill() {
		remove();
	}

	protected abstract void initDataTracker();

	public AttributeMap getDataManager() {
		return dataManager;
	}

	@Override
	public boolean equals(Object other) {
		if (other instanceof Entity) {
			return ((Entity) other).entityId == entityId;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return entityId;
	}

	/**
	 * Raises the box one block at a time until nothing collides or Y leaves the range 0 to 256;
	 * starting at y=10 inside two stacked solid blocks it ends at y=12, and then motion and pitch
	 * are zeroed.
	 */
	protected void moveOutOfBlock() {
		if (world != null) {
			while (posY > 0.0D && posY < 256.0D) {
				setPosition(posX, posY, posZ);
				if (world.getCollisionBoxes(this, getBoundingBox()).isEmpty()) {
					break;
				}

				posY += 1.0D;
			}

			motionX = 0.0D;
			motionY = 0.0D;
			motionZ = 0.0D;
			pitch = 0.0F;
		}
	}

	public void remove() {
		removed = true;
	}

	public void setFlagNoop(boolean value) {
	}

	/**
	 * When shrinking, the box is re-centred on the current position; when growing, the minimum
	 * corner stays put and the box extends toward +X and +Z.
	 */
	protected void setSize(float width, float height) {
		if (width != this.width || height != this.height) {
			float f = this.width;
			this.width = width;
			this.height = height;

			if (this.width < f) {
				// Half of the new width; a width of 0.4 gives a box from posX-0.2 to posX+0.2.
				double d0 = width / 2.0D;
				setBoundingBox(new AxisAlignedBB(posX - d0, posY, posZ - d0, posX + d0, posY + this.height, posZ + d0));
				return;
			}

			AxisAlignedBB axisalignedbb = getBoundingBox();
			setBoundingBox(new AxisAlignedBB(axisalignedbb.minX, axisalignedbb.minY, axisalignedbb.minZ,
				axisalignedbb.minX + this.width, axisalignedbb.minY + this.height,
				axisalignedbb.minZ + this.width));

			// After growth on the server, past the first tick, the entity is moved back through
			// collision by the growth amount; growing from 0.6 to 1.0 requests move(SELF, -0.4, 0,
			// -0.4).
			if (this.width > f && !firstUpdate && !world.isRemote) {
				move(EntityType.SELF, f - this.width, 0.0D, f - this.width);
			}
		}
	}

	protected void setRotation(float yaw, float pitch) {
		// Java's remainder keeps the sign, so -370 becomes -10 and 725 becomes 5; values are not
		// wrapped into -180..180.
		this.yaw = yaw % 360.0F;
		this.pitch = pitch % 360.0F;
	}

	public void setPosition(double x, double y, double z) {
		posX = x;
		posY = y;
		posZ = z;
		float f = width / 2.0F;
		float f1 = height;
		// Box centred horizontally on x and z with its bottom at y; updatePositionFromBox inverts
		// this mapping.
		setBoundingBox(new AxisAlignedBB(x - f, y, z - f, x + f, y + f1, z + f));
	}

	/**
	 * Applies mouse-style deltas scaled by 0.15, then clamps pitch to ±90.
	 */
	public void turn(float yawDelta, float pitchDelta) {
		float f = pitch;
		float f1 = yaw;
		yaw = (float) (yaw + yawDelta * 0.15D);
		pitch = (float) (pitch - pitchDelta * 0.15D);
		pitch = MathHelper.clamp(pitch, -90.0F, 90.0F);
		// The previous angles are shifted by the change actually applied, so interpolation doesn't
		// jump; at pitch 80 with pitchDelta -100, pitch becomes 95 and then 90 after the clamp,
		// and prevPitch grows by 10.
		prevPitch += pitch - f;
		prevYaw += yaw - f1;

		if (vehicle != null) {
			vehicle.onPassengerUpdate(this);
		}
	}

	public void tick() {
		// The server copies the glowing field into flag bit 6 so clients can read it through
		// isGlowing.
		if (!world.isRemote) {
			setFlag(6, isGlowing());
		}

		baseTick();
	}

	/**
	 * Per-tick order: leave a removed vehicle, cool down riding, snapshot the previous state, run
	 * portal logic on the server, sprint particles, water state, fire, lava, void check, then sync
	 * the burning flag.
	 */
	public void baseTick() {
		world.profiler.startSection("entityBaseTick");

		if (isRiding() && getVehicle().removed) {
			dismountRidingEntity();
		}

		if (rideCooldown > 0) {
			--rideCooldown;
		}

		prevLimbSwing = limbSwing;
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		prevPitch = pitch;
		prevYaw = yaw;

		if (!world.isRemote && world instanceof ServerWorld) {
			world.profiler.startSection("portal");

			// inPortal is cleared each tick only when the server allows the nether, so
			// onPortalCollision must keep setting it for the timer to grow.
			if (inPortal) {
				if (world.getServer().isNetherAllowed()) {
					if (!isRiding()) {
						int i = getMaxPortalTime();

						// With the default maximum of 1, the first tick in the portal raises the
						// timer from 0 to 1 and the second tick triggers the transfer, pinning the
						// timer and starting the portal cooldown.
						if (portalTimer++ >= i) {
							portalTimer = i;
							portalCooldown = getPortalWaitTime();
							int j;

							// Dimension -1 leads to 0, and every other dimension leads to -1.
							if (world.provider.getDimensionType().getId() == -1) {
								j = 0;
							} else {
								j = -1;
							}

							changeDimension(j);
						}
					}

					inPortal = false;
				}
			} else {
				if (portalTimer > 0) {
					// Outside a portal the timer decays by 4 per tick and is floored at 0 by the
					// next check, so 6 becomes 2 and then 0.
					portalTimer -= 4;
				}

				if (portalTimer < 0) {
					portalTimer = 0;
				}
			}

			tickPortalCooldown();
			world.profiler.endSection();
		}

		spawnSprintParticles();
		updateInWaterState();

		if (world.isRemote) {
			// On clients the local counter is zeroed every tick, and isBurning reads flag bit 0
			// there instead.
			extinguish();
		} else if (fireTimer > 0) {
			if (fireImmune) {
				// Fire-immune entities burn off 4 ticks per tick without damage and are
				// extinguished once the counter goes negative.
				fireTimer -= 4;

				if (fireTimer < 0) {
					extinguish();
				}
			} else {
				// Deals one point of fire damage on each tick where the remaining count is a
				// multiple of 20, so 60 remaining ticks hurt at 60, 40 and 20.
				if (fireTimer % 20 == 0) {
					attackFrom(DamageSource.ON_FIRE, 1.0F);
				}

				--fireTimer;
			}
		}

		// Lava overlap ignites the entity through setOnFireFromLava and halves the accumulated
		// fall distance each tick.
		if (isInHazard()) {
			setOnFireFromLava();
			fallDistance *= 0.5F;
		}

		// Falling below y = -64 removes the entity through onOutOfWorld.
		if (posY < -64.0D) {
			onOutOfWorld();
		}

		if (!world.isRemote) {
			// Publishes the server's burning state in flag bit 0 for clients.
			setFlag(0, fireTimer > 0);
		}

		firstUpdate = false;
		world.profiler.endSection();
	}

	protected void tickPortalCooldown() {
		if (portalCooldown > 0) {
			--portalCooldown;
		}
	}

	public int getMaxPortalTime() {
		return 1;
	}

	/**
	 * Deals 4 lava damage and sets at least 15 seconds of fire, unless the entity is fire immune.
	 */
	protected void setOnFireFromLava() {
		if (!fireImmune) {
			attackFrom(DamageSource.LAVA, 4.0F);
			setOnFireForSeconds(15);
		}
	}

	/**
	 * Converts seconds to ticks at 20 per tick-second; for living entities the enchantment helper
	 * may shorten it. The timer is only ever raised: 8 seconds gives 160, and a current 200 is
	 * kept.
	 */
	public void setOnFireForSeconds(int seconds) {
		int i = seconds * 20;

		if (this instanceof LivingEntity) {
			i = ProtectionEnchantment.reduceDamage((LivingEntity) this, i);
		}

		if (fireTimer < i) {
			fireTimer = i;
		}
	}

	public void extinguish() {
		fireTimer = 0;
	}

	protected void onOutOfWorld() {
		remove();
	}

	/**
	 * True when the box, shifted by the offsets, hits no collision boxes and contains no full
	 * blocks.
	 */
	public boolean isFreeAt(double xOffset, double yOffset, double zOffset) {
		return isFree(getBoundingBox().offset(xOffset, yOffset, zOffset));
	}

	private boolean isFree(AxisAlignedBB bb) {
		return world.getCollisionBoxes(this, bb).isEmpty() && !world.containsFullBlocks(bb);
	}

	/**
	 * The passes run in order: piston clamp, one-shot damping, sneak-edge trimming, LocalPlayer
	 * prediction and event, per-axis clipping, step-up, then bookkeeping (position, collision
	 * flags, fall, sounds, block contact, fire).
	 */
	public void move(EntityType type, double x, double y, double z) {

		// Start position used at the end to report the horizontal distance actually covered in
		// DelayEvent.
		double startX = posX;
		double startZ = posZ;
		// Pre-move box, passed to SettingEvent as context.
		AxisAlignedBB axisalignedbb = getBoundingBox().expand(0, 0, 0);

		// With noClip set, the box is shifted by the full displacement with no collision or
		// follow-up bookkeeping.
		if (noClip) {
			setBoundingBox(getBoundingBox().offset(x, y, z));
			updatePositionFromBox();
		} else {
			// Piston pushes accumulate per axis within one world tick and the total is clamped to
			// ±0.51; two pushes of 0.4 on X in one tick apply 0.4 and then 0.11. Only the first
			// non-zero axis of x, y, z is clamped, and the others pass through unchanged.
			if (type == EntityType.PISTON) {
				long i = world.getTotalWorldTime();

				if (i != pistonMoveTick) {
					Arrays.fill(pistonMoveTotal, 0.0D);
					pistonMoveTick = i;
				}

				if (x != 0.0D) {
					int j = EnumFacing.Axis.X.ordinal();
					double d10 = MathHelper.clamp(x + pistonMoveTotal[j], -0.51D, 0.51D);
					x = d10 - pistonMoveTotal[j];
					pistonMoveTotal[j] = d10;

					// A remainder this small means the per-tick budget is used up, and the call
					// returns without moving anything.
					if (Math.abs(x) <= 9.999999747378752E-6D) {
						return;
					}
				} else if (y != 0.0D) {
					int k4 = EnumFacing.Axis.Y.ordinal();
					double d14 = MathHelper.clamp(y + pistonMoveTotal[k4], -0.51D, 0.51D);
					y = d14 - pistonMoveTotal[k4];
					pistonMoveTotal[k4] = d14;

					if (Math.abs(y) <= 9.999999747378752E-6D) {
						return;
					}
				} else {
					if (z == 0.0D) return;

					int l4 = EnumFacing.Axis.Z.ordinal();
					double d18 = MathHelper.clamp(z + pistonMoveTotal[l4], -0.51D, 0.51D);
					z = d18 - pistonMoveTotal[l4];
					pistonMoveTotal[l4] = d18;
					if (Math.abs(z) <= 9.999999747378752E-6D) return;
				}
			}

			world.profiler.startSection("move");
			// Pre-move position, used later to measure walked distance for limb swing and step
			// sounds.
			double d19 = posX;
			double d20 = posY;
			double d21 = posZ;


			// One-shot damping set by resetFallDistance: X and Z are scaled by 0.25, Y much more
			// strongly, and all motion is zeroed.
			if (noClipOnce) {
				noClipOnce = false;
				x *= 0.25D;
				y *= 0.05000000074505806D;
				z *= 0.25D;
				motionX = 0.0D;
				motionY = 0.0D;
				motionZ = 0.0D;
			}

			// Requested displacement after the adjustments above; comparing it with the clipped
			// values later gives the collision flags and the step-up trigger.
			double d22 = x;
			double d23 = y;
			double d24 = z;

			// While sneaking on the ground, each horizontal component shrinks in 0.05 steps while
			// the box moved by it and lowered by stepHeight finds no support, so the entity stops
			// at a ledge. An X of 0.12 becomes 0.07, then 0.02, then 0.
			if ((type == EntityType.SELF || type == EntityType.PLAYER) && onGround && isSneaking()) {
				while (x != 0.0D && world.getCollisionBoxes(this, getBoundingBox().offset(x, -stepHeight, 0.0D)).isEmpty()) {
					if (x < 0.05D && x >= -0.05D) {
						x = 0.0D;
					} else if (x > 0.0D) {
						x -= 0.05D;
					} else {
						x += 0.05D;
					}

					d22 = x;
				}

				while (z != 0.0D && world.getCollisionBoxes(this, getBoundingBox().offset(0.0D, -stepHeight, z)).isEmpty()) {
					if (z < 0.05D && z >= -0.05D) {
						z = 0.0D;
					} else if (z > 0.0D) {
						z -= 0.05D;
					} else {
						z += 0.05D;
					}

					d24 = z;
				}

				// The diagonal pass trims X and Z together for corners where each axis alone still
				// has support.
				while (x != 0.0D && z != 0.0D && world.getCollisionBoxes(this, getBoundingBox().offset(x, -stepHeight, z)).isEmpty()) {
					if (x < 0.05D && x >= -0.05D) {
						x = 0.0D;
					} else if (x > 0.0D) {
						x -= 0.05D;
					} else {
						x += 0.05D;
					}

					d22 = x;

					if (z < 0.05D && z >= -0.05D) {
						z = 0.0D;
					} else if (z > 0.0D) {
						z -= 0.05D;
					} else {
						z += 0.05D;
					}

					d24 = z;
				}
			}

			// Collision boxes in the full swept region; used only by the LocalPlayer prediction
			// below.
			List<AxisAlignedBB> list = world.getCollisionBoxes(this, getBoundingBox().expand(x, y, z));
			Vec3d d28 = new Vec3d(0, 0, 0);

			boolean cancelled2 = false;
			boolean cancelled = false;
			AxisAlignedBB bb = getBoundingBox();

			// For the local player, a copy of the clipping and step-up is simulated without moving
			// the real box. The predicted position and flags go into SettingEvent, and the event's
			// tertiary vector then replaces both the working and the requested displacement.
			if (this instanceof LocalPlayer) {
				LocalPlayer player = ((LocalPlayer) this);
				double ox = x;
				double oz = z;
				double oy = y;
				double posX_ = posX;
				double posY_ = posY;
				double posZ_ = posZ;
				if (y != 0.0D) {
					int k = 0;

					for (int l = list.size(); k < l; ++k) {
						// Each box clips the remaining Y distance against the current unmoved box;
						// the result is the largest travel no box blocks.
						y = (list.get(k)).calculateYOffset(getBoundingBox(), y);
					}

					posY_ += y;
				}

				if (x != 0.0D) {
					int j6 = 0;

					for (int l6 = list.size(); j6 < l6; ++j6) {
						x = (list.get(j6)).calculateXOffset(getBoundingBox(), x);
					}

					if (x != 0.0D) {
						posX_ += x;
					}
				}

				if (z != 0.0D) {
					int k6 = 0;

					for (int i7 = list.size(); k6 < i7; ++k6) {
						z = (list.get(k6)).calculateZOffset(getBoundingBox(), z);
					}

					if (z != 0.0D) {
						posZ_ += z;
					}

				}

				// Step-up is tried when on the ground or when a downward move was stopped, and a
				// horizontal component was clipped.
				boolean flag = onGround || oy != y && oy < 0.0D;
				// Two candidate paths are simulated: rising against the horizontally swept box,
				// then X, then Z; or rising straight up, then X, then Z. The one with greater
				// squared horizontal travel wins, and the plain result is kept unless the step
				// path goes strictly further.
				if (stepHeight > 0.0F && flag && (d22 != x || d24 != z)) {
					double xx = x;
					double yy = y;
					double zz = z;
					x = d22;
					y = stepHeight;
					z = d24;
					List<AxisAlignedBB> list1 = world.getCollisionBoxes(this, getBoundingBox().expand(d22, y, d24));
					AxisAlignedBB axisalignedbb2 = getBoundingBox();
					AxisAlignedBB axisalignedbb3 = axisalignedbb2.expand(d22, 0.0D, d24);
					double d11 = y;
					int j4 = 0;

					for (int k4 = list1.size(); j4 < k4; ++j4) {
						d11 = (list1.get(j4)).calculateYOffset(axisalignedbb3, d11);
					}

					axisalignedbb2 = axisalignedbb2.offset(0.0D, d11, 0.0D);
					double d15 = d22;
					int l4 = 0;

					for (int i5 = list1.size(); l4 < i5; ++l4) {
						d15 = (list1.get(l4)).calculateXOffset(axisalignedbb2, d15);
					}

					axisalignedbb2 = axisalignedbb2.offset(d15, 0.0D, 0.0D);
					double d19_ = d24;
					int j5 = 0;

					for (int k5 = list1.size(); j5 < k5; ++j5) {
						d19_ = (list1.get(j5)).calculateZOffset(axisalignedbb2, d19_);
					}

					AxisAlignedBB axisalignedbb4 = getBoundingBox();
					double d20_ = y;
					int k6 = 0;

					for (int i7 = list1.size(); k6 < i7; ++k6) {
						d20_ = (list1.get(k6)).calculateYOffset(axisalignedbb4, d20_);
					}

					axisalignedbb4 = axisalignedbb4.offset(0.0D, d20_, 0.0D);
					double d21_ = d22;
					int l7 = 0;

					for (int i8 = list1.size(); l7 < i8; ++l7) {
						d21_ = (list1.get(l7)).calculateXOffset(axisalignedbb4, d21_);
					}

					axisalignedbb4 = axisalignedbb4.offset(d21_, 0.0D, 0.0D);
					double d23_ = d24;
					int j8 = 0;

					for (int k8 = list1.size(); j8 < k8; ++j8) {
						d23_ = (list1.get(j8)).calculateZOffset(axisalignedbb4, d23_);
					}

					axisalignedbb4 = axisalignedbb4.offset(0.0D, 0.0D, d23_);
					double d25 = d15 * d15 + d19_ * d19_;
					double d26 = d21_ * d21_ + d23_ * d23_;
					if (d25 > d26) {
						x = d15;
						z = d19_;
						y = -d11;
					} else {
						x = d21_;
						z = d23_;
						y = -d20_;
					}

					int j3 = 0;

					for (int k3 = list1.size(); j3 < k3; ++j3) {
						y = (list1.get(j3)).calculateYOffset(getBoundingBox(), y);
					}

					if (xx * xx + zz * zz >= x * x + z * z) {
						x = xx;
						y = yy;
						z = zz;
					}
				}
				// Prediction flags: horizontal clip, vertical clip, and landing, meaning a clipped
				// downward move.
				boolean flag1 = ox != x || oz != z;
				boolean flag2 = oy != y;
				boolean flag3 = flag2 && oy < 0.0D;

				SettingEvent settingEvent = new SettingEvent(
					new Vec3d(posX, posY, posZ),
					new Vec3d(posX_, posY_, posZ_),
					new Vec3d(ox, oy, oz),
					d28,
					flag3,
					flag1,
					flag2,
					axisalignedbb
				);

				// With movement lock set, the event isn't posted, but its handled flags and
				// tertiary vector are still read below.
				if (!player.isMovementLockX()) {
					EventDispatcher.post(settingEvent);
				}

				// cancelled skips Y clipping, and cancelled2 skips X and Z clipping; either one
				// also disables the real step-up.
				cancelled = settingEvent.isHandled();
				cancelled2 = settingEvent.isCancelled2();
				y = settingEvent.getTertiary().y;
				x = settingEvent.getTertiary().x;
				z = settingEvent.getTertiary().z;
				d22 = settingEvent.getTertiary().x;
				d23 = settingEvent.getTertiary().y;
				d24 = settingEvent.getTertiary().z;
			}


			// Boxes are re-queried because the event may have changed the displacement.
			List<AxisAlignedBB> list1 = world.getCollisionBoxes(this, getBoundingBox().expand(x, y, z));


			if (this instanceof LocalPlayer) {
				List<AxisAlignedBB> collidingBoxes = world.getCollisionBoxes(this, getBoundingBox().expand(x, y, z).offset(d28.x, d28.y, d28.z));
				// Runs only when the offset vector has non-zero length; X and Z are then clipped
				// against boxes swept from the offset box, and the requested values follow the
				// clipped ones.
				if (!collidingBoxes.isEmpty() && d28.lengthSquared() > 0) {
					for (AxisAlignedBB bb2 : collidingBoxes) {
						AxisAlignedBB bb3 = getBoundingBox().offset(d28.x, d28.y, d28.z);
						if (x != 0.0D) {
							for (int i2 = 0, j2 = collidingBoxes.size(); i2 < j2; ++i2) {
								x = (collidingBoxes.get(i2)).calculateXOffset(bb3, x);
							}
							if (x != 0.0D) {
								bb3 = bb3.offset(x, 0.0D, 0.0D);
							}
							d22 = x;
						}
						if (z != 0.0D) {
							for (int i2 = 0, j2 = collidingBoxes.size(); i2 < j2; ++i2) {
								z = (collidingBoxes.get(i2)).calculateZOffset(bb3, z);
							}
							if (z != 0.0D) {
								bb3.offset(0.0D, 0.0D, z);
							}
							d24 = z;
						}
					}
				}
			}

			// Real resolution moves the box along Y first, then X, then Z, each against the box
			// already moved by the earlier axes. Falling 0.5 onto a floor 0.2 below clips Y to
			// -0.2.
			if (y != 0.0D) {
				int j1 = 0;
				if (!cancelled) {
					for (int k1 = list1.size(); j1 < k1; ++j1) {
						y = (list1.get(j1)).calculateYOffset(getBoundingBox(), y);
					}
				}

				setBoundingBox(getBoundingBox().offset(0.0D, y, 0.0D));
			}

			if (x != 0.0D) {
				int j5 = 0;
				if (!cancelled2) {
					for (int k5 = list1.size(); j5 < k5; ++j5) {
						x = (list1.get(j5)).calculateXOffset(getBoundingBox(), x);
					}
				}

				if (x != 0.0D) {
					setBoundingBox(getBoundingBox().offset(x, 0.0D, 0.0D));
				}
			}

			if (z != 0.0D) {
				int k5 = 0;
				if (!cancelled2) {
					for (int l5 = list1.size(); k5 < l5; ++k5) {
						z = (list1.get(k5)).calculateZOffset(getBoundingBox(), z);
					}
				}

				if (z != 0.0D) {
					setBoundingBox(getBoundingBox().offset(0.0D, 0.0D, z));
				}
			}

			// Same step-up trigger as in the prediction, now on the real values.
			boolean flag = onGround || d23 != y && d23 < 0.0D;

			if (flag && (d22 != x || d24 != z) && !cancelled2 && !cancelled) {
				double d12 = x;
				double d13 = y;
				double d14_ = z;
				AxisAlignedBB axisalignedbb5 = getBoundingBox();
				// Restores the pre-move box and retries the move raised by stepHeight, keeping the
				// clipped result in axisalignedbb5 to fall back to.
				setBoundingBox(bb);
				y = stepHeight;
				List<AxisAlignedBB> list2 = world.getCollisionBoxes(this, getBoundingBox().expand(d22, y, d24));
				AxisAlignedBB axisalignedbb6 = getBoundingBox();
				AxisAlignedBB axisalignedbb7 = axisalignedbb6.expand(d22, 0.0D, d24);
				double d16 = y;
				int l1 = 0;

				for (int i2 = list2.size(); l1 < i2; ++l1) {
					d16 = (list2.get(l1)).calculateYOffset(axisalignedbb7, d16);
				}

				axisalignedbb6 = axisalignedbb6.offset(0.0D, d16, 0.0D);
				double d17 = d22;
				int j2 = 0;

				for (int k2 = list2.size(); j2 < k2; ++j2) {
					d17 = (list2.get(j2)).calculateXOffset(axisalignedbb6, d17);
				}

				axisalignedbb6 = axisalignedbb6.offset(d17, 0.0D, 0.0D);
				double d18_ = d24;
				int l2 = 0;

				for (int i3 = list2.size(); l2 < i3; ++l2) {
					d18_ = (list2.get(l2)).calculateZOffset(axisalignedbb6, d18_);
				}

				axisalignedbb6 = axisalignedbb6.offset(0.0D, 0.0D, d18_);
				AxisAlignedBB axisalignedbb8 = getBoundingBox();
				double d19_ = y;
				int i4 = 0;

				for (int j4 = list2.size(); i4 < j4; ++i4) {
					d19_ = (list2.get(i4)).calculateYOffset(axisalignedbb8, d19_);
				}

				axisalignedbb8 = axisalignedbb8.offset(0.0D, d19_, 0.0D);
				double d20_ = d22;
				int k4 = 0;

				for (int l4 = list2.size(); k4 < l4; ++k4) {
					d20_ = (list2.get(k4)).calculateXOffset(axisalignedbb8, d20_);
				}

				axisalignedbb8 = axisalignedbb8.offset(d20_, 0.0D, 0.0D);
				double d21_ = d24;
				int i5 = 0;

				for (int j5 = list2.size(); i5 < j5; ++i5) {
					d21_ = (list2.get(i5)).calculateZOffset(axisalignedbb8, d21_);
				}

				axisalignedbb8 = axisalignedbb8.offset(0.0D, 0.0D, d21_);
				// Squared horizontal travel of the two step paths; the longer one is kept, and its
				// rise is reversed as a downward Y to settle onto the step.
				double d27 = d17 * d17 + d18_ * d18_;
				double d28_ = d20_ * d20_ + d21_ * d21_;

				if (d27 > d28_) {
					x = d17;
					z = d18_;
					y = -d16;
					setBoundingBox(axisalignedbb6);
				} else {
					x = d20_;
					z = d21_;
					y = -d19_;
					setBoundingBox(axisalignedbb8);
				}

				int l5 = 0;

				for (int i6 = list2.size(); l5 < i6; ++l5) {
					y = (list2.get(l5)).calculateYOffset(getBoundingBox(), y);
				}

				setBoundingBox(getBoundingBox().offset(0.0D, y, 0.0D));

				// If stepping gains no horizontal distance over plain clipping, the clipped
				// displacement and box are restored.
				if (d12 * d12 + d14_ * d14_ >= x * x + z * z) {
					x = d12;
					y = d13;
					z = d14_;
					setBoundingBox(axisalignedbb5);
				}

				// Posted only for the current client player, after every step-up attempt whatever
				// its outcome.
				SetSpeedEvent speedEvent = new SetSpeedEvent(stepHeight);
				if (this == Minecraft2.getInstance().player)
					EventDispatcher.post(speedEvent);

			}

			world.profiler.endSection();
			world.profiler.startSection("rest");
			// Position is rebuilt from the final box; a horizontal flag means X or Z was clipped,
			// and onGround means a downward move was clipped.
			updatePositionFromBox();
			collidedHorizontally = d22 != x || d24 != z;
			collidedVertically = d23 != y;
			onGround = collidedVertically && d23 < 0.0D;
			if (this instanceof LocalPlayer) {
				double d06 = this.posX - startX;
				double d18 = this.posZ - startZ;
				EventDispatcher.post(new DelayEvent(Math.sqrt(d06 * d06 + d18 * d18)));
			}
			// The block just under the feet; if it is air, the block one lower is used when it is
			// a fence, wall or fence gate, since these collide above their own block.
			int i1 = MathHelper.floor(posX);
			int j1 = MathHelper.floor(posY - 0.20000000298023224D);
			int k1 = MathHelper.floor(posZ);
			BlockPos blockpos = new BlockPos(i1, j1, k1);
			BlockState iblockstate1 = world.getBlockState(blockpos);
			if (iblockstate1.getMaterial() == Block2.AIR) {
				BlockPos blockpos1 = blockpos.down();
				BlockState iblockstate = world.getBlockState(blockpos1);
				Block block1 = iblockstate.getBlock();
				if (block1 instanceof FenceBlock || block1 instanceof WallBlock || block1 instanceof BlockFenceGate) {
					iblockstate1 = iblockstate;
					blockpos = blockpos1;
				}
			}

			// Passes the final Y and ground state so fall distance is accumulated or applied.
			updateFallState(y, onGround, iblockstate1, blockpos);

			// Motion on a clipped axis is zeroed so the entity doesn't keep pushing into the
			// obstacle next tick.
			if (d22 != x) {
				motionX = 0.0D;
			}

			if (d24 != z) {
				motionZ = 0.0D;
			}

			Block block = iblockstate1.getBlock();

			// Any vertical clip, landing or hitting a ceiling, notifies the block below through
			// onLanded.
			if (d23 != y) {
				block.onLanded(world, this);
			}

			// Walking effects are skipped while riding, and for players sneaking on the ground;
			// vertical travel counts toward distance only on ladders.
			if (canTriggerWalking() && (!onGround || !isSneaking() || !(this instanceof AbstractPlayerEntity)) && !isRiding()) {
				double d10_ = posX - d19;
				double d11_ = posY - d20;
				double d12_ = posZ - d21;

				if (block != Blocks.LADDER) {
					d11_ = 0.0D;
				}

				if (block != null && onGround) {
					block.onEntityWalk(world, blockpos, this);
				}

				// limbSwing adds 0.6 times the horizontal travel, and distanceWalked adds 0.6
				// times the 3D travel after the ladder rule.
				limbSwing = (float) (limbSwing + MathHelper.sqrt(d10_ * d10_ + d12_ * d12_) * 0.6D);
				distanceWalked = (float) (distanceWalked + MathHelper.sqrt(d10_ * d10_ + d11_ * d11_ + d12_ * d12_) * 0.6D);

				// Each time distanceWalked passes the threshold on solid ground, a step or swim
				// sound plays and the threshold moves to the next integer: 2.3 after a threshold
				// of 2 sets it to 3.
				if (distanceWalked > nextStepDistance && iblockstate1.getMaterial() != Block2.AIR) {
					nextStepDistance = (int) distanceWalked + 1;

					if (isInWater()) {
						Entity entity = isBeingRidden() && getControllingPassenger() != null ? getControllingPassenger() : this;
						// Swim volume comes from the controlling passenger's motion, or this
						// entity's, with horizontal parts weighted down and the result capped at
						// 1.
						float f = entity == this ? 0.35F : 0.4F;
						float f1 = MathHelper.sqrt(entity.motionX * entity.motionX * 0.20000000298023224D + entity.motionY * entity.motionY + entity.motionZ * entity.motionZ * 0.20000000298023224D) * f;

						if (f1 > 1.0F) {
							f1 = 1.0F;
						}

						playSound(getSwimSound(), f1, 1.0F + (rand.nextFloat() - rand.nextFloat()) * 0.4F);
					} else {
						playStepSound(blockpos, block);
					}
				} else if (distanceWalked > nextFlapDistance && canFlap() && iblockstate1.getMaterial() == Block2.AIR) {
					nextFlapDistance = getNextFlap(distanceWalked);
				}
			}

			// Block contact errors are rethrown as a ReportedException carrying entity details.
			try {

				checkBlockCollisions();
			} catch (Throwable throwable) {
				CrashReport crashreport = CrashReport.makeCrashReport(throwable, "Checking entity block collision");
				CrashReportCategory crashreportcategory = crashreport.makeCategory("Entity being checked for collision");
				addCrashSection(crashreportcategory);
				throw new ReportedException(crashreport);
			}

			boolean flag4 = isInsideWall();

			// Special blocks in the slightly shrunk box deal 1 damage each tick; if isInsideWall
			// is false, the non-positive fire counter also counts up, and ignition for 8 seconds
			// follows when it reaches 0.
			if (world.containsSpecialBlocks(getBoundingBox().contract(0.001D))) {
				dealFireDamage(1);

				if (!flag4) {
					++fireTimer;

					if (fireTimer == 0) {
						setOnFireForSeconds(8);
					}
				}
			} else if (fireTimer <= 0) {
				fireTimer = -getDefaultFireTicks();
			}

			// Being inside a wall while burning plays the extinguish sound and resets the fire
			// counter.
			if (flag4 && isBurning()) {
				playSound(SoundEvents.EXTINGUISH_FIRE, 0.7F, 1.6F + (rand.nextFloat() - rand.nextFloat()) * 0.4F);
				fireTimer = -getDefaultFireTicks();
			}

			world.profiler.endSection();
		}
	}

	/**
	 * Centres X and Z and takes the bottom as Y, the inverse of setPosition.
	 */
	public void updatePositionFromBox() {
		AxisAlignedBB axisalignedbb = getBoundingBox();
		posX = (axisalignedbb.minX + axisalignedbb.maxX) / 2.0D;
		posY = axisalignedbb.minY;
		posZ = (axisalignedbb.minZ + axisalignedbb.maxZ) / 2.0D;
	}

	protected SoundEvent getSwimSound() {
		return SoundEvents.SWIM;
	}

	protected SoundEvent getSplashSound() {
		return SoundEvents.SPLASH;
	}

	/**
	 * Every block overlapping the box, inset by 0.001 so faces that only touch don't count, gets
	 * onEntityCollision followed by onInsideBlock. The scan runs only when the whole range is
	 * loaded, and the pooled positions are released afterward.
	 */
	protected void checkBlockCollisions() {
		AxisAlignedBB axisalignedbb = getBoundingBox();
		BlockPos.PooledMutableBlockPos minPos = BlockPos.PooledMutableBlockPos.retain(axisalignedbb.minX + 0.001D, axisalignedbb.minY + 0.001D, axisalignedbb.minZ + 0.001D);
		BlockPos.PooledMutableBlockPos maxPos = BlockPos.PooledMutableBlockPos.retain(axisalignedbb.maxX - 0.001D, axisalignedbb.maxY - 0.001D, axisalignedbb.maxZ - 0.001D);
		BlockPos.PooledMutableBlockPos pos = BlockPos.PooledMutableBlockPos.retain();

		if (world.isAreaLoaded(minPos, maxPos)) {
			for (int i = minPos.getX(); i <= maxPos.getX(); ++i) {
				for (int j = minPos.getY(); j <= maxPos.getY(); ++j) {
					for (int k = minPos.getZ(); k <= maxPos.getZ(); ++k) {
						pos.setPos(i, j, k);
						BlockState iblockstate = world.getBlockState(pos);

						try {
							iblockstate.getBlock().onEntityCollision(world, pos, iblockstate, this);
							onInsideBlock(iblockstate);
						} catch (Throwable throwable) {
							CrashReport crashreport = CrashReport.makeCrashReport(throwable, "Colliding entity with block");
							CrashReportCategory crashreportcategory = crashreport.makeCategory("Block being collided with");
							CrashReportCategory.addBlockInfo(crashreportcategory, pos, iblockstate);
							throw new ReportedException(crashreport);
						}
					}
				}
			}
		}

		minPos.release();
		maxPos.release();
		pos.release();
	}

	protected void onInsideBlock(BlockState iBlockstate) {
	}

	/**
	 * A snow layer directly above overrides the block's sound; liquid blocks play nothing. Volume
	 * is scaled to 15 percent.
	 */
	protected void playStepSound(BlockPos pos, Block blockIn) {
		SoundType soundtype = blockIn.getSoundType();

		if (world.getBlockState(pos.up()).getBlock() == Blocks.SNOW_LAYER) {
			soundtype = Blocks.SNOW_LAYER.getSoundType();
			playSound(soundtype.getStepSound(), soundtype.getVolume() * 0.15F, soundtype.getPitch());
		} else if (!blockIn.getDefaultState().getMaterial().isLiquid()) {
			playSound(soundtype.getStepSound(), soundtype.getVolume() * 0.15F, soundtype.getPitch());
		}
	}

	protected float getNextFlap(float f) {return 0;}

	protected boolean canFlap() {return false;}

	/**
	 * Sends the sound with a null first argument at the entity's position; the silent flag mutes
	 * it.
	 */
	public void playSound(SoundEvent soundIn, float volume, float pitch) {
		if (!isSilent()) {
			world.playSound(null, posX, posY, posZ, soundIn, getSoundCategory(), volume, pitch);
		}
	}

	public boolean isSilent() {
		return dataManager.get(silentKey);
	}

	public void setSilent(boolean isSilent) {
		dataManager.set(silentKey, isSilent);
	}

	public boolean hasNoGravity() {
		return dataManager.get(noGravityKey);
	}

	public void setNoGravity(boolean noGravity) {
		dataManager.set(noGravityKey, noGravity);
	}

	protected boolean canTriggerWalking() {
		return true;
	}

	/**
	 * On landing, the accumulated distance is handed to the block and reset; while airborne and
	 * descending, each downward step adds, so three ticks of -0.5 accumulate 1.5.
	 */
	protected void updateFallState(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
		if (onGroundIn) {
			if (fallDistance > 0.0F) {
				state.getBlock().onFallenUpon(world, pos, this, fallDistance);
			}

			fallDistance = 0.0F;
		} else if (y < 0.0D) {
			fallDistance = (float) (fallDistance - y);
		}
	}

	@Nullable
	public AxisAlignedBB getCollisionBoundingBox() {return null;}

	protected void dealFireDamage(int amount) {
		if (!fireImmune) {
			attackFrom(DamageSource.IN_WALL, amount);
		}
	}

	public final boolean isFireImmune() {
		return fireImmune;
	}

	/**
	 * Recursively passes movement input to each passenger, and from there to their passengers.
	 */
	public void travelPassengers(float strafe, float forward) {
		if (isBeingRidden()) {
			for (Entity entity : getPassengers()) {
				entity.travelPassengers(strafe, forward);
			}
		}
	}

	/**
	 * Returns true while inWater is set; otherwise the result comes from world.isRainingAt at the
	 * entity's block position and a second computed position.
	 */
	public boolean isInsideWall() {
		if (inWater) {
			return true;
		} else {


			BlockPos.PooledMutableBlockPos pos = BlockPos.PooledMutableBlockPos.retain(posX, posY, posZ);

			if (!world.isRainingAt(pos) && !world.isRainingAt(pos.add(posX, posY + height, posZ))) {
				pos.release();
				return false;
			} else {
				pos.release();
				return true;
			}
		}
	}

	public boolean isInLiquid() {
		return isInWater();
	}

	public boolean isInWater() {
		return inWater;
	}

	public boolean isOverLava() {
		return world.handleMaterialAcceleration(getBoundingBox().grow(0.0D, -20.0D, 0.0D).contract(0.001D), Block2.WATER, this);
	}

	/**
	 * Riding a boat forces false. Otherwise the box, shrunk vertically by 0.4 at both ends, is
	 * tested for water; entering water after the first tick splashes, and every tick in water
	 * clears fall distance and fire.
	 */
	public boolean updateInWaterState() {
		if (getVehicle() instanceof Boat) {
			inWater = false;
		} else if (world.handleMaterialAcceleration(getBoundingBox().grow(0.0D, -0.4000000059604645D, 0.0D).contract(0.001D), Block2.WATER, this)) {
			if (!inWater && !firstUpdate) {
				playWaterSplash();
			}

			fallDistance = 0.0F;
			inWater = true;
			extinguish();
		} else {
			inWater = false;
		}

		return inWater;
	}

	/**
	 * Splash volume comes from the controlling passenger's motion, capped at 1. The particle count
	 * is 1 + width*20 for each kind, so width 0.6 spawns 13 bubbles and 13 splashes at the box
	 * floor level.
	 */
	protected void playWaterSplash() {
		Entity entity = isBeingRidden() && getControllingPassenger() != null ? getControllingPassenger() : this;
		float f = entity == this ? 0.2F : 0.9F;
		float f1 = MathHelper.sqrt(entity.motionX * entity.motionX * 0.20000000298023224D + entity.motionY * entity.motionY + entity.motionZ * entity.motionZ * 0.20000000298023224D) * f;

		if (f1 > 1.0F) {
			f1 = 1.0F;
		}

		playSound(getSplashSound(), f1, 1.0F + (rand.nextFloat() - rand.nextFloat()) * 0.4F);
		float f2 = MathHelper.floor(getBoundingBox().minY);
		int i;
		float f3;
		float f4;

		for (i = 0; i < 1.0F + width * 20.0F; ++i) {
			f3 = (rand.nextFloat() * 2.0F - 1.0F) * width;
			f4 = (rand.nextFloat() * 2.0F - 1.0F) * width;
			world.spawnParticle(EnumParticleTypes.WATER_BUBBLE, posX + f3, f2 + 1.0F, posZ + f4, motionX, motionY - rand.nextFloat() * 0.2F, motionZ);
		}

		for (i = 0; i < 1.0F + width * 20.0F; ++i) {
			f3 = (rand.nextFloat() * 2.0F - 1.0F) * width;
			f4 = (rand.nextFloat() * 2.0F - 1.0F) * width;
			world.spawnParticle(EnumParticleTypes.WATER_SPLASH, posX + f3, f2 + 1.0F, posZ + f4, motionX, motionY, motionZ);
		}
	}

	public void spawnSprintParticles() {
		if (isSprinting() && !isInWater()) {
			spawnSprintParticle();
		}
	}

	/**
	 * Uses the block just under the feet and skips invisible render types; the block state id is
	 * passed so particles match the block.
	 */
	protected void spawnSprintParticle() {
		int i = MathHelper.floor(posX);
		int j = MathHelper.floor(posY - 0.20000000298023224D);
		int k = MathHelper.floor(posZ);
		BlockPos blockpos = new BlockPos(i, j, k);
		BlockState iblockstate = world.getBlockState(blockpos);

		if (iblockstate.getRenderType() != BlockRenderType.INVISIBLE) {
			world.spawnParticle(EnumParticleTypes.BLOCK_CRACK, posX + (rand.nextFloat() - 0.5D) * width,
				getBoundingBox().minY + 0.1D, posZ + (rand.nextFloat() - 0.5D) * width, -motionX * 4.0D, 1.5D,
				-motionZ * 4.0D,   Block.getStateId(iblockstate));
		}
	}

	/**
	 * False while in a boat. Otherwise the eye block must have the given material, and the eye
	 * must sit below its liquid surface, which is derived from the block's fill percent.
	 */
	public boolean isHeadInBlock(Block2 materialIn) {
		if (getVehicle() instanceof Boat) {
			return false;
		} else {
			double d0 = posY + getEyeOffset();
			BlockPos blockpos = new BlockPos(posX, d0, posZ);
			BlockState iblockstate = world.getBlockState(blockpos);

			if (iblockstate.getMaterial() == materialIn) {
				float f = FluidBlock.getLiquidHeightPercent(iblockstate.getBlock().getMetaFromState(iblockstate)) - 0.11111111F;
				int i = d0 < blockpos.getY() + 1 - f ? 1 : 0;

				if (i == 0 || !(this instanceof AbstractPlayerEntity)) {
					return i != 0;
				} else {
					return i != 0;
				}
			} else {
				return false;
			}
		}
	}

	/**
	 * Same test as isHeadInBlock, but the block is sampled offset vertically while the surface
	 * test still uses the unshifted eye height.
	 */
	public boolean isHeadInBlockOffset(Block2 materialIn, float offset) {
		if (getVehicle() instanceof Boat) {
			return false;
		} else {
			double d0 = posY + getEyeOffset();
			BlockPos blockpos = new BlockPos(posX, d0 + offset, posZ);
			BlockState iblockstate = world.getBlockState(blockpos);

			if (iblockstate.getMaterial() == materialIn) {
				float f = FluidBlock.getLiquidHeightPercent(iblockstate.getBlock().getMetaFromState(iblockstate)) - 0.11111111F;
				return d0 < blockpos.getY() + 1 - f;
			} else {
				return false;
			}
		}
	}

	/**
	 * Lava test on the box shrunk by 0.1 horizontally and 0.4 vertically at each side.
	 */
	public boolean isInHazard() {
		return world.isMaterialInBB(getBoundingBox().grow(-0.10000000149011612D, -0.4000000059604645D, -0.10000000149011612D), Block2.LAVA);
	}

	/**
	 * For the local player, Baritone first gets the rotation event and may replace the yaw used
	 * below. Input is normalized only when its length exceeds 1: strafe 1 and forward 1 give
	 * length 1.414, so each is scaled by speed/1.414; shorter input is scaled by speed alone.
	 */
	public void moveWithInput(float strafe, float up, float forward, float speed) {
		RotationMoveEvent event = new RotationMoveEvent(RotationMoveEvent.Type.MOTION_UPDATE, yaw);
		if (this instanceof LocalPlayer) {
			IBaritone baritone = BaritoneAPI.getProvider().getBaritoneForPlayer((LocalPlayer) this);
			if (baritone != null) {
				baritone.getGameEventHandler().onPlayerRotationMove(event);
			}
		}
		float f = strafe * strafe + up * up + forward * forward;
		if (f >= 1.0E-4F) {
			f = MathHelper.sqrt(f);
			if (f < 1.0F) f = 1.0F;
			f = speed / f;
			strafe = strafe * f;
			up = up * f;
			forward = forward * f;
			// The sine and cosine of the event's yaw rotate strafe and forward into world X and Z
			// before they are added to motion.
			float f1 = MathHelper.sin(event.getYaw() * 0.017453292F);
			float f2 = MathHelper.cos(event.getYaw() * 0.017453292F);
			motionX += strafe * f2 - forward * f1;
			motionY += up;
			motionZ += forward * f2 + strafe * f1;
		}
	}

	/**
	 * Checks that the column is loaded at y=0 before reading combined light at eye height; an
	 * unloaded column returns 0.
	 */
	public int getBrightnessForRender() {
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(MathHelper.floor(posX), 0, MathHelper.floor(posZ));

		if (world.isBlockLoaded(pos)) {
			pos.setY(MathHelper.floor(posY + getEyeOffset()));
			return world.getCombinedLight(pos, 0);
		} else {
			return 0;
		}
	}

	public float getLightBrightness() {
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(MathHelper.floor(posX), 0, MathHelper.floor(posZ));

		if (world.isBlockLoaded(pos)) {
			pos.setY(MathHelper.floor(posY + getEyeOffset()));
			return world.getLightBrightness(pos);
		} else {
			return 0.0F;
		}
	}

	public boolean isFullBright() {
		return false;
	}

	public void setWorld(World worldIn) {
		world = worldIn;
	}

	/**
	 * Clamps X and Z to ±3e7 and pitch to ±90, copies everything into the previous-state fields,
	 * rebuilds the box, and applies setRotation's modulo last.
	 */
	public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch) {
		posX = MathHelper.clamp(x, -3.0E7D, 3.0E7D);
		posY = y;
		posZ = MathHelper.clamp(z, -3.0E7D, 3.0E7D);
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		pitch = MathHelper.clamp(pitch, -90.0F, 90.0F);
		this.yaw = yaw;
		this.pitch = pitch;
		prevYaw = this.yaw;
		prevPitch = this.pitch;
		double d0 = prevYaw - yaw;

		if (d0 < -180.0D) {
			prevYaw += 360.0F;
		}

		if (d0 >= 180.0D) {
			prevYaw -= 360.0F;
		}

		setPosition(posX, posY, posZ);
		setRotation(yaw, pitch);
	}

	/**
	 * Places the entity at the centre of the block's footprint, on its bottom face.
	 */
	public void setLocationAndAngles(BlockPos pos, float yaw, float pitch) {
		setLocationAndRotation(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, yaw, pitch);
	}

	/**
	 * Sets current, previous and last-tick positions alike, so nothing interpolates from the old
	 * location.
	 */
	public void setLocationAndRotation(double x, double y, double z, float yaw, float pitch) {
		posX = x;
		posY = y;
		posZ = z;
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		lastTickPosX = posX;
		lastTickPosY = posY;
		lastTickPosZ = posZ;
		this.yaw = yaw;
		this.pitch = pitch;
		setPosition(posX, posY, posZ);
	}

	public float distanceTo(Entity entity) {
		float f = (float) (posX - entity.posX);
		float f1 = (float) (posY - entity.posY);
		float f2 = (float) (posZ - entity.posZ);
		return MathHelper.sqrt(f * f + f1 * f1 + f2 * f2);
	}

	public float distanceToBlock(BlockPos pos) {
		float f = (float) (posX - pos.getX());
		float f1 = (float) (posY - pos.getY());
		float f2 = (float) (posZ - pos.getZ());
		return MathHelper.sqrt(f * f + f1 * f1 + f2 * f2);
	}

	/**
	 * Squared distance from this entity's eyes to the nearest point of the target's box; the
	 * vertical offset is clamped to 0..height and the horizontal offsets to ±half-width. Eyes 3
	 * blocks above a 1.8-tall target measure to its top.
	 */
	public double getHorizontalDistanceToBox(LivingEntity entity) {
		double d0 = MathHelper.clamp(posY + getEyeOffset() - entity.posY, 0.0D, entity.height);
		double f = entity.width / 2.0f;
		double d1 = MathHelper.clamp(posX - entity.posX, -f, f);
		double d2 = MathHelper.clamp(posZ - entity.posZ, -f, f);
		return getPositionEyes(1.0F).squareDistanceTo(entity.getPositionVec().add(d1, d0, d2));
	}

	/**
	 * Same nearest-point squared distance, but against a fixed box 0.6 wide and 1.8 tall standing
	 * at the given point.
	 */
	public double getDistanceToPoint(double x, double y, double z) {
		double d0 = MathHelper.clamp(posY + getEyeOffset() - y, 0.0D, 1.8D);
		double f = 0.3D;
		double d1 = MathHelper.clamp(posX - x, -f, f);
		double d2 = MathHelper.clamp(posZ - z, -f, f);
		return getPositionEyes(1.0F).squareDistanceTo(new Vec3d(x + d1, y + d0, z + d2) );
	}

	public float horizontalDistanceTo(Entity entity) {
		float f = (float) (posX - entity.posX);
		float f1 = (float) (posZ - entity.posZ);
		return MathHelper.sqrt(f * f + f1 * f1);
	}

	public float distanceToTarget(TileEntity tileentity) {
		float f = (float) (posX - tileentity.getPos().getX());
		float f1 = (float) (posY - tileentity.getPos().getY());
		float f2 = (float) (posZ - tileentity.getPos().getZ());
		return MathHelper.sqrt(f * f + f1 * f1 + f2 * f2);
	}

	public double distanceSqTo(double x, double y, double z) {
		double d0 = posX - x;
		double d1 = posY - y;
		double d2 = posZ - z;
		return d0 * d0 + d1 * d1 + d2 * d2;
	}

	public double distanceSqToBlock(BlockPos pos) {
		return pos.distanceSq(posX, posY, posZ);
	}

	public double distanceSqToVec(Vec3d pos) {
		return pos.squareDistanceTo(posX, posY, posZ);
	}

	public double distanceSqToCenter(BlockPos pos) {
		return pos.distanceSqToCenter(posX, posY, posZ);
	}

	public double distanceTo(double x, double y, double z) {
		double d0 = posX - x;
		double d1 = posY - y;
		double d2 = posZ - z;
		return MathHelper.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
	}

	public float distanceToF(float x, float y, float z) {
		double d0 = posX - x;
		double d1 = posY - y;
		double d2 = posZ - z;
		return MathHelper.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
	}

	public float horizontalDistanceToF(float x, float z) {
		double d0 = posX - x;
		double d1 = posZ - z;
		return MathHelper.sqrt(d0 * d0 + d1 * d1);
	}


	public double distanceSqToEntity(Entity entityIn) {
		double d0 = posX - entityIn.posX;
		double d1 = posY - entityIn.posY;
		double d2 = posZ - entityIn.posZ;
		return d0 * d0 + d1 * d1 + d2 * d2;
	}

	public void onCollideWithPlayer(AbstractPlayerEntity entityIn) {}

	/**
	 * Inactive remote players are ignored, and so is the local player while the velocity module is
	 * enabled; entities on the same ride stack or with noClip never push.
	 */
	public void applyEntityCollision(Entity entityIn) {
		if (entityIn instanceof RemotePlayer && !((RemotePlayer) entityIn).isActive) {
			return;
		}
		if (Client.instance.moduleManager.velocityModule.isEnabled() && this instanceof LocalPlayer) {
			return;
		}
		if (!isSameRoot(entityIn) && !entityIn.noClip && !noClip) {
			double d0 = entityIn.posX - posX;
			double d1 = entityIn.posZ - posZ;
			// The horizontal gap is square-rooted again before normalizing. A gap of 0.25 gives a
			// divisor of 0.5, a unit of 0.5 and a scale of 1 after capping, so each side gets
			// 0.025 times (1 - reduction) in opposite directions.
			double d2 = MathHelper.hypot(d0, d1);

			if (d2 >= 0.009999999776482582D) {
				d2 = (MathHelper.sqrt(d2));
				d0 = d0 / d2;
				d1 = d1 / d2;
				double d3 = 1.0D / d2;

				if (d3 > 1.0D) {
					d3 = 1.0D;
				}

				d0 = d0 * d3;
				d1 = d1 * d3;
				d0 = d0 * 0.05000000074505806D;
				d1 = d1 * 0.05000000074505806D;
				d0 = d0 * (1.0F - entityCollisionReduction);
				d1 = d1 * (1.0F - entityCollisionReduction);

				// An entity being ridden receives no push, while the other one still does.
				if (!isBeingRidden()) {
					addVelocity(-d0, 0.0D, -d1);
				}

				if (!entityIn.isBeingRidden()) {
					entityIn.addVelocity(d0, 0.0D, d1);
				}
			}
		}
	}

	/**
	 * Adds to motion and marks the entity airborne.
	 */
	public void addVelocity(double x, double y, double z) {
		motionX += x;
		motionY += y;
		motionZ += z;
		isAirBorne = true;
	}

	public void applyHitEffects() {}

	protected void markHurt() {
		velocityChanged = true;
	}

	/**
	 * Marks the entity hurt unless it is invulnerable to the source; both paths return false here.
	 */
	public boolean attackFrom(DamageSource source, float amount) {
		if (isInvulnerableTo(source)) {
			return false;
		} else {
			markHurt();
			return false;
		}
	}

	/**
	 * At partialTicks 1 the current angles are used directly; otherwise pitch and yaw are
	 * interpolated from the previous tick.
	 */
	public Vec3d getLook(float partialTicks) {
		if (partialTicks == 1.0F) {
			return getVectorForRotation(pitch, yaw);
		} else {
			float f = prevPitch + (pitch - prevPitch) * partialTicks;
			float f1 = prevYaw + (yaw - prevYaw) * partialTicks;
			return getVectorForRotation(f, f1);
		}
	}

	/**
	 * Unit look vector: pitch 0 and yaw 0 give (0, 0, 1), and pitch -90 points straight up.
	 */
	protected final Vec3d getVectorForRotation(float pitch, float yaw) {
		float f = MathHelper.cos(-yaw * 0.017453292F - (float) Math.PI);
		float f1 = MathHelper.sin(-yaw * 0.017453292F - (float) Math.PI);
		float f2 = -MathHelper.cos(-pitch * 0.017453292F);
		float f3 = MathHelper.sin(-pitch * 0.017453292F);
		return new Vec3d(f1 * f2, f3, f * f2);
	}

	public Vec3d getPositionEyes(float partialTicks) {
		if (partialTicks == 1.0F) {
			return new Vec3d(posX, posY + getEyeOffset(), posZ);
		} else {
			double d0 = prevPosX + (posX - prevPosX) * partialTicks;
			double d1 = prevPosY + (posY - prevPosY) * partialTicks + getEyeOffset();
			double d2 = prevPosZ + (posZ - prevPosZ) * partialTicks;
			return new Vec3d(d0, d1, d2);
		}
	}

	/**
	 * Casts from the eyes along the look vector for the given reach and returns the first block
	 * hit.
	 */
	@Nullable
	public RayTraceResult rayTrace(double blockReachDistance, float partialTicks) {
		Vec3d eyes = getPositionEyes(partialTicks);
		Vec3d look = getLook(partialTicks);
		Vec3d end = eyes.add(look.x * blockReachDistance, look.y * blockReachDistance, look.z * blockReachDistance);
		return world.rayTraceBlocks(eyes, end, false, false, true);
	}

	public boolean canBeCollidedWith() {
		return false;
	}

	public boolean canBePushed() {
		return false;
	}

	public void onKillEntity(Entity entityIn, int enemyCheckCounter, DamageSource damageSourceIn) {
		if (entityIn instanceof ServerPlayerEntity) {
			CriteriaTriggers.PLAYER_KILLED_ENTITY.trigger((ServerPlayerEntity) entityIn, this, damageSourceIn);
		}
	}

	public boolean isInRangeOf(double x, double y, double z) {
		double d0 = posX - x;
		double d1 = posY - y;
		double d2 = posZ - z;
		return isInRangeSq(d0 * d0 + d1 * d1 + d2 * d2);
	}

	/**
	 * The allowed range is the box's average edge length times 64 times distanceScale, compared
	 * squared; a 0.6 by 1.8 by 0.6 box averages 1.0, giving 64, so a squared distance below 4096
	 * is in range. A NaN edge length falls back to 1.
	 */
	public boolean isInRangeSq(double distance) {
		double d0 = getBoundingBox().getAverageEdgeLength();

		if (Double.isNaN(d0)) {
			d0 = 1.0D;
		}

		d0 = d0 * 64.0D * distanceScale;
		return distance < d0 * d0;
	}

	/**
	 * Writes id and state unless the entity is removed or its type has no registry key.
	 */
	public boolean saveToNbtIfPersistent(CompoundTag compound) {
		String s = getEntityString();

		if (!removed && s != null) {
			compound.putString("id", s);
			writeEntityToNbt(compound);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Like saveToNbtIfPersistent, but riding entities are refused, since their vehicle saves them
	 * in its Passengers list.
	 */
	public boolean saveToNbtIfAlive(CompoundTag compound) {
		String s = getEntityString();

		if (!removed && s != null && !isRiding()) {
			compound.putString("id", s);
			writeEntityToNbt(compound);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Registers a walker that runs the entity fixer over every compound in a Passengers list, so
	 * nested riders are upgraded with their vehicle.
	 */
	public static void registerFixer(DataFixer fixer) {
		fixer.registerWalker(DataFixTypes.ENTITY, new IDataWalker() {

			@Override
			public CompoundTag process(IDataFixer dataFixer, CompoundTag compound, int version) {
				if (compound.hasKey("Passengers", 9)) {
					NBTTagList tagList = compound.getTagList("Passengers", 10);

					for (int i = 0; i < tagList.tagCount(); ++i) {
						tagList.set(i, dataFixer.process(DataFixTypes.ENTITY, tagList.getCompoundTagAt(i), version));
					}
				}
				return compound;
			}
		});
	}

	/**
	 * Optional keys are written only when set; subclass data comes from writeAdditional, and
	 * passengers are saved recursively through saveToNbtIfPersistent. Any failure becomes a
	 * ReportedException.
	 */
	public CompoundTag writeEntityToNbt(CompoundTag compound) {
		try {
			compound.setTag("Pos", newDoubleList(posX, posY, posZ));
			compound.setTag("Motion", newDoubleList(motionX, motionY, motionZ));
			compound.setTag("Rotation", newFloatList(yaw, pitch));
			compound.setFloat("FallDistance", fallDistance);
			compound.setShort("Fire", (short) fireTimer);
			compound.setShort("Air", (short) getAir());
			compound.setBoolean("OnGround", onGround);
			compound.setInteger("Dimension", dimension);
			compound.setBoolean("Invulnerable", invulnerable);
			compound.setInteger("PortalCooldown", portalCooldown);
			compound.setUniqueId("UUID", getUniqueId());

			if (hasCustomName()) {
				compound.putString("CustomName", getCustomName());
			}

			if (isCustomNameVisible()) {
				compound.setBoolean("CustomNameVisible", isCustomNameVisible());
			}

			advancementTriggers.writeToNbt(compound);

			if (isSilent()) {
				compound.setBoolean("Silent", isSilent());
			}

			if (hasNoGravity()) {
				compound.setBoolean("NoGravity", hasNoGravity());
			}

			if (glowing) {
				compound.setBoolean("Glowing", glowing);
			}

			if (!tags.isEmpty()) {
				NBTTagList tagList = new NBTTagList();

				for (String s : tags) {
					tagList.add(new StringTag(s));
				}

				compound.setTag("Tags", tagList);
			}

			writeAdditional(compound);

			if (isBeingRidden()) {
				NBTTagList tagList1 = new NBTTagList();

				for (Entity entity : getPassengers()) {
					CompoundTag compound1 = new CompoundTag();

					if (entity.saveToNbtIfPersistent(compound1)) {
						tagList1.add(compound1);
					}
				}

				if (!tagList1.isEmpty()) {
					compound.setTag("Passengers", tagList1);
				}
			}

			return compound;
		} catch (Throwable throwable) {
			CrashReport crashreport = CrashReport.makeCrashReport(throwable, "Saving entity NBT");
			CrashReportCategory crashreportcategory = crashreport.makeCategory("Entity being saved");
			addCrashSection(crashreportcategory);
			throw new ReportedException(crashreport);
		}
	}

	public void readEntityFromNbt(CompoundTag compound) {
		try {
			NBTTagList nbttaglist = compound.getTagList("Pos", 6);
			NBTTagList nbttaglist1 = compound.getTagList("Motion", 6);
			NBTTagList nbttaglist2 = compound.getTagList("Rotation", 5);
			motionX = nbttaglist1.getDoubleAt(0);
			motionY = nbttaglist1.getDoubleAt(1);
			motionZ = nbttaglist1.getDoubleAt(2);

			// Stored motion components above 10 in size are dropped to 0 rather than restored.
			if (Math.abs(motionX) > 10.0D) {
				motionX = 0.0D;
			}

			if (Math.abs(motionY) > 10.0D) {
				motionY = 0.0D;
			}

			if (Math.abs(motionZ) > 10.0D) {
				motionZ = 0.0D;
			}

			// Loaded position fills the current, last-tick and previous fields, so rendering
			// starts at the stored spot.
			posX = nbttaglist.getDoubleAt(0);
			posY = nbttaglist.getDoubleAt(1);
			posZ = nbttaglist.getDoubleAt(2);
			lastTickPosX = posX;
			lastTickPosY = posY;
			lastTickPosZ = posZ;
			prevPosX = posX;
			prevPosY = posY;
			prevPosZ = posZ;
			yaw = nbttaglist2.getFloatAt(0);
			pitch = nbttaglist2.getFloatAt(1);
			prevYaw = yaw;
			prevPitch = pitch;
			setAbsorptionHearts(yaw);
			setRenderYawOffset(yaw);
			fallDistance = compound.getFloat("FallDistance");
			fireTimer = compound.getShort("Fire");
			setAir(compound.getShort("Air"));
			onGround = compound.getBoolean("OnGround");

			if (compound.hasKey("Dimension")) {
				dimension = compound.getInteger("Dimension");
			}

			invulnerable = compound.getBoolean("Invulnerable");
			portalCooldown = compound.getInteger("PortalCooldown");
			if (compound.hasUniqueId("UUID")) {
				uniqueId = compound.getUniqueId("UUID");
				uniqueIdString = uniqueId.toString();
			}

			setPosition(posX, posY, posZ);
			setRotation(yaw, pitch);

			if (compound.hasKey("CustomName", 8)) {
				setCustomName(compound.getString("CustomName"));
			}

			setCustomNameVisible(compound.getBoolean("CustomNameVisible"));
			advancementTriggers.readFromNbt(compound);
			setSilent(compound.getBoolean("Silent"));
			setNoGravity(compound.getBoolean("NoGravity"));
			setGlowing(compound.getBoolean("Glowing"));

			// Stored tags replace the existing set, with at most 1024 read.
			if (compound.hasKey("Tags", 9)) {
				tags.clear();
				NBTTagList tagList = compound.getTagList("Tags", 8);
				int i = Math.min(tagList.tagCount(), 1024);

				for (int j = 0; j < i; ++j) {
					tags.add(tagList.getStringAt(j));
				}
			}

			readAdditional(compound);

			// Rebuilds the box again after readAdditional, which may have changed the size, unless
			// the subclass opts out.
			if (shouldSetPositionOnLoad()) {
				setPosition(posX, posY, posZ);
			}
		} catch (Throwable throwable) {
			CrashReport crashreport = CrashReport.makeCrashReport(throwable, "Loading entity NBT");
			CrashReportCategory crashreportcategory = crashreport.makeCategory("Entity being loaded");
			addCrashSection(crashreportcategory);
			throw new ReportedException(crashreport);
		}
	}

	protected boolean shouldSetPositionOnLoad() {
		return true;
	}

	/**
	 * Registry key as text, or null for unregistered types; save methods refuse to write those.
	 */
	@Nullable
	protected final String getEntityString() {
		ResourceLocation resourcelocation = EntityTypeUtil.getKey(this);
		return resourcelocation == null ? null : resourcelocation.toString();
	}

	protected abstract void readAdditional(CompoundTag compound);


	protected abstract void writeAdditional(CompoundTag compound);

	protected NBTTagList newDoubleList(double... values) {
		NBTTagList nbttaglist = new NBTTagList();

		for (double d0 : values) {
			nbttaglist.add(new NBTTagDouble(d0));
		}

		return nbttaglist;
	}

	protected NBTTagList newFloatList(float... values) {
		NBTTagList nbttaglist = new NBTTagList();

		for (float f : values) {
			nbttaglist.add(new NBTTagFloat(f));
		}

		return nbttaglist;
	}

	@Nullable
	public ItemEntity entityDropItem(Item itemIn, int size) {
		return entityDropItemWithOffset(itemIn, size, 0.0F);
	}

	@Nullable
	public ItemEntity entityDropItemWithOffset(Item itemIn, int size, float offsetY) {
		return entityDropItem(new ItemStack(itemIn, size,0 ), offsetY);
	}

	/**
	 * Empty stacks spawn nothing and return null; otherwise an item entity appears offsetY above
	 * the feet with the default pickup delay.
	 */
	@Nullable
	public ItemEntity entityDropItem(ItemStack stack, float offsetY) {
		if (stack.isEmpty()) {
			return null;
		} else {
			ItemEntity entityitem = new ItemEntity(world, posX, posY + offsetY, posZ, stack);
			entityitem.setDefaultPickupDelay();
			world.spawnEntity(entityitem);
			return entityitem;
		}
	}

	public boolean isAlive() {
		return !removed;
	}

	/**
	 * Samples 8 corners of a small box around the eyes (±0.05 vertically, ±0.4 of width
	 * horizontally, chosen by the bits of i) and reports true at the first suffocating block; a
	 * sample in the same block as the previous one is not re-checked.
	 */
	public boolean isInsideBlockCollision() {
		if (!noClip) {
			BlockPos.PooledMutableBlockPos pos = BlockPos.PooledMutableBlockPos.retain();

			for (int i = 0; i < 8; ++i) {
				int j = MathHelper.floor(posY + ((i >> 0) % 2 - 0.5F) * 0.1F + getEyeOffset());
				int k = MathHelper.floor(posX + ((i >> 1) % 2 - 0.5F) * width * 0.8F);
				int l = MathHelper.floor(posZ + ((i >> 2) % 2 - 0.5F) * width * 0.8F);

				if (pos.getX() != k || pos.getY() != j || pos.getZ() != l) {
					pos.setPos(k, j, l);

					if (world.getBlockState(pos).isSuffocating()) {
						pos.release();
						return true;
					}
				}
			}

			pos.release();
		}

		return false;
	}

	public boolean interactWith(AbstractPlayerEntity player, Hand2 hand) {
		return false;
	}

	@Nullable
	public AxisAlignedBB getCollisionBox(Entity entityIn) {
		return null;
	}

	/**
	 * Zeroes own motion and ticks; the vehicle then places this entity, unless it was removed, in
	 * which case the entity dismounts instead.
	 */
	public void updateRidden() {
		Entity entity = getVehicle();

		if (isRiding() && entity.removed) {
			dismountRidingEntity();
		} else {
			motionX = 0.0D;
			motionY = 0.0D;
			motionZ = 0.0D;
			tick();

			if (isRiding()) {
				entity.updatePassenger(this);
			}
		}
	}

	/**
	 * Seats the passenger at 0.75 of the vehicle height plus the passenger's own offset; a
	 * 1.8-tall vehicle gives 1.35 above its feet.
	 */
	public void updatePassenger(Entity passenger) {
		if (isPassenger(passenger)) {
			passenger.setPosition(posX, posY + getRiderHeight() + passenger.getMountedYOffset(), posZ);
		}
	}

	public void onPassengerUpdate(Entity passenger) {}

	public double getMountedYOffset() {return 0;}

	public double getYOffset() {
		return 0.0D;
	}

	public double getRiderHeight() {
		return height * 0.75D;
	}

	public boolean startRiding(Entity entityToRide) {
		return startRidingEntity(entityToRide, false);
	}

	/**
	 * Walks up the new vehicle's chain of vehicles and refuses if this entity is found. It then
	 * leaves any current vehicle and sets vehicle before addPassenger, which requires that link.
	 */
	public boolean startRidingEntity(Entity newVehicle, boolean force) {
		for (Entity entity = newVehicle; entity.vehicle != null; entity = entity.vehicle) {
			if (entity.vehicle == this) {
				return false;
			}
		}

		if (force || (canStartRiding() && newVehicle.canFitPassenger())) {
			if (isRiding()) {
				dismountRidingEntity();
			}

			vehicle = newVehicle;
			vehicle.addPassenger(this);
			return true;
		} else {
			return false;
		}
	}

	protected boolean canStartRiding() {
		return rideCooldown <= 0;
	}

	/**
	 * Iterates backward because each dismount removes its entry from the list.
	 */
	public void removePassengers() {
		for (int i = passengers.size() - 1; i >= 0; --i) {
			(passengers.get(i)).dismountRidingEntity();
		}
	}

	/**
	 * The link is cleared before removePassenger, which refuses while the passenger still points
	 * at this vehicle.
	 */
	public void dismountRidingEntity() {
		if (vehicle != null) {
			Entity entity = vehicle;
			vehicle = null;
			entity.removePassenger(this);
		}
	}

	/**
	 * On the server, a player goes to the front of the list unless a player is already
	 * controlling; other passengers are appended.
	 */
	protected void addPassenger(Entity passenger) {
		if (passenger.getVehicle() != this) {
			throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
		} else {
			if (!world.isRemote && passenger instanceof AbstractPlayerEntity && !(getControllingPassenger() instanceof AbstractPlayerEntity)) {
				passengers.add(0, passenger);
			} else {
				passengers.add(passenger);
			}
		}
	}

	/**
	 * Starts a 60-tick cooldown before the removed passenger can ride again.
	 */
	protected void removePassenger(Entity passenger) {
		if (passenger.getVehicle() == this) {
			throw new IllegalStateException("Use x.stopRiding(y), not y.removePassenger(x)");
		} else {
			passengers.remove(passenger);
			passenger.rideCooldown = 60;
		}
	}

	/**
	 * The default capacity is a single passenger.
	 */
	protected boolean canFitPassenger() {
		return getPassengers().size() < 1;
	}

	public void setPositionAndRotation2(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport) {
		setPosition(x, y, z);
		setRotation(yaw, pitch);
	}

	public Vec3d getEyeVector() {
		return getVectorForRotation(pitch, yaw);
	}

	public PitchYaw getRotationVector() {
		return new PitchYaw(pitch, yaw);
	}

	public Vec3d getRotationVec3d() {
		return Vec3d.fromPitchYaw(getRotationVector());
	}

	/**
	 * While the cooldown runs, touching a portal restarts it and nothing else happens. Otherwise,
	 * on the server, a new portal block records where in the portal frame the entity stands and
	 * which way the portal faces, and the entity is flagged as in a portal.
	 */
	public void onPortalCollision(BlockPos pos) {
		if (portalCooldown > 0) {
			portalCooldown = getPortalWaitTime();
		} else {
			if (!world.isRemote && !pos.equals(portalBlockPos)) {
				portalBlockPos = new BlockPos(pos);
				PortalShape portalShape = Blocks.PORTAL.findPortalShape(world, portalBlockPos);
				double d0 = portalShape.getDirection().getAxis() == EnumFacing.Axis.X ? (double) portalShape.getLowerCorner().getZ() : (double) portalShape.getLowerCorner().getX();
				double d1 = Math.abs(MathHelper.clampBounds((portalShape.getDirection().getAxis() == EnumFacing.Axis.X ? posZ : posX) - (double) (portalShape.getDirection().getRight().getAxisDirection() == EnumFacing.AxisDirection.NEGATIVE ? 1 : 0), d0, d0 - portalShape.getWidth()));
				double d2 = MathHelper.clampBounds(posY - 1.0D, portalShape.getLowerCorner().getY(), portalShape.getLowerCorner().getY() - portalShape.getHeight());
				lastPortalVec = new Vec3d(d1, d2, 0.0D);
				lastPortalDirection = portalShape.getDirection();
			}

			inPortal = true;
		}
	}

	public int getPortalWaitTime() {
		return 300;
	}

	public void setVelocity(double x, double y, double z) {
		motionX = x;
		motionY = y;
		motionZ = z;
	}

	public void handleStatusUpdate(byte id) {}

	public void onTrackerUpdate() {}

	public Iterable<ItemStack> getHeldEquipment() {
		return noEquipment;
	}

	public Iterable<ItemStack> getArmorEquipment() {
		return noEquipment;
	}

	public Iterable<ItemStack> getAllEquipment() {
		return Iterables.concat(getHeldEquipment(), getArmorEquipment());
	}

	public void setEquipment(EquipmentSlot slotIn, ItemStack stack) {}

	/**
	 * Fire-immune entities never report burning; clients rely on synced flag bit 0, servers on the
	 * counter.
	 */
	public boolean isBurning() {
		boolean flag = world != null && world.isRemote;
		return !fireImmune && (fireTimer > 0 || flag && getFlag(0));
	}

	public boolean isRiding() {
		return getVehicle() != null;
	}

	public boolean isBeingRidden() {
		return !getPassengers().isEmpty();
	}

	public boolean isSneaking() {
		return getFlag(1);
	}

	public void setSneaking(boolean sneaking) {
		setFlag(1, sneaking);
	}

	public boolean isSprinting() {
		return getFlag(3);
	}

	public void setSprinting(boolean sprinting) {
		setFlag(3, sprinting);
	}

	public boolean isGlowing() {
		return glowing || world.isRemote && getFlag(6);
	}

	public void setGlowing(boolean glowingIn) {
		glowing = glowingIn;

		if (!world.isRemote) {
			setFlag(6, glowing);
		}
	}

	public boolean isInvisible() {
		return getFlag(5);
	}

	/**
	 * Spectators give false; otherwise the entity must be invisible and the team condition on the
	 * same line must hold.
	 */
	public boolean canAttackPlayer(AbstractPlayerEntity player) {
		if (player.isSpectator()) {
			return false;
		} else {
			ScorePlayerTeam scoreplayerteam = getTeam();
			return (scoreplayerteam == null || player == null || player.getTeam() != scoreplayerteam || !scoreplayerteam.getAllowFriendlyFire()) && isInvisible();
		}
	}

	@Nullable
	public ScorePlayerTeam getTeam() {
		// Team lookup uses the UUID string as the scoreboard entry name.
		return world.getScoreboard().getPlayersTeam(getUniqueIdString());
	}

	public boolean isOnSameTeam(Entity entityIn) {
		return isOnTeam(entityIn.getTeam());
	}

	public boolean isOnTeam(ScorePlayerTeam teamIn) {
		return getTeam() != null && getTeam().isSameTeam(teamIn);
	}

	public void setInvisible(boolean invisible) {
		setFlag(5, invisible);
	}

	/**
	 * Tests bit flag of the synced byte; flag 3 tests mask 8.
	 */
	protected boolean getFlag(int flag) {
		return (dataManager.get(flagsKey) & 1 << flag) != 0;
	}

	/**
	 * Reads, changes one bit and writes back the whole byte, so other flags are preserved.
	 */
	protected void setFlag(int flag, boolean set) {
		byte b0 = dataManager.get(flagsKey);

		if (set) {
			dataManager.set(flagsKey, (byte) (b0 | 1 << flag));
		} else {
			dataManager.set(flagsKey, (byte) (b0 & ~(1 << flag)));
		}
	}

	public int getAir() {
		return dataManager.get(airKey);
	}

	public void setAir(int air) {
		dataManager.set(airKey, air);
	}

	/**
	 * Lightning deals 5 damage and advances the fire counter like special-block contact; the
	 * counter reaching 0 ignites for 8 seconds.
	 */
	public void onStruckByLightning(LightningBoltEntity lightningBolt) {
		attackFrom(DamageSource.LIGHTNING_BOLT, 5.0F);
		++fireTimer;

		if (fireTimer == 0) {
			setOnFireForSeconds(8);
		}
	}

	public void onKillEntityLiving(LivingEntity entityLivingIn) {}

	/**
	 * Does nothing unless the box hits a block. It then picks the open neighbour face nearest the
	 * point's fraction inside its block, starting from UP; a fraction of 0.2 on X with the west
	 * side open picks WEST at distance 0.2. Motion along that axis becomes ±0.1..0.3, and the
	 * other axes are scaled by 0.75.
	 */
	protected boolean pushOutOfBlocks(double x, double y, double z) {
		BlockPos blockpos = new BlockPos(x, y, z);
		double d0 = x - blockpos.getX();
		double d1 = y - blockpos.getY();
		double d2 = z - blockpos.getZ();
		if (!world.collidesWithAnyBlock(getBoundingBox())) {
			return false;
		} else {
			EnumFacing enumfacing = EnumFacing.UP;
			double d3 = Double.MAX_VALUE;

			if (!world.isFullCubeAt(blockpos.west()) && d0 < d3) {
				d3 = d0;
				enumfacing = EnumFacing.WEST;
			}

			if (!world.isFullCubeAt(blockpos.east()) && 1.0D - d0 < d3) {
				d3 = 1.0D - d0;
				enumfacing = EnumFacing.EAST;
			}

			if (!world.isFullCubeAt(blockpos.north()) && d2 < d3) {
				d3 = d2;
				enumfacing = EnumFacing.NORTH;
			}

			if (!world.isFullCubeAt(blockpos.south()) && 1.0D - d2 < d3) {
				d3 = 1.0D - d2;
				enumfacing = EnumFacing.SOUTH;
			}

			if (!world.isFullCubeAt(blockpos.up()) && 1.0D - d1 < d3) {
				d3 = 1.0D - d1;
				enumfacing = EnumFacing.UP;
			}

			float f = rand.nextFloat() * 0.2F + 0.1F;
			float f1 = enumfacing.getAxisDirection().getOffset();

			if (enumfacing.getAxis() == EnumFacing.Axis.X) {
				motionX = f1 * f;
				motionY *= 0.75D;
				motionZ *= 0.75D;
			} else if (enumfacing.getAxis() == EnumFacing.Axis.Y) {
				motionX *= 0.75D;
				motionY = f1 * f;
				motionZ *= 0.75D;
			} else if (enumfacing.getAxis() == EnumFacing.Axis.Z) {
				motionX *= 0.75D;
				motionY *= 0.75D;
				motionZ = f1 * f;
			}

			return true;
		}
	}

	/**
	 * Also arms the one-shot damping that the next move applies.
	 */
	public void resetFallDistance() {
		noClipOnce = true;
		fallDistance = 0.0F;
	}

	/**
	 * Custom name first; otherwise the translated type name, using "generic" when the type has no
	 * name.
	 */
	@Override
	public String getName() {
		if (hasCustomName()) {
			return getCustomName();
		} else {
			String s = EntityTypeUtil.getEntityName(this);

			if (s == null) {
				s = "generic";
			}

			return LanguageSetup.translate("entity." + s + ".name");
		}
	}

	@Nullable
	public Entity[] getParts() {
		return null;
	}

	public boolean isEntityEqual(Entity entityIn) {
		return this == entityIn;
	}

	public float getEyeHeight() {
		return 0.0F;
	}

	public void setAbsorptionHearts(float amount) {}

	public void setRenderYawOffset(float amount) {}

	public boolean canUpdate() {
		return true;
	}

	public boolean canBeAttackedWithItem() {
		return true;
	}

	public boolean hitByEntity(Entity entity) {
		return false;
	}

	@Override
	public String toString() {
		// Uses "~NULL~" for the level name when no world is attached.
		return String.format("%s['%s'/%d, l='%s', x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(), getName(),
			entityId, world == null ? "~NULL~" : world.getWorldData().getWorldName(), posX,
			posY, posZ);
	}

	/**
	 * Invulnerability doesn't block OUT_OF_WORLD damage or sources marked unblockable.
	 */
	public boolean isInvulnerableTo(DamageSource source) {
		return invulnerable && source != DamageSource.OUT_OF_WORLD && !source.isUnblockable();
	}

	public boolean isInvulnerableFlag() {
		return invulnerable;
	}

	public void setInvulnerable(boolean invulnerableIn) {
		invulnerable = invulnerableIn;
	}

	public void copyLocationAndAngles(Entity entity) {
		setLocationAndRotation(entity.posX, entity.posY, entity.posZ, entity.yaw, entity.pitch);
	}

	/**
	 * Copies state through an NBT round trip with Dimension removed, so the new entity keeps its
	 * own dimension, then carries over the portal fields, which NBT doesn't hold.
	 */
	private void copyDataFromOld(Entity entityIn) {
		CompoundTag compound = entityIn.writeEntityToNbt(new CompoundTag());
		compound.removeTag("Dimension");
		readEntityFromNbt(compound);
		portalCooldown = entityIn.portalCooldown;
		portalBlockPos = entityIn.portalBlockPos;
		lastPortalVec = entityIn.lastPortalVec;
		lastPortalDirection = entityIn.lastPortalDirection;
	}

	/**
	 * Server-only. Travelling from 1 to 1 goes to dimension 0. The old entity is detached, placed
	 * in the target world's coordinates, cloned into the target world, and then marked removed;
	 * the clone is returned, or null if none could be created.
	 */
	@Nullable
	public Entity changeDimension(int targetDimension) {
		if (world.isRemote || removed) return null;

		world.profiler.startSection("changeDimension");
		MinecraftServer minecraftserver = getServer();
		int i = dimension;
		ServerWorld serverworld = minecraftserver.getWorld(i);
		ServerWorld serverworld1 = minecraftserver.getWorld(targetDimension);
		dimension = targetDimension;

		if (i == 1 && targetDimension == 1) {
			serverworld1 = minecraftserver.getWorld(0);
			dimension = 0;
		}

		world.removeEntity(this);
		// Cleared right after removal so the repositioning and world update below still treat the
		// entity as present; it is set again at the end.
		removed = false;
		world.profiler.startSection("reposition");
		BlockPos blockpos;

		if (targetDimension == 1) {
			blockpos = serverworld1.getSpawnPoint();
		} else {
			double d0 = posX;
			double d1 = posZ;
			double d2 = 8.0D;

			// Horizontal coordinates are divided by 8 going to -1 and multiplied by 8 going to 0,
			// then kept 16 blocks inside the target border: x=800 enters -1 at x=100.
			if (targetDimension == -1) {
				d0 = MathHelper.clamp(d0 / d2, serverworld1.getWorldBorder().getMinX() + 16.0D, serverworld1.getWorldBorder().getMaxX() - 16.0D);
				d1 = MathHelper.clamp(d1 / d2, serverworld1.getWorldBorder().getMinZ() + 16.0D, serverworld1.getWorldBorder().getMaxZ() - 16.0D);
			} else if (targetDimension == 0) {
				d0 = MathHelper.clamp(d0 * d2, serverworld1.getWorldBorder().getMinX() + 16.0D, serverworld1.getWorldBorder().getMaxX() - 16.0D);
				d1 = MathHelper.clamp(d1 * d2, serverworld1.getWorldBorder().getMinZ() + 16.0D, serverworld1.getWorldBorder().getMaxZ() - 16.0D);
			}

			d0 = MathHelper.clamp((int) d0, -29999872, 29999872);
			d1 = MathHelper.clamp((int) d1, -29999872, 29999872);
			float f = yaw;
			// Yaw is set to 90 for placement; the original yaw is passed to the portal forcer
			// separately.
			setLocationAndRotation(d0, posY, d1, 90.0F, 0.0F);
			serverworld1.getPortalForcer().placeInPortal(this, f);
			blockpos = new BlockPos(this);
		}

		serverworld.updateEntityWithChunkCheck(this, false);
		world.profiler.endStartSection("reloading");
		Entity entity = EntityTypeUtil.createEntity(getClass(), serverworld1);

		if (entity != null) {
			entity.copyDataFromOld(this);

			if (i == 1 && targetDimension == 1) {
				BlockPos blockpos1 = serverworld1.getTopSolidOrLiquidBlock(serverworld1.getSpawnPoint());
				entity.setLocationAndAngles(blockpos1, entity.yaw, entity.pitch);
			} else {
				entity.setLocationAndAngles(blockpos, entity.yaw, entity.pitch);
			}

			// Forces the spawn through and then restores the clone's own flag.
			boolean flag = entity.forcedSpawn;
			entity.forcedSpawn = true;
			serverworld1.spawnEntity(entity);
			entity.forcedSpawn = flag;
			serverworld1.updateEntityWithChunkCheck(entity, false);
		}

		removed = true;
		world.profiler.endSection();
		serverworld.resetIdleTimer();
		serverworld1.resetIdleTimer();
		world.profiler.endSection();
		return entity;

	}

	public boolean canRenderInPass() {
		return true;
	}

	public float getExplosionResistance(Explosion explosionIn, World worldIn, BlockPos pos, BlockState blockStateIn) {
		return blockStateIn.getBlock().getExplosionResistance(this);
	}

	public boolean canExplosionDestroyBlock(Explosion explosionIn, World worldIn, BlockPos pos, BlockState blockStateIn, float power) {
		return true;
	}

	public int getMaxFallSpeed() {
		return 3;
	}

	public Vec3d getPortalVec() {
		return lastPortalVec;
	}

	public EnumFacing getPortalDirection() {
		return lastPortalDirection;
	}

	public boolean canRenderOnFire() {
		return false;
	}

	public float getCollisionBorderSize() {
		return 0.0F;
	}

	public boolean ignoreItemEntityData() {
		return false;
	}

	public void fall(float distance, float damageMultiplier) {
	}

	public int getTicksExisted() {
		return ticksAlive;
	}

	public float getHeadYaw() {
		return 0.0F;
	}

	public void setHeadYaw(float headYaw) {
	}

	/**
	 * Lambdas defer name, type and rider lookups until the report is written.
	 */
	public void addCrashSection(CrashReportCategory category) {
		category.addDetail("Entity Type", () -> EntityTypeUtil.getKey(this) + " (" + getClass().getCanonicalName() + ")");
		category.addDetail("Entity ID", entityId);
		category.addDetail("Entity Name", () -> getName());
		category.addDetail("Entity's Exact location",
			String.format("%.2f, %.2f, %.2f", posX, posY, posZ));
		category.addDetail("Entity's Block location",
			CrashReportCategory.getCoordinateInfo(MathHelper.floor(posX), MathHelper.floor(posY), MathHelper.floor(posZ)));
		category.addDetail("Entity's Momentum",
			String.format("%.2f, %.2f, %.2f", motionX, motionY, motionZ));
		category.addDetail("Entity's Passengers", () -> getPassengers().toString());
		category.addDetail("Entity's Vehicle", () -> getVehicle().toString());
	}

	public boolean shouldRenderFire() {
		return isBurning();
	}

	public void setUniqueId(UUID newUniqueId) {
		uniqueId = newUniqueId;
		uniqueIdString = uniqueId.toString();
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public String getUniqueIdString() {
		return uniqueIdString;
	}

	public boolean isNonBoss() {
		return true;
	}

	public static double getDistanceScale() {
		return distanceScale;
	}

	public static void setDistanceScale(double scale) {
		Entity.distanceScale = scale;
	}

	@Override
	public TextComponent getDisplayName() {
		ChatMessage2 textcomponent = new ChatMessage2(ScorePlayerTeam.formatPlayerName(getTeam(), getName()));
		textcomponent.getStyle().setHoverEvent(createSpawnPacketData());
		textcomponent.getStyle().setInsertion(getUniqueIdString());
		return textcomponent;
	}

	public void setCustomName(String name) {
		dataManager.set(customNameKey, name);
	}

	public String getCustomName() {
		return dataManager.get(customNameKey);
	}

	public boolean hasCustomName() {
		return !dataManager.get(customNameKey).isEmpty();
	}

	public void setCustomNameVisible(boolean alwaysRenderNameTag) {
		dataManager.set(customNameVisibleKey, alwaysRenderNameTag);
	}

	public boolean isCustomNameVisible() {
		return dataManager.get(customNameVisibleKey);
	}

	/**
	 * Marks the change for pollPositionChanged and updates chunk tracking immediately.
	 */
	public void setPositionAndUpdate(double x, double y, double z) {
		positionChanged = true;
		setLocationAndRotation(x, y, z, yaw, pitch);
		world.updateEntityWithChunkCheck(this, false);
	}

	public boolean isCustomNameAlwaysVisible() {
		return isCustomNameVisible();
	}

	public void onDataChanged(DataParameter<?> key) {}

	/**
	 * Maps yaw to four quadrants centred on multiples of 90: yaw 95 gives floor(1.555) = 1, and
	 * yaw -90 gives floor(-0.5) = -1, masked by & 3 to 3.
	 */
	public EnumFacing getHorizontalFacing() {
		return EnumFacing.byHorizontalIndex(MathHelper.floor(yaw * 4.0F / 360.0F + 0.5D) & 3);
	}

	public EnumFacing getAdjustedHorizontalFacing() {
		return getHorizontalFacing();
	}

	/**
	 * Builds hover data holding the UUID, the type key when registered, and the display name.
	 */
	protected HoverEvent createSpawnPacketData() {
		CompoundTag compound = new CompoundTag();
		ResourceLocation resourcelocation = EntityTypeUtil.getKey(this);
		compound.putString("id", getUniqueIdString());

		if (resourcelocation != null) {
			compound.putString("type", resourcelocation.toString());
		}

		compound.putString("name", getName());
		return new HoverEvent(HoverEvent.Action.SHOW_ENTITY, new ChatMessage2(compound.toString()));
	}

	public boolean shouldKeepPosition(ServerPlayerEntity player) {
		return true;
	}

	public AxisAlignedBB getBoundingBox() {
		return boundingBox;
	}

	public AxisAlignedBB getCollisionBoundingBox2() {
		return getBoundingBox();
	}

	public void setBoundingBox(AxisAlignedBB boundingBox) {
		this.boundingBox = boundingBox;
	}

	public float getEyeOffset() {
		return height * 0.85F;
	}

	public boolean isNoClipSet() {
		return pushable;
	}

	public void setNoClip(boolean noClip) {
		pushable = noClip;
	}

	public boolean replaceItemInSlot(int slot, ItemStack stack) {
		return false;
	}

	@Override
	public void sendMessage(TextComponent name) {}

	@Override
	public boolean canUseCommand(int count, String name) {
		return true;
	}

	@Override
	public BlockPos getPosition() {
		return new BlockPos(posX, posY + 0.5D, posZ);
	}

	@Override
	public Vec3d getPositionVec() {
		return new Vec3d(posX, posY, posZ);
	}

	@Override
	public World getEntityWorld() {
		return world;
	}

	@Override
	public Entity getEntity() {
		return this;
	}

	@Override
	public boolean sendCommandFeedback() {
		return false;
	}

	@Override
	public void setStat(Scoreboard2.ScoreCriteria criteria, int playerEntityIn) {
		if (world != null && !world.isRemote) {
			advancementTriggers.setCommandStat(world.getServer(), this, criteria, playerEntityIn);
		}
	}

	@Nullable
	@Override
	public MinecraftServer getServer() {
		return world.getServer();
	}

	public Scoreboard2 getCommandStats() {
		return advancementTriggers;
	}

	public void copyAdvancementsFrom(Entity entity) {
		advancementTriggers.copyFrom(entity.getCommandStats());
	}

	public ActionResult interactAt(AbstractPlayerEntity player, Vec3d vec, Hand2 hand) {
		return ActionResult.PASS;
	}

	public boolean isEmpty() {
		return false;
	}

	protected void onDamageAssist(LivingEntity living, Entity damaged) {
		if (damaged instanceof LivingEntity) {
			ItemStackUtil.doPostAttackEnchants((LivingEntity) damaged, living);
		}

		ItemStackUtil.doPostDamageEnchants(living, damaged);
	}

	public void onCriticalHit(ServerPlayerEntity player) {}

	public void onEnchantmentCritical(ServerPlayerEntity player) {}

	/**
	 * Works on yaw wrapped to -180..180 and adds the turn without wrapping again, so results can
	 * exceed 180.
	 */
	public float rotate(Rotation rotation) {
		float f = MathHelper.wrapDegrees(yaw);
		switch (rotation) {
			case CLOCKWISE_180:
				return f + 180.0F;
			case COUNTERCLOCKWISE_90:
				return f + 270.0F;
			case CLOCKWISE_90:
				return f + 90.0F;
			default:
				return f;
		}
	}

	/**
	 * LEFT_RIGHT negates the wrapped yaw, and FRONT_BACK reflects it about 90 degrees.
	 */
	public float mirror(Mirror mirror) {
		float f = MathHelper.wrapDegrees(yaw);
		switch (mirror) {
			case LEFT_RIGHT:
				return -f;
			case FRONT_BACK:
				return 180.0F - f;
			default:
				return f;
		}
	}

	public boolean isAllowedToFly() {
		return false;
	}

	// Returns whether the position was changed since the last call and clears the mark.
	public boolean pollPositionChanged() {
		boolean changed = positionChanged;
		positionChanged = false;
		return changed;
	}

	@Nullable
	public Entity getControllingPassenger() {
		return null;
	}

	/**
	 * Returns a fresh copy, or a shared empty list when there are no passengers, so callers may
	 * iterate while riders change.
	 */
	public List<Entity> getPassengers() {
		return passengers.isEmpty() ? Collections.emptyList() : Lists.newArrayList(passengers);
	}

	public boolean isPassenger(Entity entity) {
		for (Entity passenger : getPassengers()) {
			if (passenger.equals(entity)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Depth-first collection of passengers at every depth; a set holds no duplicates.
	 */
	public Collection<Entity> getRecursivePassengers() {
		HashSet<Entity> set = Sets.newHashSet();
		collectPassengers(Entity.class, set);
		return set;
	}

	public <T extends Entity> Collection<T> getRecursivePassengersByType(Class<T> type) {
		HashSet<T> set = Sets.newHashSet();
		collectPassengers(type, set);
		return set;
	}

	@SuppressWarnings("unchecked")
	private <T extends Entity> void collectPassengers(Class<T> type, Set<T> set) {
		for (Entity passenger : getPassengers()) {
			if (type.isAssignableFrom(passenger.getClass())) {
				set.add((T) passenger);
			}

			passenger.collectPassengers(type, set);
		}
	}

	/**
	 * Follows vehicles upward to the entity that rides nothing.
	 */
	public Entity getLowestRidingEntity() {
		Entity entity;
		for (entity = this; entity.isRiding(); entity = entity.getVehicle()) {
		}

		return entity;
	}

	/**
	 * Two entities share a root when their ride stacks end at the same bottom entity.
	 */
	public boolean isSameRoot(Entity entity) {
		return getLowestRidingEntity() == entity.getLowestRidingEntity();
	}

	public boolean isRidingOrBeingRiddenBy(Entity entity) {
		for (Entity passenger : getPassengers()) {
			if (passenger.equals(entity)) {
				return true;
			}

			if (passenger.isRidingOrBeingRiddenBy(entity)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * With a player in control, steering belongs to that player's client; otherwise the server
	 * steers.
	 */
	public boolean canPassengerSteer() {
		Entity entity = getControllingPassenger();

		if (entity instanceof AbstractPlayerEntity) {
			return ((AbstractPlayerEntity) entity).isUser();
		}

		return !world.isRemote;
	}

	@Nullable
	public Entity getVehicle() {
		return vehicle;
	}

	public PushReaction getPushReaction() {
		return PushReaction.NORMAL;
	}

	public SoundCategory getSoundCategory() {
		return SoundCategory.NEUTRAL;
	}

	protected int getDefaultFireTicks() {
		return 1;
	}

	public boolean isNoClipOnce() {
		return noClipOnce;
	}

	/**
	 * Re-centres the box on the current position for any size change, with no collision move.
	 */
	public void setSizeNoCheck(float width, float height) {
		if (width != this.width || height != this.height) {
			this.width = width;
			this.height = height;
			double d0 = width / 2.0D;
			setBoundingBox(new AxisAlignedBB(posX - d0, posY, posZ - d0, posX + d0, posY + this.height, posZ + d0));
		}
	}

	static {
		flagsKey = AttributeMap.createKey(Entity.class, DataSerializers.BYTE);
		airKey = AttributeMap.createKey(Entity.class, DataSerializers.VARINT);
		customNameKey = AttributeMap.createKey(Entity.class, DataSerializers.STRING);
		customNameVisibleKey = AttributeMap.createKey(Entity.class, DataSerializers.BOOLEAN);
		silentKey = AttributeMap.createKey(Entity.class, DataSerializers.BOOLEAN);
		noGravityKey = AttributeMap.createKey(Entity.class, DataSerializers.BOOLEAN);
	}
}
