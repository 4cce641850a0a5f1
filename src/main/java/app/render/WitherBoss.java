/*
 * Implements a three-headed flying undead boss whose head targets and invulnerability timer are
 * synced entity data. On the server, updateBossAi either counts down the invulnerability phase,
 * ending it with an explosion, or chooses and shoots targets for the two side heads, copies the
 * attack target onto the main head, breaks nearby blocks after being hurt and slowly heals.
 * updateMovement steers toward the main head's target and turns the side heads toward theirs.
 * attackEntityFrom filters damage and feeds the block-break timer and the side-head counters.
 */
package app.render;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.List;

import javax.annotation.Nullable;

public class WitherBoss extends HostileMob implements RangedAttacker {
	
	/**
	 * One synced entity id per head: index 0 is the main head and 1 and 2 are the side heads. A
	 * value of 0 means no target, since every reader checks for a value above 0.
	 */
	private static final DataParameter<Integer> HEAD_TARGET_ID_0 = AttributeMap.<Integer>createKey(WitherBoss.class, DataSerializers.VARINT);
	private static final DataParameter<Integer> HEAD_TARGET_ID_1 = AttributeMap.<Integer>createKey(WitherBoss.class, DataSerializers.VARINT);
	private static final DataParameter<Integer> HEAD_TARGET_ID_2 = AttributeMap.<Integer>createKey(WitherBoss.class, DataSerializers.VARINT);
	private static final DataParameter<Integer>[] headTargetIds = new DataParameter[] {HEAD_TARGET_ID_0, HEAD_TARGET_ID_1, HEAD_TARGET_ID_2};
	
	private static final DataParameter<Integer> invulTimerId = AttributeMap.<Integer>createKey(WitherBoss.class, DataSerializers.VARINT);
	/**
	 * These arrays cover only the two side heads, so array index i belongs to head i + 1.
	 */
	private final float[] headPitches = new float[2];
	private final float[] headYaws = new float[2];
	private final float[] prevHeadPitches = new float[2];
	private final float[] prevHeadYaws = new float[2];
	private final int[] headAttackCooldowns = new int[2];
	private final int[] headAttackCounts = new int[2];
	/**
	 * Set to 20 when damage gets through, then counted down in updateBossAi; blocks break when it
	 * reaches 0.
	 */
	private int blockBreakTimer;
	private final ServerBossBar bossInfo = (ServerBossBar)(new ServerBossBar(this.getDisplayName(), BossBar.BossBarColor.PURPLE, BossBar.BossBarOverlay.PROGRESS)).setDarkenSky(true);

	/**
	 * Accepts only living entities that are not undead and can be targeted, which excludes this
	 * boss's own kind.
	 */
	private static final Predicate<Entity> ATTACKABLE_PREDICATE = new Predicate<Entity>() {
	    public boolean isTarget(@Nullable Entity entity) {
	        return entity instanceof LivingEntity && ((LivingEntity)entity).getMobType() != MobType.UNDEAD && ((LivingEntity)entity).canBeTargeted();
	    }
	    
	    @Override
	    public boolean apply(@Nullable Entity entity) {
	        return this.isTarget(entity);
	    }
	};
	
	public WitherBoss(World worldIn) {
		super(worldIn);
		this.setHealth(this.getMaxHealth());
		this.setSize(0.9F, 3.5F);
		this.fireImmune = true;
		((GroundNavigator)this.getNavigator()).setBreakDoors(true);
		this.experienceValue = 50;
	}

	@Override
	protected void registerGoals() {
	      // InvulGoal runs first, with mutex bits 7 covering bits 1, 2 and 4, and it only applies
	      // while the invulnerability timer is positive.
	      this.goalSelector.addGoal(0, new WitherBoss.InvulGoal());
	      this.goalSelector.addGoal(1, new FloatGoal(this));
	      this.goalSelector.addGoal(2, new ArrowAttackGoal(this, 1.0D, 40, 20.0F));
	      this.goalSelector.addGoal(5, new WanderAvoidWaterGoal(this, 1.0D));
	      this.goalSelector.addGoal(6, new LookAtTargetGoal(this, AbstractPlayerEntity.class, 8.0F));
	      this.goalSelector.addGoal(7, new RandomFlightGoal(this));
	      this.targetSelector.addGoal(1, new HurtByTargetGoal(this, false));
	      this.targetSelector.addGoal(2, new NearestAttackableTargetGoal(this, MobEntity.class, 0, false, false, ATTACKABLE_PREDICATE));
	}
	
	@Override
	protected void defineSynchedData() {
		super.defineSynchedData();
		// All heads start without a target, and the invulnerability timer starts at 0.
		this.dataManager.register(HEAD_TARGET_ID_0, Integer.valueOf(0));
		this.dataManager.register(HEAD_TARGET_ID_1, Integer.valueOf(0));
		this.dataManager.register(HEAD_TARGET_ID_2, Integer.valueOf(0));
		this.dataManager.register(invulTimerId, Integer.valueOf(0));
	}

	public static void registerFixes(DataFixer fixer) {
		MobEntity.registerFixes(fixer, WitherBoss.class);
	}

	@Override
	public void saveNbt(CompoundTag compound) {
		super.saveNbt(compound);
		// The remaining invulnerability ticks are saved under "Invul" so a reload resumes the
		// countdown.
		compound.setInteger("Invul", this.getInvulTime());
	}

	@Override
	public void loadNbt(CompoundTag compound) {
		super.loadNbt(compound);
		this.setInvulTime(compound.getInteger("Invul"));
		// The bar was created with the display name at construction, so a loaded custom name has
		// to be applied to it again.
		if(this.hasCustomName())
			this.bossInfo.setName(this.getDisplayName());
	}

	  @Override
	  public void setCustomName(String name) {
	      super.setCustomName(name);
	      this.bossInfo.setName(this.getDisplayName());
	  }

	@Override
	protected SoundEvent getAmbientSound2() {
		return SoundEvents.AMBIENT_SOUND_2;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource damageSourceIn) {
		return SoundEvents.HURT_SOUND;
	}

	@Override
	protected SoundEvent getAmbientSound() {
		return SoundEvents.AMBIENT_SOUND;
	}

	@Override
	public void updateMovement() {
		// Vertical motion decays by 0.6 each tick, so the boss drifts down unless the climb below
		// adds lift.
		this.motionY *= 0.6000000238418579D;
		
		if(!world.isRemote && getHeadTarget(0) > 0) {
			Entity entity = this.world.getEntityByID(getHeadTarget(0));
			
			if(entity != null) {
				// Climbs while below the target, or, above half health, while less than 5 blocks
				// above it. Vertical motion moves 60% of the way to 0.5, so from 0 it becomes 0.3.
				if(this.posY < entity.posY || !this.isHalfHealth() && this.posY < entity.posY + 5.0D) {
					if(this.motionY < 0.0D)
						this.motionY = 0.0D;

					this.motionY += (0.5D - this.motionY) * 0.6000000238418579D;
				}

				double d0 = entity.posX - this.posX;
				double d1 = entity.posZ - this.posZ;
				double d3 = d0 * d0 + d1 * d1;

				// Steers horizontally only when more than 3 blocks away (9 squared). With a target
				// 4 blocks east and no motion, motionX becomes (1 * 0.5 - 0) * 0.6 = 0.3.
				if(d3 > 9.0D) {
					double d5 = (double) MathHelper.sqrt(d3);
					this.motionX += (d0 / d5 * 0.5D - this.motionX) * 0.6000000238418579D;
					this.motionZ += (d1 / d5 * 0.5D - this.motionZ) * 0.6000000238418579D;
				}
			}
		}
		
		// The body faces the direction of travel only when moving fast enough, avoiding jitter
		// near rest.
		if(this.motionX * this.motionX + this.motionZ * this.motionZ > 0.05000000074505806D)
			this.yaw = (float) MathHelper.atan2(this.motionZ, this.motionX) * (180F / (float) Math.PI) - 90.0F;

		super.updateMovement();
		
		// Previous angles are saved before the update so both this tick's and last tick's values
		// stay available.
		for(int i = 0; i < 2; ++i) {
			this.prevHeadYaws[i] = this.headYaws[i];
			this.prevHeadPitches[i] = this.headPitches[i];
		}
		
		for(int i = 0; i < 2; ++i) {
			// Each side head reads synced target i + 1; its pitch turns at most 40 degrees per
			// tick and its yaw at most 10.
			int j = this.getHeadTarget(i + 1);
			Entity entity1 = null;

			if(j > 0)
				entity1 = this.world.getEntityByID(j);
			
			if(entity1 != null) {
				double d11 = this.getHeadX(i + 1);
		        double d12 = this.getHeadY(i + 1);
		        double d13 = this.getHeadZ(i + 1);
		        double d14 = entity1.posX - d11;
		        double d15 = entity1.posY + (double)entity1.getEyeHeight() - d12;
		        double d16 = entity1.posZ - d13;
		        double d6 = (double)MathHelper.sqrt(d14 * d14 + d16 * d16);
		        float f = (float)(MathHelper.atan2(d16, d14) * (180D / Math.PI)) - 90.0F;
		        float f1 = (float)(-(MathHelper.atan2(d15, d6) * (180D / Math.PI)));
		        this.headPitches[i] = this.rotlerp(this.headPitches[i], f1, 40.0F);
		        this.headYaws[i] = this.rotlerp(this.headYaws[i], f, 10.0F);
			}
			else this.headYaws[i] = this.rotlerp(this.headYaws[i], this.renderYawOffset, 10.0F);
		}
		
		// At half health, each head also has a 1 in 4 chance per tick of adding spell particles.
		boolean flag = this.isHalfHealth();
		
		for(int k = 0; k < 3; ++k) {
	         double d17 = this.getHeadX(k);
	         double d18 = this.getHeadY(k);
	         double d19 = this.getHeadZ(k);
	         world.spawnParticle(EnumParticleTypes.SMOKE_NORMAL, d17 + this.rand.nextGaussian() * 0.30000001192092896D, d18 + this.rand.nextGaussian() * 0.30000001192092896D, d19 + this.rand.nextGaussian() * 0.30000001192092896D, 0.0D, 0.0D, 0.0D, new int[0]);

	         if (flag && this.world.rand.nextInt(4) == 0)
	             world.spawnParticle(EnumParticleTypes.SPELL_MOB, d17 + this.rand.nextGaussian() * 0.30000001192092896D, d18 + this.rand.nextGaussian() * 0.30000001192092896D, d19 + this.rand.nextGaussian() * 0.30000001192092896D, 0.699999988079071D, 0.699999988079071D, 0.5D, new int[0]);
	     }
		
		if(this.getInvulTime() > 0) {
	         for(int i1 = 0; i1 < 3; ++i1)
	        	 world.spawnParticle(EnumParticleTypes.SPELL_MOB, this.posX + this.rand.nextGaussian() * 1.0D, this.posY + (double)(this.rand.nextFloat() * 3.3F), this.posZ + this.rand.nextGaussian() * 1.0D, 0.699999988079071D, 0.699999988079071D, 0.8999999761581421D, new int[0]);
	     }
	}

	@Override
	protected void updateBossAi() {
		int i;

		// Each tick removes one from the timer, and the explosion happens on the tick it reaches
		// 0. After startInvul sets 220, this runs for 220 ticks and heals 10 on the 22 ticks where
		// ticksAlive is a multiple of 10.
		if(this.getInvulTime() > 0) {
			i = this.getInvulTime() - 1;
			
			if(i <= 0) {
				this.world.createExplosion(this, this.posX, this.posY + (double) this.getEyeHeight(), this.posZ, 7.0F, false, this.world.getGameRules().getBoolean("mobGriefing"));
				this.world.playBroadcastSound(1023, new BlockPos(this), 0);
			}

			this.setInvulTime(i);
			
			if(this.ticksAlive % 10 == 0)
				this.heal(10.0F);
		}
		else {
			super.updateBossAi();
			// The label lets a successful target pick jump straight to the next side head.
			headLoop:

			for(int i_ = 1; i_ < 3; ++i_) {
				
				// The cooldown is reset even when no shot follows, so each head checks again after
				// 10 to 19 ticks.
				if(this.ticksAlive >= this.headAttackCooldowns[i_ - 1]) {
					this.headAttackCooldowns[i_ - 1] = this.ticksAlive + 10 + this.rand.nextInt(10);
					
					// On normal or hard difficulty, each check increments the head's counter. Once
					// the count before incrementing is above 15, a dangerous skull goes to a
					// random point within 10 blocks horizontally and 5 vertically. Hits add 3 to
					// each count, which speeds this up.
					if(this.world.getDifficulty() == Difficulty.NORMAL || this.world.getDifficulty() == Difficulty.HARD) {
						int j3 = i_ - 1;
				        int k3 = this.headAttackCounts[i_ - 1];
				        this.headAttackCounts[j3] = this.headAttackCounts[i_ - 1] + 1;
				        
				        if(k3 > 15) {
				            double d0 = MathHelper.randomBetween(this.rand, this.posX - 10.0, this.posX + 10.0);
				            double d1 = MathHelper.randomBetween(this.rand, this.posY - 5.0, this.posY + 5.0);
				            double d2 = MathHelper.randomBetween(this.rand, this.posZ - 10.0, this.posZ + 10.0);
				            this.fireSkull(i_ + 1, d0, d1, d2, true);
				            this.headAttackCounts[i_ - 1] = 0;
				        }
					}
					
					i = this.getHeadTarget(i_);
					
					if(i > 0) {
						Entity entity = this.world.getEntityByID(i);
						
						// A target is kept only while alive, attackable and within 30 blocks (900
						// squared); creative players are dropped instead of attacked.
						if(entity != null && entity.isAlive() && this.distanceSqToEntity(entity) <= 900.0D && this.isAttackable(entity)) {
							if(entity instanceof AbstractPlayerEntity && ((AbstractPlayerEntity)entity).abilities.isCreativeMode)
								this.setHeadTarget(i_, 0);
							else {
								this.launchAttack(i_ + 1, (LivingEntity)entity);
								// A real shot pushes the cooldown to 40 to 59 ticks and resets the
								// random-skull count.
								this.headAttackCooldowns[i_ - 1] = this.ticksAlive + 40 + this.rand.nextInt(20);
	                            this.headAttackCounts[i_ - 1] = 0;
							}
						}
						else this.setHeadTarget(i_, 0);
					}
					else {
						// Makes up to 10 random picks from a box grown by 20, 8 and 20 blocks,
						// removing rejected candidates. A creative player ends the search for that
						// head without setting a target.
						List<LivingEntity> list = this.world.getEntitiesWithinAABB(LivingEntity.class, this.getBoundingBox().grow(20.0D, 8.0D, 20.0D), Predicates.<Entity>and(ATTACKABLE_PREDICATE, EntitySelectors.NOT_SPECTATOR));
						
						for(int j = 0; j < 10 && !list.isEmpty(); ++j) {
							LivingEntity entitylivingbase = (LivingEntity) list.get(this.rand.nextInt(list.size()));
							
							if(entitylivingbase != this && entitylivingbase.isAlive() && this.isAttackable(entitylivingbase)) {
								if(entitylivingbase instanceof AbstractPlayerEntity) {
									if(!((AbstractPlayerEntity) entitylivingbase).abilities.isCreativeMode)
										this.setHeadTarget(i_, entitylivingbase.getEntityId());
								}
								else this.setHeadTarget(i_, entitylivingbase.getEntityId());
								
								continue headLoop;
							}
							
							list.remove(entitylivingbase);
						}
					}
				}
			}
			// The main head always mirrors the attack target, which updateMovement follows.
			if(this.getAttackTarget() != null)
				this.setHeadTarget(0, this.getAttackTarget().getEntityId());
			else this.setHeadTarget(0, 0);
			
			if(this.blockBreakTimer > 0) {
				--this.blockBreakTimer;
				
				// Breaks blocks in the 3 by 3 column from foot level up to 3 blocks higher, only
				// if the mobGriefing rule allows it. The destroy call comes first in the OR, so it
				// runs for every block even after one has broken.
				if(this.blockBreakTimer == 0 && this.world.getGameRules().getBoolean("mobGriefing")) {
					i = MathHelper.floor(this.posY);
			        int l1 = MathHelper.floor(this.posX);
			        int i2 = MathHelper.floor(this.posZ);
			        boolean flag1 = false;
			        
			        for(int j2 = -1; j2 <= 1; ++j2) {
			        	for(int l2 = -1; l2 <= 1; ++l2) {
			        		for(int k = 0; k <= 3; ++k) {
			        			int i3 = l1 + j2;
			        			int j1 = i + k;
			        			int k1 = i2 + l2;
			        			BlockPos blockpos = new BlockPos(i3, j1, k1);
			        			BlockState state = this.world.getBlockState(blockpos);
			        			Block block = state.getBlock();
			        			
			        			if(state.getMaterial() != Block2.AIR && canDestroyBlock(block))
			        				flag1 = this.world.destroyBlock(blockpos, true) || flag1;
			        		}
			        	}
			        }
			        if(flag1)
			            this.world.playEvent((AbstractPlayerEntity)null, 1022, new BlockPos(this), 0);
				}
			}
			// Outside invulnerability the boss regenerates 1 health every 20 ticks.
			if(this.ticksAlive % 20 == 0)
				this.heal(1.0F);
			
			// The bar shows health as a fraction of max health, for example 150 of 300 shows as
			// 0.5.
			this.bossInfo.setProgress(this.getHealth() / this.getMaxHealth());
		}
	}

	  /**
	   * Rejects exactly eleven specific blocks; every other block can be broken.
	   */
	  public static boolean canDestroyBlock(Block blockIn)
	  {
	      return blockIn != Blocks.UNBREAKABLE_1 && blockIn != Blocks.UNBREAKABLE_2 && blockIn != Blocks.UNBREAKABLE_3 && blockIn != Blocks.UNBREAKABLE_4 && blockIn != Blocks.UNBREAKABLE_5 && blockIn != Blocks.UNBREAKABLE_6 && blockIn != Blocks.UNBREAKABLE_7 && blockIn != Blocks.UNBREAKABLE_8 && blockIn != Blocks.UNBREAKABLE_9 && blockIn != Blocks.UNBREAKABLE_10 && blockIn != Blocks.UNBREAKABLE_11;
	  }

	/**
	 * Sets a 220-tick invulnerable phase starting from a third of max health, which is 100 with
	 * the 300 set in registerAttributes.
	 */
	public void startInvul() {
		this.setInvulTime(220);
		this.setHealth(this.getMaxHealth() / 3.0F);
	}

	/**
	 * Left empty, so the boss never despawns.
	 */
	@Override
	public void checkDespawn() {}

	@Override
	public void addServerPlayer(ServerPlayerEntity player) {
		super.addServerPlayer(player);
		this.bossInfo.addPlayer(player);
	}

	@Override
	public void removeServerPlayer(ServerPlayerEntity player) {
		super.removeServerPlayer(player);
		this.bossInfo.removePlayer(player);
	}

	/**
	 * Head 0 sits at the centre; other heads sit 1.3 blocks out at the body yaw plus 180 times
	 * (head - 1) degrees, converted to radians. Head 1 is at the body yaw and head 2 is opposite
	 * it.
	 */
	private double getHeadX(int head) {
		if(head <= 0)
			return this.posX;
		else {
			float f = (this.renderYawOffset + (float) (180 * (head - 1))) * 0.017453292F;
			float f1 = MathHelper.cos(f);
			return this.posX + (double) f1 * 1.3D;
		}
	}

	/**
	 * The main head is 3 blocks above the feet and every other head is 2.2 blocks above.
	 */
	private double getHeadY(int head) {
		return head <= 0 ? this.posY + 3.0D : this.posY + 2.2D;
	}

	private double getHeadZ(int head) {
		if(head <= 0)
			return this.posZ;
		else {
			float f = (this.renderYawOffset + (float) (180 * (head - 1))) * 0.017453292F;
			float f1 = MathHelper.sin(f);
			return this.posZ + (double) f1 * 1.3D;
		}
	}
	  /**
	   * Turns toward the target angle along the shorter way, at most maxStep per call. From 350
	   * toward 10, the wrapped difference is 20, which is clamped to 10, giving 360.
	   */
	  private float rotlerp(float current, float target, float maxStep)
	  {
	      float f = MathHelper.wrapDegrees(target - current);

	      if (f > maxStep)
	      {
	          f = maxStep;
	      }

	      if (f < -maxStep)
	      {
	          f = -maxStep;
	      }

	      return current + f;
	  }

	/**
	 * Aims at half the target's eye height; only a head number of 0 can fire a dangerous skull,
	 * with a 0.1% chance.
	 */
	private void launchAttack(int head, LivingEntity target) {
		this.fireSkull(head, target.posX, target.posY + (double) target.getEyeHeight() * 0.5D, target.posZ, head == 0 && this.rand.nextFloat() < 0.001F);
	}

	/**
	 * The skull's direction is the vector from the firing head to the aimed point, and it spawns
	 * at that head's position.
	 */
	private void fireSkull(int headNumber, double targetX, double targetY, double targetZ, boolean blueSkull) {
		this.world.playEvent((AbstractPlayerEntity) null, 1024, new BlockPos(this), 0);
		double d0 = this.getHeadX(headNumber);
		double d1 = this.getHeadY(headNumber);
		double d2 = this.getHeadZ(headNumber);
		double d3 = targetX - d0;
		double d4 = targetY - d1;
		double d5 = targetZ - d2;
		WitherSkull entitywitherskull = new WitherSkull(this.world, this, d3, d4, d5);

		if (blueSkull)
		{
		    entitywitherskull.setDangerous(true);
		}

		entitywitherskull.posY = d1;
		entitywitherskull.posX = d0;
		entitywitherskull.posZ = d2;
		this.world.spawnEntity(entitywitherskull);
	}

	@Override
	public void performRangedAttack(LivingEntity target, float distanceFactor) {
		this.launchAttack(0, target);
	}

	/**
	 * Rejects the exempt source, damage caused by another of these bosses, anything but the bypass
	 * source while invulnerable, arrows at half health, and non-player attackers of the same mob
	 * type. Accepted damage arms the block-break timer and raises the side-head counters.
	 */
	@Override
	public boolean attackEntityFrom(DamageSource source, float amount) {
		if(this.isInvulnerableTo(source))
			return false;
		else if(source != DamageSource.EXEMPT_SOURCE && !(source.getTrueSource() instanceof WitherBoss)) {
			if(this.getInvulTime() > 0 && source != DamageSource.INVUL_BYPASS_SOURCE)
				return false;
			else {
				if(this.isHalfHealth()) {
					Entity entity = source.getImmediateSource();

					if(entity instanceof AbstractArrow)
						return false;
				}

				Entity entity1 = source.getTrueSource();

				if(entity1 != null && !(entity1 instanceof AbstractPlayerEntity) && entity1 instanceof LivingEntity && ((LivingEntity) entity1).getMobType() == this.getMobType())
					return false;
				else {
					if (this.blockBreakTimer <= 0) {
						this.blockBreakTimer = 20;
					}

					for (int i = 0; i < this.headAttackCounts.length; ++i) {
						this.headAttackCounts[i] += 3;
					}

					return super.attackEntityFrom(source, amount);
				}
			}
		}
		else
			return false;
	}

	@Override
	protected void dropDeathLoot(boolean wasRecentlyHit, int lootingModifier) {
		// One item drop is made, and it is given extended life when it spawns.
		ItemEntity itemEntity = this.entityDropItem(Items.DEATH_DROP, 1);

		if(itemEntity != null)
			itemEntity.setExtendedLife();
	}

	@Override
	protected void resetLastHurt() {
		// Sets lastDamageCooldown to 0 instead of the default behaviour.
		this.lastDamageCooldown = 0;
	}

	@Override
	public int getBrightnessForRender() {
		// Packs full light level 240 into both 16-bit halves, so the boss renders fully lit in
		// darkness.
		return 240 << 16 | 240;
	}

	/**
	 * Fall damage, onBurn effects and setSilent calls are all ignored by these empty overrides.
	 */
	@Override
	public void handleFallDamage(float distance, float damageMultiplier) {}

	@Override
	public void onBurn(PotionEffect potioneffectIn) {}

	@Override
	public void setSilent(boolean silent) {}

	protected boolean isValidTarget(Entity entity) {
		return false;
	}

	@Override
	public boolean canBeRidden() {
		return false;
	}

	@Override
	protected void registerAttributes() {
		super.registerAttributes();
		// The 300 maximum health sets the thresholds: half health is 150, and startInvul starts
		// from 100.
		this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(300.0D);
		this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.6000000238418579D);
		this.getAttribute(Attributes.FOLLOW_RANGE).setBaseValue(40.0D);
		this.getAttribute(Attributes.ARMOR).setBaseValue(4.0D);
	}

	/**
	 * Index 0 or 1, meaning side heads 1 and 2, the same values that updateMovement writes.
	 */
	public float getHeadYaw(int index) {
		return this.headYaws[index];
	}

	public float getHeadPitch(int index) {
		return this.headPitches[index];
	}

	public int getInvulTime() {
		return ((Integer) this.dataManager.get(invulTimerId)).intValue();
	}

	public void setInvulTime(int time) {
		this.dataManager.set(invulTimerId, Integer.valueOf(time));
	}

	/**
	 * Index 0 to 2 selects the main head or a side head; other values fall outside the key array.
	 */
	public int getHeadTarget(int head) {
		return ((Integer) this.dataManager.get(headTargetIds[head])).intValue();
	}

	public void setHeadTarget(int head, int target) {
		this.dataManager.set(headTargetIds[head], Integer.valueOf(target));
	}

	public boolean isHalfHealth() {
		// True at 150 health or below with the 300 maximum; this enables arrow immunity, extra
		// particles and a lower hover height.
		return this.getHealth() <= this.getMaxHealth() / 2.0F;
	}

	@Override
	public MobType getMobType() {
		return MobType.UNDEAD;
	}
	
	/**
	 * Does nothing but claim all three mutex bits while the invulnerability timer is positive.
	 */
	class InvulGoal extends AIBase {
		public InvulGoal() {
			this.setMutexBits(7);
		}

		@Override
		public boolean canUse() {
			return WitherBoss.this.getInvulTime() > 0;
		}
	}
}
