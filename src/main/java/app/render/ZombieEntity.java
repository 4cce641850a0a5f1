/*
 * Defines a hostile undead mob that burns in daylight, can call one helper when hurt on HARD
 * difficulty, and turns killed villagers into zombie villagers. Baby state lives in synced data:
 * setBaby and onSyncedDataUpdated both reach updateBabyScale, which rescales the base size that
 * setSize recorded, while the speed modifier is changed only on the server. finalizeSpawn rolls
 * the spawn-time traits from the clamped difficulty: baby and chicken riding, door breaking,
 * equipment, attribute bonuses and a possible leader boost. setCanBreakDoors mirrors the door flag
 * into the navigator and goal selector, and the tag read and write keep it across saves.
 */
package app.render;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

public class ZombieEntity extends HostileMob {
	/**
	 * Chance that being hurt brings in a helper, compared against a random float in
	 * attackEntityFrom; each successful call lowers it on both zombies by 0.05.
	 */
	protected static final IAttribute spawnReinforcementsAttribute = new RangedAttribute(null, "zombie.spawnReinforcements", 0.0D, 0.0D, 1.0D)
			.setDescription("Spawn Reinforcements Chance");
	private static final UUID babySpeedBoostUuid = UUID.fromString("B9766B59-9566-4402-BC1F-2EE2A276D836");
	/**
	 * One instance shared by all zombies and keyed by the fixed UUID above, which lets setBaby
	 * remove it before deciding whether to add it.
	 */
	private static final AttributeModifier babySpeedBoostModifier = new AttributeModifier(babySpeedBoostUuid, "Baby speed boost", 0.5D, 1);
	private static final DataParameter<Boolean> isBabyData = AttributeMap.createKey(ZombieEntity.class, DataSerializers.BOOLEAN);
	private static final DataParameter<Integer> professionData = AttributeMap.createKey(ZombieEntity.class, DataSerializers.VARINT);
	private static final DataParameter<Boolean> convertingData = AttributeMap.createKey(ZombieEntity.class, DataSerializers.BOOLEAN);
	/**
	 * Built once per zombie and inserted into the goal selector only while canBreakDoors is true.
	 */
	private final BreakDoorGoal breakDoorsGoal = new BreakDoorGoal(this);
	private boolean canBreakDoors;
	/**
	 * -1 marks that no base size has been recorded yet, which makes the first setSize call apply
	 * the size at once.
	 */
	private float baseWidth = -1.0F;
	private float baseHeight;

	public ZombieEntity(World world) {
		super(world);
		setSize(0.6F, 1.95F);
	}

	@Override
	protected void registerZombieGoals() {
		goalSelector.addGoal(0, new FloatGoal(this));
		goalSelector.addGoal(2, new AttackWithToggleGoal(this, 1.0D, false));
		goalSelector.addGoal(5, new WanderToPositionGoal2(this, 1.0D));
		goalSelector.addGoal(7, new WanderAvoidWaterGoal(this, 1.0D));
		goalSelector.addGoal(8, new LookAtTargetGoal(this, AbstractPlayerEntity.class, 8.0F));
		goalSelector.addGoal(8, new RandomFlightGoal(this));
		// Subclasses may override registerExtraGoals to change targets and village movement
		// without touching the goals above.
		registerExtraGoals();
	}

	protected void registerExtraGoals() {
		goalSelector.addGoal(6, new MoveThroughVillageGoal(this, 1.0D, false));
		targetSelector.addGoal(1, new HurtByTargetGoal(this, true, ZombiePigmanEntity.class));
		targetSelector.addGoal(2, new NearestAttackableTargetGoal(this, AbstractPlayerEntity.class, true));
		targetSelector.addGoal(3, new NearestAttackableTargetGoal(this, Villager.class, false));
		targetSelector.addGoal(3, new NearestAttackableTargetGoal(this, GuardGolem.class, true));
	}

	@Override
	protected void registerAttributes() {
		super.registerAttributes();
		getAttribute(Attributes.FOLLOW_RANGE).setBaseValue(35.0D);
		getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.23000000417232513D);
		getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(3.0D);
		getAttribute(Attributes.ARMOR).setBaseValue(2.0D);
		// Each zombie draws its own base reinforcement chance in [0, 0.1); for example nextDouble
		// 0.4 gives 0.04.
		getAttributes().getAttribute(spawnReinforcementsAttribute).setBaseValue(rand.nextDouble() * 0.10000000149011612D);
	}

	@Override
	protected void defineSynchedData() {
		super.defineSynchedData();
		getDataManager().register(isBabyData, false);
		getDataManager().register(professionData, 0);
		getDataManager().register(convertingData, false);
	}

	public void setConverting(boolean t) {
		getDataManager().set(convertingData, t);
	}

	public boolean isConverting() {
		return (getDataManager().get(convertingData));
	}

	public boolean canBreakDoors() {
		return canBreakDoors;
	}

	public void setCanBreakDoors(boolean shouldBreakDoors) {
		// The body runs only when the value changes, so the goal is never added twice or removed
		// when absent. The navigator must be a GroundNavigator, or the cast throws.
		if (canBreakDoors != shouldBreakDoors) {
			canBreakDoors = shouldBreakDoors;
			((GroundNavigator) getNavigator()).setBreakDoors(shouldBreakDoors);
			if (canBreakDoors) {
				goalSelector.addGoal(1, breakDoorsGoal);
			} else {
				goalSelector.removeGoal(breakDoorsGoal);
			}
		}

	}

	@Override
	public boolean isBaby() {
		return getDataManager().get(isBabyData);
	}

	@Override
	protected int getExperienceReward(AbstractPlayerEntity playerIn) {
		if (isBaby()) {
			// The multiplied value is written back to experienceValue before the parent reads it;
			// for example 5 becomes 12 because the cast drops the .5.
			experienceValue = (int) (experienceValue * 2.5F);
		}

		return super.getExperienceReward(playerIn);
	}

	public void setBaby(boolean childZombie) {
		getDataManager().set(isBabyData, childZombie);
		// The speed modifier is changed only where the world exists and is not remote; the boost
		// is removed first and re-added only for a baby, so each call starts from the unboosted
		// speed.
		if (world != null && !world.isRemote) {
			Attribute iattributeinstance = getAttribute(Attributes.MOVEMENT_SPEED);
			iattributeinstance.removeModifier(babySpeedBoostModifier);
			if (childZombie) {
				iattributeinstance.applyModifier(babySpeedBoostModifier);
			}
		}

		// Scaling runs on both sides; clients also reach updateBabyScale through
		// onSyncedDataUpdated when the synced flag arrives.
		updateBabyScale(childZombie);
	}

	@Override
	public void onSyncedDataUpdated(DataParameter<?> dataParamIn) {
		if (isBabyData.equals(dataParamIn)) {
			updateBabyScale(isBaby());
		}

		super.onSyncedDataUpdated(dataParamIn);
	}

	@Override
	public void updateMovement() {
		// Only daytime server updates of adult zombies whose canCallReinforcements returns true
		// can catch fire.
		if (world.isDaytime() && !world.isRemote && !isBaby() && canCallReinforcements()) {
			float f = getLightBrightness();
			// At brightness 1.0 the limit is (1.0 - 0.4) * 2 = 1.2, so the scaled float passes
			// about 4% of the time; at 0.5 or below the roll is never made.
			if (f > 0.5F && rand.nextFloat() * 30.0F < (f - 0.4F) * 2.0F
					&& world.canSeeSky(new BlockPos(posX, posY + getEyeHeight(), posZ))) {
				boolean flag = true;
				ItemStack itemstack = getItemBySlot(EquipmentSlot.HEAD);
				if (!itemstack.isEmpty()) {
					if (itemstack.isDamageable()) {
						// The helmet loses 0 or 1 durability per roll and is removed once its
						// damage reaches the maximum.
						itemstack.setItemDamage(itemstack.getItemDamage() + rand.nextInt(2));
						if (itemstack.getItemDamage() >= itemstack.getMaxDamage()) {
							renderBrokenItemStack(itemstack);
							setItemBySlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
						}
					}

					// Any head item blocks the fire this tick, even one that just broke.
					flag = false;
				}

				if (flag) {
					setOnFireForSeconds(8);
				}
			}
		}

		super.updateMovement();
	}

	protected boolean canCallReinforcements() {
		return true;
	}

	@Override
	public boolean attackEntityFrom(DamageSource source, float amount) {
		if (super.attackEntityFrom(source, amount)) {
			LivingEntity entitylivingbase = getAttackTarget();
			// With no current attack target, the entity that truly caused the damage becomes the
			// helper's target.
			if (entitylivingbase == null && source.getTrueSource() instanceof LivingEntity) {
				entitylivingbase = (LivingEntity) source.getTrueSource();
			}

			if (entitylivingbase != null && world.getDifficulty() == Difficulty.HARD
					&& rand.nextFloat() < getAttribute(spawnReinforcementsAttribute).getValue()
					&& world.getGameRules().getBoolean("doMobSpawning")) {
				int i = MathHelper.floor(posX);
				int j = MathHelper.floor(posY);
				int k = MathHelper.floor(posZ);
				// One candidate zombie is reused across the 50 attempts and spawned only at the
				// first position that passes every check.
				ZombieEntity entityzombie = new ZombieEntity(world);

				for (int l = 0; l < 50; ++l) {
					// Each axis moves 7 to 40 blocks either way or not at all; for example 12 * -1
					// gives an offset of -12, and any value times 0 keeps the coordinate.
					int i1 = i + MathHelper.getInt(rand, 7, 40) * MathHelper.getInt(rand, -1, 1);
					int j1 = j + MathHelper.getInt(rand, 7, 40) * MathHelper.getInt(rand, -1, 1);
					int k1 = k + MathHelper.getInt(rand, 7, 40) * MathHelper.getInt(rand, -1, 1);
					// A spot needs a top-solid block beneath it and light below 10 at the spot
					// itself.
					if (world.getBlockState(new BlockPos(i1, j1 - 1, k1)).isTopSolid()
							&& world.getLightFromNeighbors(new BlockPos(i1, j1, k1)) < 10) {
						entityzombie.setPosition(i1, j1, k1);
						if (!world.isAnyPlayerWithinRangeAt(i1, j1, k1, 7.0D)
								&& world.checkNoEntityCollision(entityzombie.getBoundingBox(), entityzombie)
								&& world.getCollisionBoxes(entityzombie, entityzombie.getBoundingBox()).isEmpty()
								&& !world.containsAnyLiquid(entityzombie.getBoundingBox())) {
							world.spawnEntity(entityzombie);
							entityzombie.setAttackTarget(entitylivingbase);
							entityzombie.finalizeSpawn(world.getDifficultyForLocation(new BlockPos(entityzombie)),
									null);
							// Both caller and helper lose 0.05 of chance, so repeated successes
							// make further helpers rarer.
							getAttribute(spawnReinforcementsAttribute)
									.applyModifier(new AttributeModifier("Zombie reinforcement caller charge", -0.05000000074505806D, 0));
							entityzombie.getAttribute(spawnReinforcementsAttribute)
									.applyModifier(new AttributeModifier("Zombie reinforcement callee charge", -0.05000000074505806D, 0));
							break;
						}
					}
				}
			}

			// True is returned whenever the parent accepted the damage, whether or not a helper
			// appeared.
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean attackTarget(Entity entityIn) {
		boolean flag = super.attackTarget(entityIn);
		if (flag) {
			// f is the location's additional difficulty: the chance is f * 0.3 and the fire lasts
			// 2 * (int) f seconds, so f = 1.5 gives 45% and 2 seconds, while any f below 1 gives 0
			// seconds.
			float f = world.getDifficultyForLocation(new BlockPos(this)).getAdditionalDifficulty();
			if (getMainHandItem().isEmpty() && isBurning() && rand.nextFloat() < f * 0.3F) {
				entityIn.setOnFireForSeconds(2 * (int) f);
			}
		}

		return flag;
	}

	@Override
	protected SoundEvent getHurtSound() {
		return SoundEvents.ZOMBIE_HURT;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource damageSourceIn) {
		return SoundEvents.ZOMBIE_DAMAGE_HURT;
	}

	@Override
	protected SoundEvent getAmbientSound() {
		return SoundEvents.ZOMBIE_AMBIENT;
	}

	protected SoundEvent getStepSound() {
		return SoundEvents.ZOMBIE_STEP;
	}

	@Override
	protected void playStepSound(BlockPos pos, Block blockIn) {
		playSound(getStepSound(), 0.15F, 1.0F);
	}

	@Override
	public MobType getMobType() {
		return MobType.UNDEAD;
	}

	@Override
	@Nullable
	protected ResourceLocation getLootTable() {
		return LootTables.ZOMBIE;
	}

	@Override
	protected void populateDefaultEquipment(DifficultyInstance difficulty) {
		super.populateDefaultEquipment(difficulty);
		// Hand items are rare, 5% on HARD and 1% otherwise; then a one-in-three roll picks the
		// sword over the shovel.
		if (rand.nextFloat() < (world.getDifficulty() == Difficulty.HARD ? 0.05F
				: 0.01F)) {
			if (rand.nextInt(3) == 0) {
				setItemBySlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
			} else {
				setItemBySlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SHOVEL));
			}
		}

	}

	public static void registerFixes(DataFixer fixer) {
		MobEntity.registerFixesMob(fixer, ZombieEntity.class);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// readAdditionalSaveData calls setBaby only when this stored flag is true, so a non-baby
		// leaves its default untouched.
		if (isBaby()) {
			compound.setBoolean("IsBaby", true);
		}

		compound.setBoolean("CanBreakDoors", canBreakDoors());
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		if (compound.getBoolean("IsBaby")) {
			setBaby(true);
		}

		// Goes through setCanBreakDoors so the navigator and the goal selector follow the loaded
		// flag.
		setCanBreakDoors(compound.getBoolean("CanBreakDoors"));
	}

	@Override
	public void convertVillagerOnKill(LivingEntity villager) {
		super.convertVillagerOnKill(villager);
		// Infection happens always on HARD, half the time on NORMAL, and only to Villager.
		if ((world.getDifficulty() == Difficulty.NORMAL
				|| world.getDifficulty() == Difficulty.HARD)
				&& villager instanceof Villager) {
			if (world.getDifficulty() != Difficulty.HARD && rand.nextBoolean()) {
				return;
			}

			Villager entityvillager = (Villager) villager;
			ZombieVillager entityzombievillager = new ZombieVillager(world);
			entityzombievillager.copyLocationAndAngles(entityvillager);
			world.removeEntity(entityvillager);
			// Location is copied before the villager is removed, and the group data carries false
			// so finalizeSpawn does not make the zombie a baby; the villager's own baby flag is
			// copied just after.
			entityzombievillager.finalizeSpawn(world.getDifficultyForLocation(new BlockPos(entityzombievillager)),
					new ZombieEntity.ZombieGroupData(false));
			// Replaces the random profession chosen in ZombieVillager.finalizeSpawn with the
			// villager's.
			entityzombievillager.setProfession(entityvillager.getProfession());
			entityzombievillager.setBaby(entityvillager.isBaby());
			entityzombievillager.setNoAi(entityvillager.isNoAi());
			if (entityvillager.hasCustomName()) {
				entityzombievillager.setCustomName(entityvillager.getCustomName());
				entityzombievillager.setCustomNameVisible(entityvillager.getAlwaysRenderNameTag());
			}

			world.spawnEntity(entityzombievillager);
			world.playEvent(null, 1026, new BlockPos(this), 0);
		}

	}

	@Override
	public float getEyeHeight() {
		float f = 1.74F;
		if (isBaby()) {
			// Baby eye height is 1.74 - 0.81 = 0.93, computed in double and cast back.
			f = (float) (f - 0.81D);
		}

		return f;
	}

	@Override
	protected boolean canTakeItem(ItemStack itemstackIn) {
		// Only a riding baby refuses eggs; every other case defers to the parent.
		return itemstackIn.getItem() == Items.EGG && isBaby() && isRiding()
				? false
				: super.canTakeItem(itemstackIn);
	}

	@Override
	@Nullable
	public ILivingEntityData finalizeSpawn(DifficultyInstance difficulty, @Nullable ILivingEntityData livingdata) {
		livingdata = super.finalizeSpawn(difficulty, livingdata);
		float f = difficulty.getClampedDifficulty();
		// f is the clamped difficulty; the loot pickup chance is 0.55 * f, so f = 0.5 gives 27.5%.
		setCanPickUpLoot(rand.nextFloat() < 0.55F * f);
		if (livingdata == null) {
			// With no group data passed in, 5% of spawns become babies; group data from elsewhere
			// is used as given.
			livingdata = new ZombieEntity.ZombieGroupData(world.rand.nextFloat() < 0.05F);
		}

		if (livingdata instanceof ZombieEntity.ZombieGroupData) {
			if (((ZombieEntity.ZombieGroupData) livingdata).isBaby) {
				setBaby(true);
				// A baby first tries, at 5%, to mount the first pushable chicken within 5 blocks
				// across and 3 up or down; only if that roll fails does a second 5% roll spawn a
				// new chicken, about 4.75% overall. A passed first roll with no chicken nearby
				// spawns none.
				if (world.rand.nextFloat() < 0.05D) {
					List<Chicken> list = world.getEntitiesWithinAABB(Chicken.class, getBoundingBox()
							.grow(5.0D, 3.0D, 5.0D), EntitySelectors.PUSHABLE);
					if (!list.isEmpty()) {
						Chicken entitychicken = list.get(0);
						entitychicken.setChickenJockey(true);
						startRiding(entitychicken);
					}
				} else if (world.rand.nextFloat() < 0.05D) {
					Chicken entitychicken = new Chicken(world);
					entitychicken.setLocationAndRotation(posX, posY, posZ,
							yaw, 0.0F);
					entitychicken.finalizeSpawn(difficulty, null);
					entitychicken.setChickenJockey(true);
					world.spawnEntity(entitychicken);
					startRiding(entitychicken);
				}
			}
		}

		// Door breaking is rolled at f * 0.1 here, and the leader roll below can still force it
		// on.
		setCanBreakDoors(rand.nextFloat() < f * 0.1F);
		populateDefaultEquipment(difficulty);
		populateDefaultItem(difficulty);
		if (getItemBySlot(EquipmentSlot.HEAD).isEmpty()) {
			// On October 31st some zombies spawn wearing a pumpkin
			Calendar calendar = world.getCurrentDate();
			if (calendar.get(2) + 1 == 10 && calendar.get(5) == 31
					&& rand.nextFloat() < 0.25F) {
				setItemBySlot(EquipmentSlot.HEAD, new ItemStack(rand.nextFloat() < 0.1F
						? Blocks.LIT_PUMPKIN
						: Blocks.PUMPKIN));
				// A zero drop chance keeps the pumpkin from dropping on death.
				armorDropChances[EquipmentSlot.HEAD.getIndex()] = 0.0F;
			}
		}

		getAttribute(Attributes.KNOCKBACK_RESISTANCE).applyModifier(new AttributeModifier("Random spawn bonus", rand.nextDouble() * 0.05000000074505806D, 0));
		// d0 lies in [0, 1.5 * f); follow range grows only above 1, so f = 1 with nextDouble 0.8
		// gives 1.2 and applies operation 2 with that amount.
		double d0 = rand.nextDouble() * 1.5D * f;
		if (d0 > 1.0D) {
			getAttribute(Attributes.FOLLOW_RANGE).applyModifier(new AttributeModifier("Random zombie-spawn bonus", d0, 2));
		}

		// Leaders appear with chance f * 0.05 and gain 0.5 to 0.75 reinforcement chance, an
		// operation-2 health bonus of 1 to 4, and door breaking.
		if (rand.nextFloat() < f * 0.05F) {

			getAttribute(spawnReinforcementsAttribute)
					.applyModifier(new AttributeModifier("Leader zombie bonus", rand.nextDouble() * 0.25D + 0.5D, 0));
			getAttribute(Attributes.MAX_HEALTH)
					.applyModifier(new AttributeModifier("Leader zombie bonus", rand.nextDouble() * 3.0D + 1.0D, 2));
			setCanBreakDoors(true);
		}

		return livingdata;
	}

	public void updateBabyScale(boolean isChild) {
		// Babies are half size: the base 0.6 by 1.95 becomes 0.3 by 0.975.
		scaleSize(isChild ? 0.5F : 1.0F);
	}

	@Override
	protected final void setSize(float width, float height) {
		// Only a call made while the base size is still unset resizes, at scale 1; later calls
		// just record the new base for scaleSize.
		boolean flag = baseWidth > 0.0F && baseHeight > 0.0F;
		baseWidth = width;
		baseHeight = height;
		if (!flag) {
			scaleSize(1.0F);
		}

	}

	protected final void scaleSize(float scale) {
		// Scaling always starts from the recorded base, not the current size, so switching between
		// baby and adult does not compound.
		super.setSize(baseWidth * scale, baseHeight * scale);
	}

	@Override
	public double getRidingOffset() {
		// Babies ride with no offset, adults 0.45 lower.
		return isBaby() ? 0.0D : -0.45D;
	}

	@Override
	public void onHurtByEntity(DamageSource source) {
		super.onHurtByEntity(source);
		if (source.getTrueSource() instanceof Creeper) {
			Creeper entitycreeper = (Creeper) source.getTrueSource();
			// The creeper's count is raised even when createDefaultItem returns empty, as
			// ZombieVillager's version does, in which case nothing drops.
			if (entitycreeper.isPowered() && entitycreeper.ableToCauseSkullDrop()) {
				entitycreeper.incrementDroppedSkulls();
				ItemStack itemstack = createDefaultItem();
				if (!itemstack.isEmpty()) {
					entityDropItem(itemstack, 0.0F);
				}
			}
		}

	}

	protected ItemStack createDefaultItem() {
		return new ItemStack(Items.SKULL, 1, 2);
	}

	/**
	 * Group data passed through finalizeSpawn; its flag decides whether the new zombie becomes a
	 * baby.
	 */
	class ZombieGroupData implements ILivingEntityData {
		public boolean isBaby;

		ZombieGroupData(boolean isChild) {
			isBaby = isChild;
		}
	}
}
