/*
 * Defines a fire-immune zombie variant that stays peaceful toward players until a player damages
 * it or an alerted ally, then stays angry for 400 to 799 ticks. Anger adds a speed modifier,
 * schedules one anger sound and enables the player-targeting goal. The UUID of the player it is
 * angry at is stored so that updateAI and readNBT can look that player up again. Both angerTime
 * and the UUID are written to NBT.
 */
package app.render;

import java.util.UUID;

import javax.annotation.Nullable;

public class ZombiePigmanEntity extends ZombieEntity {

	/**
	 * A fixed id lets hasModifier and removeModifier find the modifier that applyModifier added.
	 */
	private static final UUID ATTACKING_SPEED_UUID = UUID
			.fromString("49455A49-7EC5-45BA-B886-3B90B23A1718");
	/**
	 * Adds 0.05 to movement speed while angry; updateAI adds and removes it.
	 */
	private static final AttributeModifier ATTACKING_SPEED_BOOST = (new AttributeModifier(ATTACKING_SPEED_UUID,
			"Attacking speed boost", 0.05D, 0)).setSaved(false);
	private int angerTime;
	private int angerSoundDelay;
	private UUID angerTargetId;

	public ZombiePigmanEntity(World worldIn) {
		super(worldIn);
		fireImmune = true;
	}

	@Override
	public void setRevengeTarget(@Nullable LivingEntity entitylivingbaseIn) {
		super.setRevengeTarget(entitylivingbaseIn);

		// A null revenge target leaves the stored id in place, so a lookup that finds no player
		// does not erase the remembered UUID.
		if (entitylivingbaseIn != null) {
			angerTargetId = entitylivingbaseIn.getUniqueId();
		}
	}

	@Override
	protected void registerExtraGoals() {
		targetSelector.addGoal(1, new ZombiePigmanEntity.AngerAllyTarget(this));
		targetSelector.addGoal(2, new ZombiePigmanEntity.AngerPlayerTarget(this));
	}

	@Override
	protected void registerAttributes() {
		super.registerAttributes();
		// Reinforcement spawning is zeroed for this variant.
		this.getAttribute(spawnReinforcementsAttribute).setBaseValue(0.0D);
		this.getAttribute(Attributes.MOVEMENT_SPEED)
				.setBaseValue(0.23000000417232513D);
		this.getAttribute(Attributes.ATTACK_DAMAGE)
				.setBaseValue(5.0D);
	}

	@Override
	protected void updateAI() {
		Attribute iattributeinstance = this
				.getAttribute(Attributes.MOVEMENT_SPEED);

		if (this.isAngry()) {
			// Young ones never get the boost, and the hasModifier check keeps it from being
			// applied twice.
			if (!this.isBaby()
					&& !iattributeinstance.hasModifier(ATTACKING_SPEED_BOOST)) {
				iattributeinstance.applyModifier(ATTACKING_SPEED_BOOST);
			}

			// Anger falls by one per AI tick, so 400 ticks of anger last 400 AI ticks.
			--this.angerTime;
		} else if (iattributeinstance.hasModifier(ATTACKING_SPEED_BOOST)) {
			iattributeinstance.removeModifier(ATTACKING_SPEED_BOOST);
		}

		// The sound plays once, on the tick the delay reaches zero; a delay that starts at 0 plays
		// nothing.
		if (this.angerSoundDelay > 0 && --this.angerSoundDelay == 0) {
			this.playSound(SoundEvents.PIGMAN_ANGER, this.getSoundPitch() * 2.0F, ((this.rand.nextFloat()
					- this.rand.nextFloat()) * 0.2F + 1.0F) * 1.8F);
		}

		// While angry with no current target, the remembered player is looked up by UUID and
		// restored as revenge target and attacking player; the lookup may return null.
		if (this.angerTime > 0 && this.angerTargetId != null
				&& this.getAttackTarget() == null) {
			AbstractPlayerEntity entityplayer = this.world
					.getPlayerEntityByUUID(this.angerTargetId);
			this.setRevengeTarget(entityplayer);
			this.attackingPlayer = entityplayer;
			this.attackingPlayerTimer = this.getRevengeTimestamp();
		}

		super.updateAI();
	}

	@Override
	public boolean getCanSpawnHere() {
		return world.getDifficulty() != Difficulty.PEACEFUL;
	}

	@Override
	public boolean isValidSpawnLocation() {
		return world.checkNoEntityCollision(this.getBoundingBox(),
				this)
				&& world
						.getCollisionBoxes(this, this.getBoundingBox())
						.isEmpty()
				&& !world.containsAnyLiquid(this
						.getBoundingBox());
	}

	public static void registerFixes(DataFixer fixer) {
		MobEntity.registerFixesMob(fixer, ZombiePigmanEntity.class);
	}

	@Override
	public void writeNBT(CompoundTag compound) {
		super.writeNBT(compound);
		// becomeAngryAt sets at most 799, so the short cast keeps the value intact.
		compound.setShort("Anger", (short) this.angerTime);

		if (this.angerTargetId != null) {
			compound.putString("HurtBy", this.angerTargetId.toString());
		} else {
			compound.putString("HurtBy", "");
		}
	}

	@Override
	public void readNBT(CompoundTag compound) {
		super.readNBT(compound);
		this.angerTime = compound.getInteger("Anger");
		String s = compound.getString("HurtBy");

		// Only a non-empty HurtBy is parsed as a UUID, and the attacking player is set only if the
		// lookup finds them.
		if (!s.isEmpty()) {
			this.angerTargetId = UUID.fromString(s);
			AbstractPlayerEntity entityplayer = world
					.getPlayerEntityByUUID(this.angerTargetId);
			this.setRevengeTarget(entityplayer);

			if (entityplayer != null) {
				this.attackingPlayer = entityplayer;
				this.attackingPlayerTimer = this.getRevengeTimestamp();
			}
		}
	}

	@Override
	public boolean attackEntityFrom(DamageSource source, float amount) {
		if (this.isInvulnerableTo(source)) {
			return false;
		} else {
			Entity entity = source.getTrueSource();

			// Only damage whose true source is a player triggers anger.
			if (entity instanceof AbstractPlayerEntity) {
				this.becomeAngryAt(entity);
			}

			return super.attackEntityFrom(source, amount);
		}
	}

	void becomeAngryAt(Entity entity) {
		// Anger lasts 400 to 799 ticks, and the sound delay is 0 to 39 ticks.
		this.angerTime = 400 + this.rand.nextInt(400);
		this.angerSoundDelay = this.rand.nextInt(40);

		if (entity instanceof LivingEntity) {
			this.setRevengeTarget((LivingEntity) entity);
		}
	}

	public boolean isAngry() {
		return this.angerTime > 0;
	}

	@Override
	protected SoundEvent getHurtSound() {
		return SoundEvents.PIGMAN_AMBIENT_HURT;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource damageSourceIn) {
		return SoundEvents.PIGMAN_HURT;
	}

	@Override
	protected SoundEvent getAmbientSound() {
		return SoundEvents.PIGMAN_IDLE;
	}

	@Override
	protected @Nullable ResourceLocation getLootTable() {
		return LootTables.ENTITIES_ZOMBIE_PIGMAN;
	}

	@Override
	public boolean tryInteract(AbstractPlayerEntity player, Hand2 hand) {
		return false;
	}

	@Override
	protected void populateDefaultEquipment(DifficultyInstance difficulty) {
		this.setItemBySlot(EquipmentSlot.MAINHAND,
				new ItemStack(Items.GOLDEN_SWORD));
	}

	@Override
	protected ItemStack createDefaultItem() {
		return ItemStack.EMPTY;
	}

	@Override
	public boolean canTargetPlayer(AbstractPlayerEntity entityplayer) {
		// Players are valid targets only while angry.
		return this.isAngry();
	}

	static class AngerAllyTarget extends HurtByTargetGoal {

		public AngerAllyTarget(ZombiePigmanEntity pigman) {
			super(pigman, true);
		}

		@Override
		protected void alertMob(Creature creatureIn,
				LivingEntity targetEntityIn) {
			// Every alerted pigman also becomes angry at the same target, so anger spreads through
			// the group.
			super.alertMob(creatureIn, targetEntityIn);

			if (creatureIn instanceof ZombiePigmanEntity) {
				((ZombiePigmanEntity) creatureIn).becomeAngryAt(targetEntityIn);
			}
		}
	}

	static class AngerPlayerTarget
			extends
				NearestAttackableTargetGoal<AbstractPlayerEntity> {

		public AngerPlayerTarget(ZombiePigmanEntity pigman) {
			super(pigman, AbstractPlayerEntity.class, true);
		}

		@Override
		public boolean shouldExecute() {
			// The player search runs only while angry.
			return ((ZombiePigmanEntity) this.mob).isAngry()
					&& super.shouldExecute();
		}
	}
}
