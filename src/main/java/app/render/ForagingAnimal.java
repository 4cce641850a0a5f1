/*
 * A tameable mob with five variants that uses a flying path navigator, slows its own fall, drives
 * a sit and roll animation, and plays other mobs' sounds. A static table maps entity registry ids
 * to sound events. trySpawnItem picks a nearby mob whose id is in that table and plays its mapped
 * sound, while randomItemDrop picks any table entry one time in a thousand. Each living update
 * clears the block target when needed, runs the parent update, then advances the animation values
 * that renderers blend with their prev fields. Treat items try to tame it on the server; the
 * single treat item applies an effect and then deals maximum damage.
 */
package app.render;

import com.google.common.base.Predicate;
import com.google.common.collect.Sets;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

public class ForagingAnimal extends Tameable implements Forager {
    /**
     * Synced variant index, registered with default 0 in registerDataTracker; getVariant clamps it
     * to 0..4 when read.
     */
    private static final DataParameter<Integer> variant = AttributeMap.createKey(ForagingAnimal.class, DataSerializers.VARINT);
    /**
     * Filter passed to getEntitiesWithinAABB in trySpawnItem: it accepts a non-null mob only when
     * its class's registry id has an entry in itemsByEntityId.
     */
    private static final Predicate<MobEntity> itemPredicate = new Predicate<MobEntity>() {
        public boolean matches(@Nullable MobEntity stack) {
            // The map is read only when the predicate runs, after the static block at the end of
            // the class has filled it.
            return stack != null && itemsByEntityId.containsKey(EntityTypeUtil.ENTITY_REGISTRY.getId(stack.getClass()));
        }

        // Guava's apply delegates to matches.
        public boolean apply(@Nullable MobEntity other) {
            return this.matches((MobEntity) other);
        }
    };
    private static final Item treatItem = Items.TREAT_ITEM;
    /**
     * Held items that start a taming attempt in tryInteract while the animal is untamed.
     */
    private static final Set<Item> treatItems = Sets.newHashSet(Items.TREAT_FOOD_A, Items.TREAT_FOOD_B, Items.TREAT_FOOD_C, Items.TREAT_FOOD_D);
    /**
     * Registry id to sound; the static block puts 28 entries, so the initial capacity of 32 covers
     * them.
     */
    static final Int2ObjectMap<SoundEvent> itemsByEntityId = new Int2ObjectOpenHashMap(32);
    /**
     * Animation state written each tick by updateRolling; the prev fields keep last tick's values
     * for blending between ticks.
     */
    public float rollAngle;
    public float sitAmount;
    public float prevSitAmount;
    public float prevRollAngle;
    /**
     * Multiplied by 0.9 every tick and reset to 1 while airborne; rollAngle grows by twice this
     * value.
     */
    public float rollSpeed = 1.0F;
    private boolean rolling;
    /**
     * Set through setTarget and cleared by onLivingUpdate once the target no longer holds.
     */
    private BlockPos targetPos;

    public ForagingAnimal(World world) {
        super(world);
        this.setSize(0.5F, 0.9F);
        this.moveController = new SmoothMoveHelper(this);
    }

    @Nullable
    public ILivingEntityData finalizeSpawn(DifficultyInstance pointsAtPos, @Nullable ILivingEntityData data) {
        // nextInt(5) yields 0..4, the same range getVariant clamps to.
        this.setVariant(this.rand.nextInt(5));
        return super.finalizeSpawn(pointsAtPos, data);
    }

    protected void registerGoals() {
        // Kept in a field as well as added below, so tryInteract and attackEntityFrom can call
        // setWantsToAttack on it.
        this.sitGoal = new AggressiveGoal(this);
        this.goalSelector.addGoal(0, new MoveToBlockGoal2(this, 1.25));
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new LookAtTargetGoal(this, AbstractPlayerEntity.class, 8.0F));
        this.goalSelector.addGoal(2, this.sitGoal);
        this.goalSelector.addGoal(2, new FollowOwnerGroundGoal(this, 1.0, 5.0F, 1.0F));
        this.goalSelector.addGoal(2, new WanderAvoidWaterAndAirGoal(this, 1.0));
        this.goalSelector.addGoal(3, new AttackOwnerTargetGoal(this));
        this.goalSelector.addGoal(3, new FollowMobGoal(this, 1.0, 3.0F, 7.0F));
    }

    protected void registerAttributes() {
        super.registerAttributes();
        this.getAttributes().registerAttribute(Attributes.ATTRIBUTE_B);
        this.getAttribute(Attributes.ATTRIBUTE_A).setBaseValue(6.0);
        this.getAttribute(Attributes.ATTRIBUTE_B).setBaseValue(0.4000000059604645);
        this.getAttribute(Attributes.ATTRIBUTE_C).setBaseValue(0.20000000298023224);
    }

    protected PathNavigator createNavigator(World world) {
        FlyingPathNavigator navigator = new FlyingPathNavigator(this, world);
        navigator.setCanOpenDoors(false);
        navigator.setCanFloat(true);
        navigator.setEnterDoors(true);
        return navigator;
    }

    public float getEyeHeight() {
        return this.height * 0.6F;
    }

    public void onLivingUpdate() {
        trySpawnItem(this.world, this);
        // The target is dropped when unset, when the squared distance is above 12 (about 3.46
        // blocks) or when the block there is no longer TARGET_BLOCK.
        if(this.targetPos == null || this.targetPos.distanceSq(this.posX, this.posY, this.posZ) > 12.0 || this.world.getBlockState(this.targetPos).getBlock() != Blocks.TARGET_BLOCK) {
            this.rolling = false;
            this.targetPos = null;
        }

        // The check runs before the parent update, so anything that reads isRolling during that
        // update sees the result.
        super.onLivingUpdate();
        // Runs after the parent update, so it reads the onGround and motionY values that update
        // left.
        this.updateRolling();
    }

    public void setTarget(BlockPos target, boolean rolling) {
        this.targetPos = target;
        this.rolling = rolling;
    }

    public boolean isRolling() {
        return this.rolling;
    }

    private void updateRolling() {
        this.prevRollAngle = this.rollAngle;
        this.prevSitAmount = this.sitAmount;
        // Airborne adds 4 × 0.3 = 1.2 and grounded subtracts 0.3; after the clamp, one airborne
        // tick takes 0 to 1, and landing goes 1, 0.7, 0.4, 0.1, 0.
        this.sitAmount = (float)((double)this.sitAmount + (double)(this.onGround?-1:4) * 0.3D);
        this.sitAmount = MathHelper.clamp(this.sitAmount, 0.0F, 1.0F);
        // In the air the speed is raised back to 1 before the decay below, so airborne ticks add
        // 0.9 × 2 = 1.8 to rollAngle; on the ground the increments shrink 1.8, 1.62, 1.458 and so
        // on.
        if(!this.onGround && this.rollSpeed < 1.0F) {
            this.rollSpeed = 1.0F;
        }

        this.rollSpeed = (float)((double)this.rollSpeed * 0.9D);
        // Each falling tick keeps 60% of the downward speed. This pairs with the empty fall-damage
        // overrides below.
        if(!this.onGround && this.motionY < 0.0D) {
            this.motionY *= 0.6D;
        }

        this.rollAngle += this.rollSpeed * 2.0F;
    }

    /**
     * Returns true only when a sound was played. It proceeds only when entity.isAlive() is false
     * and a 1-in-50 roll hits, then searches a box grown by 20 blocks on each side; the chosen mob
     * must also report isAlive() false.
     */
    private static boolean trySpawnItem(World world, Entity entity) {
        if(!entity.isAlive() && world.rand.nextInt(50) == 0) {
            List items = world.getEntitiesWithinAABB(MobEntity.class, entity.getBoundingBox().grow(20.0D), itemPredicate);
            if(!items.isEmpty()) {
                // With several matches, each is chosen with equal chance.
                MobEntity item = (MobEntity)items.get(world.rand.nextInt(items.size()));
                if(!item.isAlive()) {
                    SoundEvent sound = getItemForId(EntityTypeUtil.ENTITY_REGISTRY.getId(item.getClass()));
                    world.playSound((AbstractPlayerEntity)null, entity.posX, entity.posY, entity.posZ, sound, entity.getSoundCategory(), 0.7F, randomPitch(world.rand));
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    public boolean tryInteract(AbstractPlayerEntity player, Hand2 hand) {
        ItemStack stack = player.getHeldItem(hand);
        // Untamed path: one treat is consumed unless the player is in creative mode.
        if(!this.isTamed() && treatItems.contains(stack.getItem())) {
            if(!player.abilities.isCreativeMode) {
                stack.shrink(1);
            }

            if(!this.isAlive()) {
                // Pitch is 1.0 plus a spread of up to ±0.2.
                this.world.playSound((AbstractPlayerEntity)null, this.posX, this.posY, this.posZ, SoundEvents.SOUND_EAT, this.getSoundCategory(), 1.0F, 1.0F + (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F);
            }

            // The taming roll runs only on the server.
            if(!this.world.isRemote) {
                // One chance in ten tames the animal. The entity state byte is 7 on success and 6
                // on failure, matching the true and false particle calls.
                if(this.rand.nextInt(10) == 0) {
                    this.setTamedBy(player);
                    this.spawnTameParticles(true);
                    this.world.setEntityState(this, (byte)7);
                } else {
                    this.spawnTameParticles(false);
                    this.world.setEntityState(this, (byte)6);
                }
            }

            return true;
        } else if(stack.getItem() == treatItem) {
            if(!player.abilities.isCreativeMode) {
                stack.shrink(1);
            }

            this.addPotionEffect(new PotionEffect(PotionEffect2.TREAT_EFFECT, 900));
            if(player.isCreative() || !this.isInvulnerableFlag()) {
                this.attackEntityFrom(DamageSource.causePlayerDamage(player), Float.MAX_VALUE);
            }

            return true;
        } else {
            // Only the owner, on the server and while the animal is on the ground, flips the sit
            // goal to the opposite of isSitting; the call still falls through to the parent
            // interaction.
            if(!this.world.isRemote && !this.isAirborne() && this.isTamed() && this.isOwner(player)) {
                this.sitGoal.setWantsToAttack(!this.isSitting());
            }

            return super.tryInteract(player, hand);
        }
    }

    public boolean isBreedingItem(ItemStack stack) {
        return false;
    }

    public boolean getCanSpawnHere() {
        int x = MathHelper.floor(this.posX);
        int y = MathHelper.floor(this.getBoundingBox().minY);
        int z = MathHelper.floor(this.posZ);
        BlockPos pos = new BlockPos(x, y, z);
        // The block under the floored bounding-box bottom decides spawning.
        Block block = this.world.getBlockState(pos.down()).getBlock();
        // && binds tighter than ||, so the light level above 8 and the parent check apply only to
        // LIT_SPAWN_BLOCK; the other three block kinds allow a spawn on their own.
        return block instanceof BooleanProperties || block == Blocks.SPAWN_BLOCK_A || block instanceof AxisBlock || block == Blocks.LIT_SPAWN_BLOCK && this.world.getLight(pos) > 8 && super.getCanSpawnHere();
    }

    /**
     * Empty, so falls deal no damage.
     */
    public void handleFallDamage(float distance, float damageMultiplier) {
    }

    /**
     * Empty, so the fall state the parent would track is never updated.
     */
    protected void updateFallState(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
    }

    public boolean canMateWith(BreedingAnimal otherAnimal) {
        return false;
    }

    @Nullable
    public AgeableMob createChild(AgeableMob ageable) {
        return null;
    }

    /**
     * For an entity whose isAlive() is false: if trySpawnItem plays nothing, a further 1-in-200
     * roll plays the randomItemDrop sound, which itself is the default sound 999 times in 1000.
     */
    public static void spawnRandomItem(World world, Entity entity) {
        if(!entity.isAlive() && !trySpawnItem(world, entity) && world.rand.nextInt(200) == 0) {
            world.playSound((AbstractPlayerEntity)null, entity.posX, entity.posY, entity.posZ, randomItemDrop(world.rand), entity.getSoundCategory(), 1.0F, randomPitch(world.rand));
        }

    }

    public boolean attackTarget(Entity target) {
        return target.attackFrom(DamageSource.causeMobDamage(this), 3.0F);
    }

    @Nullable
    public SoundEvent getAmbientSound2() {
        return randomItemDrop(this.rand);
    }

    private static SoundEvent randomItemDrop(Random random) {
        // One in 1000 picks a table entry uniformly by copying the keys into a list; the static
        // block fills the table, so the list is never empty.
        if(random.nextInt(1000) == 0) {
            List ids = new ArrayList(itemsByEntityId.keySet());
            return getItemForId(((Integer)ids.get(random.nextInt(ids.size()))).intValue());
        } else {
            return SoundEvents.SOUND_DEFAULT;
        }
    }

    public static SoundEvent getItemForId(int id) {
        // Ids with no entry fall back to the default sound.
        return itemsByEntityId.containsKey(id)?(SoundEvent)itemsByEntityId.get(id):SoundEvents.SOUND_DEFAULT;
    }

    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.SOUND_HURT;
    }

    protected SoundEvent getAmbientSound() {
        return SoundEvents.SOUND_AMBIENT;
    }

    protected void playStepSound(BlockPos pos, Block block) {
        this.playSound(SoundEvents.SOUND_STEP_FORAGER, 0.15F, 1.0F);
    }

    protected float getSitOffset(float bodyRotationIn) {
        // A sound plays on every call; the returned angle is the body rotation plus half of
        // sitAmount, so it is 0 to 0.5 above the input.
        this.playSound(SoundEvents.SOUND_SIT, 0.15F, 1.0F);
        return bodyRotationIn + this.sitAmount / 2.0F;
    }

    protected boolean isAlwaysActive() {
        return true;
    }

    protected float getVoicePitch() {
        return randomPitch(this.rand);
    }

    private static float randomPitch(Random random) {
        // Two uniform floats in [0, 1) differ by less than 1, so the result lies strictly between
        // 0.8 and 1.2 and clusters around 1.0.
        return (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F;
    }

    public SoundCategory getSoundCategory() {
        return SoundCategory.NEUTRAL;
    }

    public boolean canBeCollidedWithSpecial() {
        return true;
    }

    protected void collideWith(Entity entity) {
        // Players are not pushed by this animal; every other entity goes through the parent
        // collision.
        if(!(entity instanceof AbstractPlayerEntity)) {
            super.collideWith(entity);
        }

    }

    public boolean attackEntityFrom(DamageSource source, float amount) {
        if(this.isInvulnerableTo(source)) {
            return false;
        } else {
            // sitGoal is assigned only in registerGoals, hence the null check. Any damage that
            // passes the invulnerability check clears setWantsToAttack first.
            if(this.sitGoal != null) {
                this.sitGoal.setWantsToAttack(false);
            }

            return super.attackEntityFrom(source, amount);
        }
    }

    public boolean isAirborne() {
        return !this.onGround;
    }

    public int getVariant() {
        // Values stored by setVariant are kept raw, so values from NBT or the network outside 0..4
        // read back as 0 or 4.
        return MathHelper.clamp(((Integer)this.dataManager.get(variant)).intValue(), 0, 4);
    }

    public void setVariant(int typeId) {
        this.dataManager.set(variant, Integer.valueOf(typeId));
    }

    protected void registerDataTracker() {
        super.registerDataTracker();
        this.dataManager.register(variant, Integer.valueOf(0));
    }

    public void writeEntityToNBT(CompoundTag compound) {
        super.writeEntityToNBT(compound);
        // The clamped value is saved; on load, readEntityFromNBT stores it raw again.
        compound.setInteger("Variant", this.getVariant());
    }

    public void readEntityFromNBT(CompoundTag compound) {
        super.readEntityFromNBT(compound);
        this.setVariant(compound.getInteger("Variant"));
    }

    @Nullable
    protected ResourceLocation getLootTable() {
        return LootTables.FORAGING_ANIMAL;
    }

    static {
        // 28 registry ids get a sound each; CaveSpider and Spider share SOUND_SPIDER.
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(Blaze.class), SoundEvents.SOUND_BLAZE);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(CaveSpider.class), SoundEvents.SOUND_SPIDER);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(Creeper.class), SoundEvents.SOUND_CREEPER);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(ElderGuardian.class), SoundEvents.SOUND_ELDER_GUARDIAN);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(MobA.class), SoundEvents.SOUND_MOB_A);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(CarryingTeleporter.class), SoundEvents.SOUND_CARRYING_TELEPORTER);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(SummonedArthropod.class), SoundEvents.SOUND_SUMMONED_ARTHROPOD);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(SpellcastingIllager.class), SoundEvents.SOUND_SPELLCASTING_ILLAGER);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(MobB.class), SoundEvents.SOUND_MOB_B);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(MobC.class), SoundEvents.SOUND_MOB_C);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(MobD.class), SoundEvents.SOUND_MOB_D);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(FireJumper.class), SoundEvents.SOUND_FIRE_JUMPER);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(ZombiePigmanEntity.class), SoundEvents.SOUND_ZOMBIE_PIGMAN);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(PolarBearEntity.class), SoundEvents.SOUND_POLAR_BEAR);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(ShulkerEntity.class), SoundEvents.SOUND_SHULKER);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(SilverfishEntity.class), SoundEvents.SOUND_SILVERFISH);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(SkeletonEntity.class), SoundEvents.SOUND_SKELETON);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(Slime.class), SoundEvents.SOUND_SLIME);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(Spider.class), SoundEvents.SOUND_SPIDER);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(MobE.class), SoundEvents.SOUND_MOB_E);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(MobF.class), SoundEvents.SOUND_MOB_F);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(MobG.class), SoundEvents.SOUND_MOB_G);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(MobH.class), SoundEvents.SOUND_MOB_H);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(WitherBoss.class), SoundEvents.SOUND_WITHER_BOSS);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(MobI.class), SoundEvents.SOUND_MOB_I);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(Wolf.class), SoundEvents.SOUND_WOLF);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(ZombieEntity.class), SoundEvents.SOUND_ZOMBIE);
        itemsByEntityId.put(EntityTypeUtil.ENTITY_REGISTRY.getId(ZombieVillager.class), SoundEvents.SOUND_ZOMBIE_VILLAGER);
    }
}
