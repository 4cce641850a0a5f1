/*
 * Extends the zombie with a synced profession and a cure that turns it back into a villager. A
 * golden apple given while it is weakened starts the cure on the server: startConversion stores
 * the player and a tick count, sets the synced converting flag, swaps weakness for strength and
 * broadcasts an entity state that clients answer with the cure sound. Each server update subtracts
 * getConversionProgress from the count and calls finishConversion at zero or below, which spawns
 * the villager in its place. The countdown and player are kept across saves through the tag.
 */
package app.render;

import java.util.UUID;

import javax.annotation.Nullable;

public class ZombieVillager extends ZombieEntity {
	private static final DataParameter<Boolean> convertingDataKey = AttributeMap.createKey(ZombieVillager.class, DataSerializers.BOOLEAN);
	private static final DataParameter<Integer> professionDataKey = AttributeMap.createKey(ZombieVillager.class, DataSerializers.VARINT);
	private int conversionTime;
	private UUID conversionPlayer;

	public ZombieVillager(World world) {
		super(world);
	}

	@Override
	protected void defineSynchedData() {
		super.defineSynchedData();
		// These keys are registered on top of the ones ZombieEntity registers, so the profession
		// and converting state here are separate from the parent's.
		dataManager.register(convertingDataKey, Boolean.valueOf(false));
		dataManager.register(professionDataKey, Integer.valueOf(0));
	}

	public void setProfession(int profession) {
		dataManager.set(professionDataKey, Integer.valueOf(profession));
	}

	public int getProfession() {
		// Profession stays in 0 to 5: 7 reads back as 1, and -3 gives -3 % 6 = -3, which clamps to
		// 0.
		return Math.max(dataManager.get(professionDataKey).intValue() % 6, 0);
	}

	public static void registerConversionFixers(DataFixer fixer) {
		MobEntity.registerFixesMob(fixer, ZombieVillager.class);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.setInteger("Profession", getProfession());
		// -1 is written when no conversion runs, which readAdditionalSaveData treats as nothing to
		// resume.
		compound.setInteger("ConversionTime", isConverting2() ? conversionTime : -1);
		if (conversionPlayer != null) {
			compound.setUniqueId("ConversionPlayer", conversionPlayer);
		}

	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		setProfession(compound.getInteger("Profession"));
		// Resuming goes through startConversion, so strength is reapplied for the remaining ticks
		// and the cure state is broadcast again.
		if (compound.hasKey("ConversionTime", 99) && compound.getInteger("ConversionTime") > -1) {
			startConversion(
					compound.hasUniqueId("ConversionPlayer") ? compound.getUniqueId("ConversionPlayer") : null,
					compound.getInteger("ConversionTime"));
		}

	}

	@Override
	@Nullable
	public ILivingEntityData finalizeSpawn(DifficultyInstance difficulty, @Nullable ILivingEntityData livingdata) {
		// A random profession from 0 to 5 is set before the zombie setup; convertVillagerOnKill
		// later overwrites it with the killed villager's.
		setProfession(world.rand.nextInt(6));
		return super.finalizeSpawn(difficulty, livingdata);
	}

	@Override
	public void onLivingUpdateHostile() {
		if (!world.isRemote && isConverting2()) {
			int i = getConversionProgress();
			// Usually 1 per update; nearby iron bars or beds can remove more at once.
			conversionTime -= i;
			if (conversionTime <= 0) {
				finishConversion();
			}
		}

		super.onLivingUpdateHostile();
	}

	@Override
	public boolean tryInteract(AbstractPlayerEntity player, Hand2 hand) {
		ItemStack itemstack = player.getHeldItem(hand);
		// Only a golden apple with metadata 0, given while weakened, starts a cure; players in
		// creative mode keep the apple.
		if (itemstack.getItem() == Items.GOLDEN_APPLE && itemstack.getMetadata() == 0
				&& hasEffect(PotionEffect2.WEAKNESS)) {
			if (!player.abilities.isCreativeMode) {
				itemstack.shrink(1);
			}

			if (!world.isRemote) {
				// nextInt(2401) + 3600 gives 3600 to 6000 ticks.
				startConversion(player.getUniqueId(), rand.nextInt(2401) + 3600);
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	protected boolean canStartConversion() {
		// A zombie that is already converting cannot start again.
		return !isConverting2();
	}

	public boolean isConverting2() {
		return getDataManager().get(convertingDataKey).booleanValue();
	}

	protected void startConversion(@Nullable UUID player, int ticks) {
		conversionPlayer = player;
		conversionTime = ticks;
		getDataManager().set(convertingDataKey, Boolean.valueOf(true));
		removeEffect(PotionEffect2.WEAKNESS);
		addPotionEffect(new PotionEffect(PotionEffect2.STRENGTH, ticks,
				Math.min(world.getDifficulty().getId() - 1, 0)));
		// handleConversionEvent answers this state with the cure sound unless the zombie is
		// silent.
		world.setEntityState(this, (byte) 16);
	}

	@Override
	public void handleConversionEvent(byte id) {
		if (id == 16) {
			if (!isSilent()) {
				world.playSound(posX + 0.5D, posY + 0.5D, posZ + 0.5D, SoundEvents.ZOMBIE_VILLAGER_CURE, getSoundCategory(), 1.0F + rand.nextFloat(), rand.nextFloat() * 0.7F + 0.3F, false);
			}

		} else {
			super.handleConversionEvent(id);
		}
	}

	protected void finishConversion() {
		Villager entityvillager = new Villager(world);
		entityvillager.copyLocationAndAngles(this);
		entityvillager.setProfession(getProfession());
		entityvillager.onInitialSpawn(world.getDifficultyForLocation(new BlockPos(entityvillager)), null, false);
		entityvillager.initTrades();
		// A baby zombie becomes a villager with growing age -24000.
		if (isBaby()) {
			entityvillager.setGrowingAge(-24000);
		}

		// The zombie is removed after its position, profession and age are copied, and before the
		// villager spawns.
		world.removeEntity(this);
		entityvillager.setNoAi(isNoAi());
		if (hasCustomName()) {
			entityvillager.setCustomName(getCustomName());
			entityvillager.setCustomNameVisible(getAlwaysRenderNameTag());
		}

		world.spawnEntity(entityvillager);
		// The criterion fires only if the curing player is still found and is a server player.
		if (conversionPlayer != null) {
			AbstractPlayerEntity entityplayer = world.getPlayerEntityByUUID(conversionPlayer);
			if (entityplayer instanceof ServerPlayerEntity) {
				CriteriaTriggers.curedZombieVillager.trigger((ServerPlayerEntity) entityplayer, this, entityvillager);
			}
		}

		entityvillager.addPotionEffect(new PotionEffect(PotionEffect2.NAUSEA, 200, 0));
		world.playEvent(null, 1027, new BlockPos((int) posX, (int) posY, (int) posZ), 0);
	}

	// Nearby iron bars and beds can speed up the cure
	protected int getConversionProgress() {
		int i = 1;
		// Only 1% of calls scan: the 8 by 8 by 8 cube from 4 below to 3 above each truncated
		// coordinate, stopping after 14 bars or beds, each adding 1 with 30% chance, so the result
		// is 1 to 15.
		if (rand.nextFloat() < 0.01F) {
			int j = 0;
			BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

			for (int k = (int) posX - 4; k < (int) posX + 4 && j < 14; ++k) {
				for (int l = (int) posY - 4; l < (int) posY + 4 && j < 14; ++l) {
					for (int i1 = (int) posZ - 4; i1 < (int) posZ + 4 && j < 14; ++i1) {
						Block block = world.getBlockState(mutablePos.setPos(k, l, i1)).getBlock();
						if (block == Blocks.IRON_BARS || block == Blocks.BED) {
							if (rand.nextFloat() < 0.3F) {
								++i;
							}

							++j;
						}
					}
				}
			}
		}

		return i;
	}

	@Override
	protected float getVoicePitch() {
		// Babies get a pitch near 2.0 and adults near 1.0, each spread by up to 0.2 either way.
		return isBaby() ? (rand.nextFloat() - rand.nextFloat()) * 0.2F + 2.0F : (rand.nextFloat() - rand.nextFloat()) * 0.2F + 1.0F;
	}

	@Override
	public SoundEvent getHurtSound() {
		return SoundEvents.ZOMBIE_VILLAGER_HURT;
	}

	@Override
	public SoundEvent getHurtSound(DamageSource damageSourceIn) {
		return SoundEvents.ZOMBIE_VILLAGER_DAMAGE_HURT;
	}

	@Override
	public SoundEvent getAmbientSound() {
		return SoundEvents.ZOMBIE_VILLAGER_AMBIENT;
	}

	@Override
	public SoundEvent getStepSound() {
		return SoundEvents.ZOMBIE_VILLAGER_STEP;
	}

	@Override
	@Nullable
	protected ResourceLocation getLootTable() {
		return LootTables.ZOMBIE_VILLAGER;
	}

	@Override
	protected ItemStack createDefaultItem() {
		// Empty means a powered creeper's kill drops no skull, though ZombieEntity.onHurtByEntity
		// still counts it.
		return ItemStack.EMPTY;
	}

}
