/*
 * Tameable wolf that adds an angry bit (2) to the inherited FLAGS byte and syncs health, begging
 * and collar colour through its own data keys. setAttackTarget ties anger to having a target, and
 * onLivingUpdate drops anger once the target is gone. A wet and shake cycle spans both updates:
 * water marks the wolf wet, the non-remote side starts a shake when the wolf is idle on the ground
 * and sends state 8, and onUpdate advances shakeProgress while spawning splashes, which
 * getShakeScale and getShakeAngle interpolate. tryInteract covers feeding, dyeing and the owner's
 * sit toggle for tamed wolves, and bone taming for untamed ones.
 */
package app.render;

import com.google.common.base.Predicate;

import java.util.UUID;

import javax.annotation.Nullable;

public class Wolf extends Tameable {
    private static final DataParameter<Float> DATA_HEALTH = AttributeMap.createKey(Wolf.class, DataSerializers.FLOAT);
    private static final DataParameter<Boolean> DATA_BEGGING = AttributeMap.createKey(Wolf.class,
            DataSerializers.BOOLEAN);
    private static final DataParameter<Integer> DATA_COLLAR_COLOR = AttributeMap.createKey(Wolf.class,
            DataSerializers.VARINT);
    /**
     * Eased each update toward 1 while begging and toward 0 otherwise; getTailWagAngle
     * interpolates it with prevTailRotation.
     */
    private float tailRotation;
    private float prevTailRotation;
    /**
     * wet is set by water and cleared when a shake finishes; shaking runs the cycle in which
     * shakeProgress climbs by 0.05 per update.
     */
    private boolean wet;
    private boolean shaking;
    private float shakeProgress;
    private float prevShakeProgress;

    public Wolf(final World worldIn) {
        super(worldIn);
        this.setSize(0.6F, 0.85F);
        this.setTame(false);
    }

    @Override
    protected void registerGoals() {
        // tryInteract calls sitGoal without a null check, so it has to be assigned here.
        this.sitGoal = new AggressiveGoal(this);
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(2, this.sitGoal);
        // Llamas within 24 are fled at speed 1.5, with further gating in AIAvoidEntity.
        this.goalSelector.addGoal(3, new Wolf.AIAvoidEntity<>(this, EntityLlama.class, 24.0F, 1.5D, 1.5D));
        this.goalSelector.addGoal(4, new ApproachTargetGoal(this, 0.4F));
        this.goalSelector.addGoal(5, new MeleeAttackGoal(this, 1.0D, true));
        this.goalSelector.addGoal(6, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F));
        this.goalSelector.addGoal(7, new BreedGoal(this, 1.0D));
        this.goalSelector.addGoal(8, new WanderAvoidWaterGoal(this, 1.0D));
        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, 8.0F));
        this.goalSelector.addGoal(10, new LookAtTargetGoal(this, AbstractPlayerEntity.class, 8.0F));
        this.goalSelector.addGoal(10, new RandomFlightGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal2(this));
        this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
        this.targetSelector.addGoal(3, new HurtByTargetGoal(this, true));
        // The predicate limits this target goal to sheep and rabbits.
        this.targetSelector.addGoal(4, new IgnoreTamedTargetGoal(this, BreedingAnimal.class, false, new Predicate<Entity>() {
            public boolean isSheepOrRabbit(@Nullable final Entity entity) {
                return entity instanceof SheepEntity || entity instanceof RabbitEntity;
            }

            @Override
            public boolean apply(@Nullable final Entity o) {
                return this.isSheepOrRabbit((Entity) o);
            }
        }));
        this.targetSelector.addGoal(5, new NearestAttackableTargetGoal(this, AbstractSkeleton.class, false));
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.30000001192092896D);

        // setTame, which the constructor calls, resets max health for the tame state and sets
        // attack damage to 4.0, replacing the 2.0 below whenever it runs.
        if (this.isTamed())
            this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(20.0D);
        else
            this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(8.0D);

        this.getAttributes().registerAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(2.0D);
    }

    @Override
    public void setAttackTarget(@Nullable final LivingEntity entitylivingbaseIn) {
        super.setAttackTarget(entitylivingbaseIn);

        // A null target clears anger; a target angers only an untamed wolf, and a tamed wolf keeps
        // its current angry bit.
        if (entitylivingbaseIn == null)
            this.setAngry(false);
        else if (!this.isTamed())
            this.setAngry(true);
    }

    @Override
    protected void mobTick() {
        // Copies health into DATA_HEALTH each tick; getAmbientSound, tryInteract and getTailAngle
        // read that synced copy.
        this.dataManager.set(Wolf.DATA_HEALTH, Float.valueOf(this.getHealth()));
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataManager.register(Wolf.DATA_HEALTH, Float.valueOf(this.getHealth()));
        this.dataManager.register(Wolf.DATA_BEGGING, Boolean.valueOf(false));
        // Collars start red until a dye or a saved CollarColor changes them.
        this.dataManager.register(Wolf.DATA_COLLAR_COLOR, Integer.valueOf(EnumDyeColor.RED.getMetadata()));
    }

    @Override
    protected void playStepSound(final BlockPos pos, final Block blockIn) {
        this.playSound(SoundEvents.ENTITY_WOLF_STEP, 0.15F, 1.0F);
    }

    public static void registerFixes(final DataFixer fixer) {
        MobEntity.registerFixes(fixer, Wolf.class);
    }

    @Override
    public void writeEntityToNBT(final CompoundTag compound) {
        super.writeEntityToNBT(compound);
        compound.setBoolean("Angry", this.isAngry());
        compound.setByte("CollarColor", (byte) this.getCollarColor().getMetadata());
    }

    @Override
    public void readEntityFromNBT(final CompoundTag compound) {
        super.readEntityFromNBT(compound);
        this.setAngry(compound.getBoolean("Angry"));

        // Without a matching CollarColor key, the red default stays.
        if (compound.hasKey("CollarColor", 99))
            this.setCollarColor(EnumDyeColor.byId(compound.getInteger("CollarColor")));
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // Angry wolves growl. Otherwise, one time in three a tamed wolf with synced health under
        // 10 whines and any other wolf pants; the rest play the normal ambient sound.
        if (this.isAngry())
            return SoundEvents.ENTITY_WOLF_GROWL;
        else if (this.rand.nextInt(3) == 0)
            return this.isTamed() && this.dataManager.get(Wolf.DATA_HEALTH).floatValue() < 10.0F ? SoundEvents.ENTITY_WOLF_WHINE : SoundEvents.ENTITY_WOLF_PANT;
        else
            return SoundEvents.ENTITY_WOLF_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(final DamageSource damageSourceIn) {
        return SoundEvents.ENTITY_WOLF_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.ENTITY_WOLF_DEATH;
    }

    @Override
    protected float getSoundVolume() {
        return 0.4F;
    }

    @Override
    @Nullable
    protected ResourceLocation getDeathLootTable() {
        return LootTables.WOLF;
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();

        // The non-remote side starts a shake once a wet wolf is idle on the ground with no path,
        // and state 8 makes handleStatusUpdate start the same shake elsewhere.
        if (!this.world.isRemote && this.wet && !this.shaking && !this.hasPath() && this.onGround) {
            this.shaking = true;
            this.shakeProgress = 0.0F;
            this.prevShakeProgress = 0.0F;
            this.world.setEntityState(this, (byte) 8);
        }

        if (!this.world.isRemote && this.getAttackTarget() == null && this.isAngry())
            this.setAngry(false);
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Eases 40% of the remaining gap per update; while begging this runs 0 → 0.4 → 0.64 →
        // 0.784.
        this.prevTailRotation = this.tailRotation;

        if (this.isBegging())
            this.tailRotation += (1.0F - this.tailRotation) * 0.4F;
        else
            this.tailRotation += (0.0F - this.tailRotation) * 0.4F;

        // Being in water cancels a running shake and marks the wolf wet, so a new shake starts
        // after leaving the water.
        if (this.isInWater()) {
            this.wet = true;
            this.shaking = false;
            this.shakeProgress = 0.0F;
            this.prevShakeProgress = 0.0F;
        } else if ((this.wet || this.shaking) && this.shaking) {
            // This branch runs only while shaking; the sound plays once, at progress 0, with pitch
            // between 0.8 and 1.2.
            if (this.shakeProgress == 0.0F)
                this.playSound(SoundEvents.ENTITY_WOLF_SHAKE, this.getSoundVolume(),
                        (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F);

            this.prevShakeProgress = this.shakeProgress;
            this.shakeProgress += 0.05F;

            // The check uses the previous value, so starting from 0 the shake ends when that value
            // reaches 2.0, about 41 updates in, clearing wet and shaking.
            if (this.prevShakeProgress >= 2.0F) {
                this.wet = false;
                this.shaking = false;
                this.prevShakeProgress = 0.0F;
                this.shakeProgress = 0.0F;
            }

            // Splash count is sin((p − 0.4)π)·7 truncated: p = 0.9 gives 7 and p = 1.4 gives 0,
            // and beyond 1.4 it is not positive, so splashes appear only between 0.4 and 1.4.
            if (this.shakeProgress > 0.4F) {
                final float f = (float) this.getBoundingBox().minY;
                final int i = (int) (MathHelper.sin((this.shakeProgress - 0.4F) * (float) Math.PI) * 7.0F);

                for (int j = 0; j < i; ++j) {
                    // Offsets stay within half the width on x and z at 0.8 above the bounding box
                    // bottom, and each splash takes the wolf's motion.
                    final float f1 = (this.rand.nextFloat() * 2.0F - 1.0F) * this.width * 0.5F;
                    final float f2 = (this.rand.nextFloat() * 2.0F - 1.0F) * this.width * 0.5F;
                    this.world.spawnParticle(EnumParticleTypes.WATER_SPLASH, this.posX + f1, f + 0.8F, this.posZ + f2, this.motionX,
                            this.motionY, this.motionZ, new int[0]);
                }
            }
        }
    }

    public boolean isWet() {
        return this.wet;
    }

    /**
     * Interpolates progress with partialTicks; progress 0 gives scale 0.75 and progress 2 gives
     * 1.0.
     */
    public float getShakeScale(final float partialTicks) {
        return 0.75F + (this.prevShakeProgress + (this.shakeProgress - this.prevShakeProgress) * partialTicks) / 2.0F * 0.25F;
    }

    public float getShakeAngle(final float partialTicks, final float offset) {
        // offset shifts the phase; the value divided by 1.8 and clamped to [0, 1] feeds an
        // envelope sin(fπ) times sin(11fπ), so f = 0.5 gives −0.15π ≈ −0.47.
        float f = (this.prevShakeProgress + (this.shakeProgress - this.prevShakeProgress) * partialTicks + offset) / 1.8F;

        if (f < 0.0F)
            f = 0.0F;
        else if (f > 1.0F)
            f = 1.0F;

        return MathHelper.sin(f * (float) Math.PI) * MathHelper.sin(f * (float) Math.PI * 11.0F) * 0.15F * (float) Math.PI;
    }

    public float getTailWagAngle(final float partialTicks) {
        return (this.prevTailRotation + (this.tailRotation - this.prevTailRotation) * partialTicks) * 0.15F * (float) Math.PI;
    }

    @Override
    public float getEyeHeight() {
        return this.height * 0.8F;
    }

    @Override
    public int getSoftDespawnDistance() {
        // Sitting wolves report 20 instead of the inherited distance.
        return this.isSitting() ? 20 : super.getSoftDespawnDistance();
    }

    @Override
    public boolean attackEntityFrom(final DamageSource source, float amount) {
        if (this.isInvulnerableTo(source))
            return false;
        else {
            final Entity entity = source.getTrueSource();

            // Any hit that gets past the invulnerability check passes false to the sit goal's
            // setWantsToAttack, the same call tryInteract uses to set sitting.
            if (this.sitGoal != null)
                this.sitGoal.setWantsToAttack(false);

            // Damage from an entity other than a player or an arrow becomes (amount + 1) / 2, so 6
            // becomes 3.5; sourceless damage and player or arrow hits pass unchanged.
            if (entity != null && !(entity instanceof AbstractPlayerEntity) && !(entity instanceof AbstractArrow))
                amount = (amount + 1.0F) / 2.0F;

            return super.attackEntityFrom(source, amount);
        }
    }

    @Override
    public boolean attackTarget(final Entity entityIn) {
        // Attack damage is truncated to int, so 4.0 becomes 4, and onDamageAssist runs only when
        // attackFrom returns true.
        final boolean flag = entityIn.attackFrom(DamageSource.causeMobDamage(this),
                (int) this.getAttribute(Attributes.ATTACK_DAMAGE).getValue());

        if (flag)
            this.onDamageAssist(this, entityIn);

        return flag;
    }

    @Override
    public void setTame(final boolean tamed) {
        // Max health base becomes 20 when tamed and 8 otherwise; attack damage is 4.0 in both
        // cases.
        super.setTame(tamed);

        if (tamed)
            this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(20.0D);
        else
            this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(8.0D);

        this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(4.0D);
    }

    @Override
    public boolean tryInteract(final AbstractPlayerEntity player, final Hand2 hand) {
        final ItemStack itemstack = player.getHeldItem(hand);

        if (this.isTamed()) {
            if (!itemstack.isEmpty()) {
                if (itemstack.getItem() instanceof FoodItem) {
                    final FoodItem itemfood = (FoodItem) itemstack.getItem();

                    // Feeding needs wolf food and synced health under 20; one item is used outside
                    // creative mode, health rises by the food's nutrition, and the interaction
                    // ends.
                    if (itemfood.isWolfFood() && this.dataManager.get(Wolf.DATA_HEALTH).floatValue() < 20.0F) {
                        if (!player.abilities.isCreativeMode)
                            itemstack.shrink(1);

                        this.heal(itemfood.getNutrition(itemstack));
                        return true;
                    }
                } else if (itemstack.getItem() == Items.DYE) {
                    // Dye colour comes from the stack metadata; a dye matching the current collar
                    // is not used and falls through to the owner check.
                    final EnumDyeColor enumdyecolor = EnumDyeColor.byId(itemstack.getMetadata());

                    if (enumdyecolor != this.getCollarColor()) {
                        this.setCollarColor(enumdyecolor);

                        if (!player.abilities.isCreativeMode)
                            itemstack.shrink(1);

                        return true;
                    }
                }
            }

            // Breeding items skip the sit toggle so they can reach the breeding logic in
            // super.tryInteract.
            if (this.isOwner(player) && !this.world.isRemote && !this.isBreedingItem(itemstack)) {
                // Passes the opposite of the current sitting flag to the sit goal and stops
                // jumping, navigation and targeting; the method still goes on to super.tryInteract
                // afterwards.
                this.sitGoal.setWantsToAttack(!this.isSitting());
                this.isJumping = false;
                this.navigator.stop();
                this.setAttackTarget(null);
            }
        } else if (itemstack.getItem() == Items.BONE && !this.isAngry()) {
            // An untamed, calm wolf uses up one bone outside creative mode on every try, even a
            // failed one, and the interaction returns true on both sides.
            if (!player.abilities.isCreativeMode)
                itemstack.shrink(1);

            // Only the non-remote side rolls. One in three tames, setting the owner, passing true
            // to the sit goal, setting health to 20 and sending hearts and state 7; otherwise
            // smoke and state 6.
            if (!this.world.isRemote)
                if (this.rand.nextInt(3) == 0) {
                    this.setTamedBy(player);
                    this.navigator.stop();
                    this.setAttackTarget(null);
                    this.sitGoal.setWantsToAttack(true);
                    this.setHealth(20.0F);
                    this.spawnTameParticles(true);
                    this.world.setEntityState(this, (byte) 7);
                } else {
                    this.spawnTameParticles(false);
                    this.world.setEntityState(this, (byte) 6);
                }

            return true;
        }

        return super.tryInteract(player, hand);
    }

    @Override
    public void handleStatusUpdate(final byte id) {
        // State 8 is sent by onLivingUpdate when a shake starts.
        if (id == 8) {
            this.shaking = true;
            this.shakeProgress = 0.0F;
            this.prevShakeProgress = 0.0F;
        } else
            super.handleStatusUpdate(id);
    }

    public float getTailAngle() {
        // Angry wolves hold a fixed angle; tamed ones lower the tail as synced health falls, so
        // max 20 and health 10 gives (0.55 − 0.2)π = 0.35π; untamed ones use π/5.
        if (this.isAngry())
            return 1.5393804F;
        else
            return this.isTamed() ? (0.55F - (this.getMaxHealth() - this.dataManager.get(Wolf.DATA_HEALTH).floatValue()) * 0.02F) * (float) Math.PI : (float) Math.PI / 5F;
    }

    @Override
    public boolean isBreedingItem(final ItemStack stack) {
        // Any wolf food counts, which also exempts it from the owner's sit toggle in tryInteract.
        return stack.getItem() instanceof FoodItem && ((FoodItem) stack.getItem()).isWolfFood();
    }

    @Override
    public int getMaxSpawnInChunk() {
        return 8;
    }

    public boolean isAngry() {
        // Angry is bit 2 of the shared FLAGS byte, beside Tameable's bits 1 and 4; -3 clears only
        // that bit.
        return (this.dataManager.get(Wolf.FLAGS).byteValue() & 2) != 0;
    }

    public void setAngry(final boolean angry) {
        final byte b0 = this.dataManager.get(Wolf.FLAGS).byteValue();

        if (angry)
            this.dataManager.set(Wolf.FLAGS, Byte.valueOf((byte) (b0 | 2)));
        else
            this.dataManager.set(Wolf.FLAGS, Byte.valueOf((byte) (b0 & -3)));
    }

    public EnumDyeColor getCollarColor() {
        // The mask keeps the low four bits, so a stored value of 17 reads as 1.
        return EnumDyeColor.byId(this.dataManager.get(Wolf.DATA_COLLAR_COLOR).intValue() & 15);
    }

    public void setCollarColor(final EnumDyeColor collarcolor) {
        this.dataManager.set(Wolf.DATA_COLLAR_COLOR, Integer.valueOf(collarcolor.getMetadata()));
    }

    /**
     * A child inherits the parent's owner and becomes tame only when that owner id is non-null.
     */
    public Wolf createChild(final AgeableMob ageable) {
        final Wolf entitywolf = new Wolf(this.world);
        final UUID s = this.getOwnerId();

        if (s != null) {
            entitywolf.setOwnerId(s);
            entitywolf.setTame(true);
        }

        return entitywolf;
    }

    public void setBegging(final boolean beg) {
        this.dataManager.set(Wolf.DATA_BEGGING, Boolean.valueOf(beg));
    }

    @Override
    public boolean canMateWith(final BreedingAnimal otherAnimal) {
        // Mating needs a different wolf, both tamed, the partner not sitting, and both in love.
        if (otherAnimal == this)
            return false;
        else if (!this.isTamed())
            return false;
        else if (!(otherAnimal instanceof Wolf))
            return false;
        else {
            Wolf entitywolf = (Wolf) otherAnimal;
            return !entitywolf.isTamed() ? false : entitywolf.isSitting() ? false : this.isInLove() && entitywolf.isInLove();
        }
    }

    public boolean isBegging() {
        return this.dataManager.get(Wolf.DATA_BEGGING).booleanValue();
    }

    @Override
    public boolean canAttackEntity(final LivingEntity entity1, final LivingEntity entity2) {
        // Wolves never target creepers, ghasts, or a tamed wolf owned by entity2.
        if (!(entity1 instanceof Creeper) && !(entity1 instanceof GhastEntity)) {
            if (entity1 instanceof Wolf) {
                final Wolf entitywolf = (Wolf) entity1;

                if (entitywolf.isTamed() && entitywolf.getOwner() == entity2)
                    return false;
            }

            // A player target is refused only when entity2 is a player whose canAttackPlayer says
            // no; any other target passes unless it is a tamed horse.
            return !(entity1 instanceof AbstractPlayerEntity) || !(entity2 instanceof AbstractPlayerEntity) || ((AbstractPlayerEntity) entity2).canAttackPlayer((AbstractPlayerEntity) entity1) ? !(entity1 instanceof AbstractHorse) || !((AbstractHorse) entity1).isTame() : false;
        }

        return false;
    }

    @Override
    public boolean canBeLeashedBy(final AbstractPlayerEntity player) {
        // Angry wolves refuse leashes, on top of the not-leashed check.
        return !this.isAngry() && super.canBeLeashedBy(player);
    }

    @Override
    public AgeableMob createOffspring(final AgeableMob ageable) {
        return this.createChild(ageable);
    }

    class AIAvoidEntity<T extends Entity> extends AvoidEntityGoal<T> {
        private final Wolf wolf;

        public AIAvoidEntity(final Wolf entityIn, final Class<T> avoidTargetClass, final float avoidDistanceIn, final double farSpeedIn,
                             final double nearSpeedIn) {
            super(entityIn, avoidTargetClass, avoidDistanceIn, farSpeedIn, nearSpeedIn);
            this.wolf = entityIn;
        }

        /**
         * Returns whether this goal should begin execution.
         */
        @Override
        public boolean shouldExecute() {
            // Only untamed wolves avoid, and only when the nearest found entity is a llama that
            // passes the strength roll.
            if (super.shouldExecute() && this.closestEntity instanceof EntityLlama)
                return !this.wolf.isTamed() && this.shouldAvoidEntity((EntityLlama) this.closestEntity);
            else
                return false;
        }

        private boolean shouldAvoidEntity(final EntityLlama entityIn) {
            // nextInt(5) is 0 to 4, so strength 2 passes on 0, 1 or 2, three times in five.
            return entityIn.getStrength() >= Wolf.this.rand.nextInt(5);
        }

        @Override
        public void startExecuting() {
            // Clearing the target here and on each update also clears anger through
            // setAttackTarget's null branch.
            Wolf.this.setAttackTarget(null);
            super.startExecuting();
        }

        @Override
        public void updateTask() {
            Wolf.this.setAttackTarget(null);
            super.updateTask();
        }

    }
}
