/*
 * Defines a large animal that no item can breed. Its adults defend nearby young: they target
 * players only when a young bear is close, and a hurt young bear alerts adults without fighting
 * itself. The melee goal drives a synced rising flag, plus a roar when the target is near but out
 * of reach. On the client, onUpdate turns that flag into a progress value that getRiseProgress
 * interpolates. finalizeSpawn returns a SpawnBonusData object, so a later spawn handed that object
 * starts with a negative growing age.
 */
package app.render;

import javax.annotation.Nullable;

public class PolarBearEntity extends BreedingAnimal {
    private static final DataParameter<Boolean> IS_RISING = AttributeMap.createKey(PolarBearEntity.class,
            DataSerializers.BOOLEAN);
    /**
     * Both rise values step between 0 and 6 once per client tick; keeping the previous value lets
     * getRiseProgress interpolate between ticks.
     */
    private float prevRiseProgress;
    private float riseProgress;
    /**
     * Ticks left before roar can play again; onUpdate counts it down.
     */
    private int roarCooldown;

    public PolarBearEntity(World worldIn) {
        super(worldIn);
        setSize(1.3f, 1.4f);
    }

    @Override
    public AgeableMob createChild(AgeableMob mate) {
        return new PolarBearEntity(world);
    }

    @Override
    public boolean isBreedingItem(ItemStack stack) {
        // No item counts as a breeding item.
        return false;
    }

    @Override
    protected void initGoals() {
        super.initGoals();
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new PolarBearEntity.BearAttackGoal());
        goalSelector.addGoal(1, new PolarBearEntity.PanicGoal());
        goalSelector.addGoal(4, new FollowPeerGoal(this, 1.25d));
        goalSelector.addGoal(5, new WanderGoal(this, 1.0d));
        goalSelector.addGoal(6, new LookAtTargetGoal(this, AbstractPlayerEntity.class, 6.0f));
        goalSelector.addGoal(7, new RandomFlightGoal(this));
        targetSelector.addGoal(1, new PolarBearEntity.DefendAllyTarget());
        targetSelector.addGoal(2, new PolarBearEntity.AttackPlayerTarget());
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(30.0d);
        getAttribute(Attributes.FOLLOW_RANGE).setBaseValue(20.0d);
        getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.25d);
        getAttributes().registerAttribute(Attributes.ATTACK_DAMAGE);
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(6.0d);
    }

    @Override
    protected SoundEvent getHurtSound() {
        return isBaby() ? SoundEvents.POLAR_BEAR_HURT_ALT : SoundEvents.POLAR_BEAR_HURT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.POLAR_BEAR_DEATH;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.POLAR_BEAR_AMBIENT;
    }

    @Override
    protected void playStepSound(BlockPos pos, Block blockIn) {
        playSound(SoundEvents.POLAR_BEAR_STEP, 0.15f, 1.0f);
    }

    protected void roar() {
        // Plays at most one warning sound per 40 ticks, however often BearAttackGoal calls it.
        if (roarCooldown <= 0) {
            playSound(SoundEvents.POLAR_BEAR_WARNING, 1.0f, 1.0f);
            roarCooldown = 40;
        }
    }

    @Override
    protected @Nullable ResourceLocation getLootTable() {
        return LootTables.ENTITIES_POLAR_BEAR;
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        dataManager.register(IS_RISING, Boolean.valueOf(false));
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Rise progress is kept only on the client, since only getRiseProgress reads it.
        if (world.isRemote) {
            prevRiseProgress = riseProgress;
            if (isRising()) {
                // One step per tick, so a full rise or fall takes 6 ticks.
                riseProgress = MathHelper.clamp(riseProgress + 1.0f, 0.0f, 6.0f);
            } else {
                riseProgress = MathHelper.clamp(riseProgress - 1.0f, 0.0f, 6.0f);
            }
        }
        // The roar cooldown runs on both sides.
        if (roarCooldown > 0) {
            --roarCooldown;
        }
    }

    @Override
    public boolean attackTarget(Entity target) {
        // Attribute damage is truncated to an int, e.g. 6.0 gives 6.
        final boolean attacked = target.attackFrom(DamageSource.causeMobDamage(this),
                (int) getAttribute(Attributes.ATTACK_DAMAGE).getValue());
        if (attacked) {
            onDamageAssist(this, target);
        }
        return attacked;
    }

    public boolean isRising() {
        return dataManager.get(IS_RISING).booleanValue();
    }

    public void setRising(boolean rising) {
        dataManager.set(IS_RISING, Boolean.valueOf(rising));
    }

    public float getRiseProgress(float partialTicks) {
        // Interpolates by partialTicks and scales to the range 0 to 1, e.g. previous 3, current 4
        // and partial 0.5 give 3.5 / 6, about 0.58.
        return (prevRiseProgress + (riseProgress - prevRiseProgress) * partialTicks) / 6.0f;
    }

    @Override
    public float getEyeHeight() {
        return 0.98f;
    }

    @Override
    public ILivingEntityData finalizeSpawn(DifficultyInstance difficulty, ILivingEntityData livingData) {
        if (livingData instanceof PolarBearEntity.SpawnBonusData) {
            if (((PolarBearEntity.SpawnBonusData) livingData).hasBonus) {
                // Only data that already carries the bonus gives this bear a negative growing age.
                setGrowingAge(-24000);
            }
        } else {
            // When no SpawnBonusData is passed, this bear keeps its default age and returns new
            // data with hasBonus true, which marks any later spawn handed it.
            final PolarBearEntity.SpawnBonusData entitypolarbear$spawnbonusdata = new PolarBearEntity.SpawnBonusData();
            entitypolarbear$spawnbonusdata.hasBonus = true;
            livingData = entitypolarbear$spawnbonusdata;
        }
        return livingData;
    }

    static class SpawnBonusData implements ILivingEntityData {
        public boolean hasBonus;
    }

    class AttackPlayerTarget extends NearestAttackableTargetGoal<AbstractPlayerEntity> {
        public AttackPlayerTarget() {
            super(PolarBearEntity.this, AbstractPlayerEntity.class, 20, true, true,
                    null);
        }

        @Override
        public boolean shouldExecute() {
            // Young bears never target players.
            if (PolarBearEntity.this.isBaby()) {
                return false;
            }
            if (super.shouldExecute()) {
                // The box grows 8 horizontally and 4 vertically, and the goal runs only if a young
                // bear is inside it; this bear is not young at this point, so its own presence
                // never counts.
                for (final PolarBearEntity entitypolarbear : PolarBearEntity.this.world.getEntitiesWithinAABB(
                        PolarBearEntity.class,
                        PolarBearEntity.this.getBoundingBox().grow(8.0d, 4.0d, 8.0d))) {
                    if (entitypolarbear.isBaby()) {
                        return true;
                    }
                }
            }
            // Clears the target whenever the goal declines, so the bear drops a player once no
            // young bear is near.
            PolarBearEntity.this.setAttackTarget(null);
            return false;
        }

        @Override
        protected double getFollowDistance() {
            // Half of the base goal's distance.
            return super.getFollowDistance() * 0.5d;
        }
    }

    class DefendAllyTarget extends HurtByTargetGoal {
        public DefendAllyTarget() {
            super(PolarBearEntity.this, false);
        }

        /**
         * A young bear alerts allies and then stops its own goal, so it never pursues the attacker
         * itself.
         */
        @Override
        public void startExecuting() {
            super.startExecuting();
            if (PolarBearEntity.this.isBaby()) {
                alertOthers();
                resetTask();
            }
        }

        @Override
        protected void alertMob(Creature creatureIn,
                LivingEntity targetEntityIn) {
            // Only adult polar bears are recruited.
            if (creatureIn instanceof PolarBearEntity && !creatureIn.isBaby()) {
                super.alertMob(creatureIn, targetEntityIn);
            }
        }
    }

    class BearAttackGoal extends MeleeAttackGoal {
        public BearAttackGoal() {
            super(PolarBearEntity.this, 1.25d, true);
        }

        @Override
        protected void checkAndPerformAttack(LivingEntity target,
                double distToEnemySqr) {
            // Reach is 4 plus the target's width, e.g. width 0.6 gives 4.6, so the rising band
            // extends to 9.2.
            final double d0 = getAttackReachSqr(target);
            // In reach with the cooldown done, the bear hits, restarts the 20-tick cooldown and
            // lowers itself.
            if (distToEnemySqr <= d0 && attackCooldown <= 0) {
                attackCooldown = 20;
                creature.attackTarget(target);
                PolarBearEntity.this.setRising(false);
            } else if (distToEnemySqr <= d0 * 2.0d) {
                if (attackCooldown <= 0) {
                    PolarBearEntity.this.setRising(false);
                    attackCooldown = 20;
                }
                if (attackCooldown <= 10) {
                    PolarBearEntity.this.setRising(true);
                    PolarBearEntity.this.roar();
                }
            } else {
                // Beyond twice reach, the cooldown is held at 20 and the bear stays lowered.
                attackCooldown = 20;
                PolarBearEntity.this.setRising(false);
            }
        }

        @Override
        public void resetTask() {
            // Lowered before super, so the synced flag is not left raised once the goal stops.
            PolarBearEntity.this.setRising(false);
            super.resetTask();
        }

        @Override
        protected double getAttackReachSqr(LivingEntity target) {
            return 4.0f + target.width;
        }
    }

    class PanicGoal extends MoveToBlockGoal2 {
        public PanicGoal() {
            super(PolarBearEntity.this, 2.0d);
        }

        @Override
        public boolean shouldExecute() {
            // Runs only for young bears or when canBeRidden holds, and then only if the base goal
            // also agrees.
            return (PolarBearEntity.this.isBaby()
                    || PolarBearEntity.this.canBeRidden()) && super.shouldExecute();
        }
    }
}
