/*
 * Crystal entity. On the server, inside an End world, it keeps placing fire in its own block every
 * tick. Any damage other than from the dragon removes it, causes a power-6 explosion unless the
 * damage was explosive, and reports the loss to the End's dragon fight. Beam target and bottom
 * visibility are data entries saved to and restored from the entity tag.
 */
package app.render;

import com.google.common.base.Optional;

import javax.annotation.Nullable;

public class CrystalEntity extends Entity {
	private static final DataParameter<Optional<BlockPos>> beamTarget = AttributeMap.createKey(CrystalEntity.class, DataSerializers.OPTIONAL_BLOCK_POS);
	private static final DataParameter<Boolean> showBottom = AttributeMap.createKey(CrystalEntity.class, DataSerializers.BOOLEAN);
	/**
	 * Starts at a random value below 100000 and goes up by one each tick.
	 */
	public int age;

	public CrystalEntity(World worldIn) {
		super(worldIn);
		this.ignoreFrustumCheck = true;
		this.setSize(2.0F, 2.0F);
		EventDispatcher.post(new EntityHitEvent(this));
		this.age = this.rand.nextInt(100000);
	}

	public CrystalEntity(World worldIn, double x, double y, double z) {
		this(worldIn);
		this.setPosition(x, y, z);
		EventDispatcher.post(new EntityHitEvent(this));
	}

	@Override
	protected boolean canTriggerWalking() {
		return false;
	}

	@Override
	protected void initDataTracker() {
		this.getDataManager().register(beamTarget, Optional.absent());
		this.getDataManager().register(showBottom, true);
	}

	@Override
	public void tick() {
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		++this.age;

		if (!this.world.isRemote) {
			BlockPos pos = new BlockPos(this);

			// Fire is re-placed whenever the block at the crystal stops being fire.
			if (this.world.provider instanceof WorldProviderEnd && world.getBlockState(pos).getBlock() != Blocks.FIRE) {
				this.world.setBlockState(pos, Blocks.FIRE.getDefaultState());
			}
		}
	}

	@Override
	protected void writeAdditional(CompoundTag tag) {
		if (this.getBeamTarget() != null) {
			tag.setTag("BeamTarget", NBTUtil.createPosTag(this.getBeamTarget()));
		}

		tag.setBoolean("ShowBottom", this.isShowBottom());
	}

	@Override
	protected void readAdditional(CompoundTag tag) {
		// Tag types 10 and 1 are NBT compound and byte. A missing key leaves the registered
		// default.
		if (tag.hasKey("BeamTarget", 10)) {
			this.setBeamTarget(NBTUtil.readPos(tag.getCompoundTag("BeamTarget")));
		}

		if (tag.hasKey("ShowBottom", 1)) {
			this.setShowBottom(tag.getBoolean("ShowBottom"));
		}
	}

	@Override
	public boolean canBeCollidedWith() {
		return true;
	}

	@Override
	public boolean attackFrom(DamageSource source, float amount) {
		if (this.isInvulnerableTo(source)) {
			return false;
		} else if (source.getTrueSource() instanceof EnderDragon) {
			return false;
		} else {
			// Only the first hit on the server removes the crystal; later or client-side hits
			// still return true.
			if (!this.removed && !this.world.isRemote) {
				this.remove();

				if (!this.world.isRemote) {
					// Explosive damage destroys the crystal without a second explosion.
					if (!source.isExplosion()) {
						this.world.createExplosion((Entity) null, this.posX, this.posY, this.posZ, 6.0F, true);
					}

					this.notifyCrystalDamage(source);
				}
			}

			return true;
		}
	}

	@Override
	public void kill() {
		// Kill reports the loss with the generic source before the entity is removed.
		this.notifyCrystalDamage(DamageSource.GENERIC);
		super.kill();
	}

	private void notifyCrystalDamage(DamageSource source) {
		// Reported only in an End world that has a dragon fight.
		if (this.world.provider instanceof WorldProviderEnd) {
			DragonFight dragonFight = ((WorldProviderEnd) this.world.provider).getDragonFight();

			if (dragonFight != null) {
				dragonFight.onCrystalDestroyed(this, source);
			}
		}
	}

	public void setBeamTarget(@Nullable BlockPos pos) {
		this.getDataManager().set(beamTarget, Optional.fromNullable(pos));
	}

	@Nullable
	public BlockPos getBeamTarget() {
		return (BlockPos) this.getDataManager().get(beamTarget).orNull();
	}

	public void setShowBottom(boolean show) {
		this.getDataManager().set(showBottom, show);
	}

	public boolean isShowBottom() {
		return this.getDataManager().get(showBottom).booleanValue();
	}

	/**
	 * Checks if the entity is in range to render.
	 */
	@Override
	public boolean isInRangeSq(double distance) {
		// A crystal with a beam target is in render range at any distance.
		return super.isInRangeSq(distance) || this.getBeamTarget() != null;
	}
}
