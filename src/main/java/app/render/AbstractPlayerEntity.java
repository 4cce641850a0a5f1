/*
 * Models a player entity for both the local and the remote player. It covers per-tick upkeep
 * (sleep timing, cape trailing, hitbox size, regeneration and movement statistics), melee combat,
 * item dropping, experience, sleeping in beds, entities carried on the shoulders, and NBT save and
 * load. Synced values live in the entity data manager: absorption, score, model-part flags, main
 * hand and both shoulder tags. Their keys are created once in the static initializer and given
 * starting values in registerDataTracker, and every getter and setter for them goes through those
 * keys. livingTick and travelTick wrap the superclass tick each game tick. Branches guarded by
 * !world.isRemote run only on the server side, which handles waking, statistics, food and shoulder
 * drops. Subclasses supply isSpectator and isCreative and may override the many empty hook
 * methods, including addStatAmount.
 */
package app.render;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

public abstract class AbstractPlayerEntity extends LivingEntity implements ShapeSupplier, TailAnimator {
    /**
     * Data-manager keys shared by every instance. They are created in the static block at the end
     * of the class and given per-entity starting values in registerDataTracker, so reads and
     * writes through them are synced rather than held in plain fields.
     */
    private static final DataParameter<Float> absorptionAmount2;
    private static final DataParameter<Integer> score;
    protected static final DataParameter<Byte> playerModelFlags;
    protected static final DataParameter<Byte> mainHandSide;
    protected static final DataParameter<CompoundTag> leftShoulderEntity;
    protected static final DataParameter<CompoundTag> rightShoulderEntity;
    /**
     * Holds the main, armor and off-hand lists that getItemBySlot, setItemBySlot, setSlot and the
     * NBT methods index into.
     */
    public Inventory inventory;
    protected EnderChestInventory enderChestInventory;
    /**
     * normalMovement is built in the constructor as a PlayerContainer over the inventory.
     * activeMovement starts out as the same object, and livingTick and closeContainer point it
     * back at normalMovement.
     */
    public ComparatorLogic normalMovement;
    public ComparatorLogic activeMovement;
    protected FoodStats foodStats;
    /**
     * Counted down by one per travelTick and never decremented below zero.
     */
    protected int attackTimer;
    /**
     * walkAnim eases toward the capped horizontal speed in travelTick. prevWalkAnim keeps the
     * previous tick's value.
     */
    public float prevWalkAnim;
    public float walkAnim;
    /**
     * Decremented once per livingTick while positive.
     */
    public int hurtTimer;
    /**
     * The cape position trails the entity position. Each tick it closes a quarter of the gap, and
     * the prev fields hold the position from the tick before.
     */
    public double prevCapeX;
    public double prevCapeY;
    public double prevCapeZ;
    public double capeX;
    public double capeY;
    public double capeZ;
    /**
     * Set by trySleep, cleared by wakeUp, and stored in NBT as "Sleeping". It is the value
     * isSleeping reports.
     */
    protected boolean sleeping;
    public BlockPos bedPos;
    /**
     * Climbs to a cap of 100 while asleep. After a wake that leaves it above zero, it keeps
     * counting until it reaches 110 and then drops to 0.
     */
    private int sleepTimer;
    public float bedOffsetX;
    public float bedOffsetY;
    public float bedOffsetZ;
    /**
     * May be null. It is written to NBT only when set, and setSpawnPoint(null, …) also clears
     * spawnForced.
     */
    private BlockPos spawnPos;
    private boolean spawnForced;
    public Abilities abilities;
    public int xpLevel;
    public int xpTotal;
    /**
     * Fraction of the current level's bar, from getXpBarCap, that has been filled. addExperience
     * rolls it over into whole levels whenever it reaches 1.
     */
    public float xpProgress;
    /**
     * Replaced with a random int when loaded as 0 and after every consumeEnchantCost.
     */
    protected int xpSeed;
    /**
     * Base value copied into aiSpeed each travelTick, with 30% added while sprinting. The
     * constructor sets it to 0.02 and setFlyingSpeed replaces it.
     */
    protected float flyingSpeed;
    /**
     * ticksAlive value at the last level-up sound, used to allow at most one such sound per 100
     * ticks.
     */
    private int lastLevelUpTick;
    private final GameProfile gameProfile;
    /**
     * Set by status 22 and cleared by status 23 in handleStatus, or set directly through
     * setSleepAnimating.
     */
    private boolean sleepAnimating;
    /**
     * Copy of the main-hand stack from the previous tick. livingTick compares the current stack
     * against it to decide whether the attack cooldown restarts.
     */
    private ItemStack prevHeldStack;
    private final CooldownTracker cooldownTracker;
    @Nullable
    public FishHook fishingBobber;
    private final RopeSimulation ropeSimulation;
    public final List<TrailsModule.TrailPoint> chatQueue;
    private final BacktrackHistory recipeBook;
    private final PositionSnapshotProvider statsTracker;
    /**
     * Eased offset between 0 and 0.2 that getEyeHeight subtracts for the local player while
     * sneaking.
     */
    private double sneakTransition;

    /**
     * Called from the constructor, so an override runs before the subclass's own field
     * initializers and must not depend on them.
     */
    protected CooldownTracker createCooldownTracker() {
        return new CooldownTracker();
    }

    /**
     * The field setup order matters. The inventory must exist before the PlayerContainer wraps it,
     * and the game profile is stored before anything reads it. The entity then starts at the world
     * spawn point.
     */
    public AbstractPlayerEntity(World world, GameProfile gameProfile) {
        super(world);
        inventory = new Inventory(this);
        enderChestInventory = new EnderChestInventory();
        foodStats = new FoodStats();
        abilities = new Abilities();
        flyingSpeed = 0.02f;
        prevHeldStack = ItemStack.EMPTY;
        cooldownTracker = createCooldownTracker();
        chatQueue = new ArrayList<>();
        // Uses the profile's id when present. Otherwise it derives an id from the profile name, so
        // a profile without an id always maps to the same UUID.
        setUniqueId(getOrCreateUuid(gameProfile));
        this.gameProfile = gameProfile;
        // The second argument is true only when this entity lives in a server-side world.
        this.normalMovement = new PlayerContainer(this.inventory, !world.isRemote, this);
        activeMovement = normalMovement;
        final BlockPos spawn = world.getSpawnPoint();
        // Centers the entity on the spawn block and one block above it. For example, spawn (10,
        // 64, -3) becomes position (10.5, 65, -2.5) with zero yaw and pitch.
        setLocationAndRotation(spawn.getX() + 0.5, spawn.getY() + 1, spawn.getZ() + 0.5, 0.0f, 0.0f);
        ropeSimulation = new RopeSimulation();
        this.recipeBook = new BacktrackHistory();
        this.statsTracker = new PositionSnapshotProvider(this);
    }

    @Override
    public RopeSimulation getTailData() {
        return this.ropeSimulation;
    }

    @Override
    protected void applyBaseAttributes() {
        super.applyBaseAttributes();
        // Attack damage is registered with a base of 1.0. Attack speed and luck are registered
        // here too, which getAttackCooldownTicks and getLuck depend on. The movement speed base is
        // 0.1, written as its float-precision double.
        this.getAttributes().registerAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1.0);
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.10000000149011612);
        this.getAttributes().registerAttribute(Attributes.ATTACK_SPEED);
        this.getAttributes().registerAttribute(Attributes.LUCK);
    }

    @Override
    protected void registerDataTracker() {
        super.registerDataTracker();
        this.dataManager.register(AbstractPlayerEntity.absorptionAmount2, 0.0f);
        this.dataManager.register(AbstractPlayerEntity.score, 0);
        this.dataManager.register(AbstractPlayerEntity.playerModelFlags, (byte) 0);
        // A main-hand byte of 1 reads as the right hand in getMainArm, since only 0 means left.
        this.dataManager.register(AbstractPlayerEntity.mainHandSide, (byte) 1);
        this.dataManager.register(AbstractPlayerEntity.leftShoulderEntity, new CompoundTag());
        this.dataManager.register(AbstractPlayerEntity.rightShoulderEntity, new CompoundTag());
    }

    @Override
    public void livingTick() {
        // Spectators move without collision and are never treated as on the ground.
        this.noClip = this.isSpectator();
        if (this.isSpectator()) {
            this.onGround = false;
        }
        if (this.hurtTimer > 0) {
            --this.hurtTimer;
        }
        if (this.isSleeping()) {
            // While asleep the timer rises by one per tick and stops at 100, which is the point
            // where isSleepingLongEnough turns true.
            ++this.sleepTimer;
            if (this.sleepTimer > 100) {
                this.sleepTimer = 100;
            }
            if (!this.world.isRemote) {
                // Server only. If the bed block is gone, the player wakes immediately without
                // setting a spawn point. If day has come, the player wakes with the timer left at
                // 100 and the bed becomes the spawn point.
                if (!this.isInBed()) {
                    this.wakeUp(true, true, false);
                } else if (this.world.isDaytime()) {
                    this.wakeUp(false, true, true);
                }
            }
        } else if (this.sleepTimer > 0) {
            ++this.sleepTimer;
            if (this.sleepTimer >= 110) {
                this.sleepTimer = 0;
            }
        }
        // The local player and any friend, matched by getName, are passed to updateTrackedPlayer
        // every tick.
        if (this instanceof LocalPlayer || Client.instance.friends.isFriend(this.getName())) {
            this.updateTrackedPlayer(this);
        }
        // Every other player that is not a friend and not marked skipPositionTracking goes through
        // statsTracker.convert each tick, before the superclass tick moves it.
        if (this != Minecraft2.getInstance().player && !Client.instance.friends.isFriend(this.getName()) && !this.skipPositionTracking) {
            statsTracker.convert(HeldItemCount.INSTANCE);
        }
        super.livingTick();
        // Server only. A container that no longer accepts this player is closed, and
        // activeMovement falls back to normalMovement.
        if (!this.world.isRemote && this.activeMovement != null && !this.activeMovement.canInteractWith(this)) {
            this.closeContainer();
            this.activeMovement = this.normalMovement;
        }
        // With the invulnerable ability, fire is put out every tick.
        if (this.isBurning() && this.abilities.invulnerable) {
            this.extinguish();
        }
        this.updateCapeRotation();
        if (!this.world.isRemote) {
            this.foodStats.onUpdate(this);
            this.addStat(GameState.PLAY_TIME);
            if (this.isAlive()) {
                this.addStat(GameState.TIME_SINCE_DEATH);
            }
            if (this.isSneaking()) {
                this.addStat(GameState.SNEAK_TIME);
            }
        }
        // Keeps X and Z within ±29,999,999 and leaves Y alone. For example, posX 3.1E7 is pulled
        // back to 2.9999999E7 while posZ stays as it was.
        double clampedX = MathHelper.clamp(this.posX, -2.9999999E7, 2.9999999E7);
        double clampedZ = MathHelper.clamp(this.posZ, -2.9999999E7, 2.9999999E7);
        if (clampedX != this.posX || clampedZ != this.posZ) {
            this.setPosition(clampedX, this.posY, clampedZ);
        }
        // ticksSinceLastSwing feeds getAttackStrengthScale and grows by one per tick until
        // resetAttackCooldown zeroes it.
        ++this.ticksSinceLastSwing;
        ItemStack mainHandItem = this.getMainHandItem();
        // A different item resets the attack cooldown. A change that areItemsEqualIgnoreDurability
        // still accepts, such as durability alone, only refreshes the stored copy. The copy is
        // taken so that later changes to the live stack are detected on the next tick.
        if (!ItemStack.areItemStacksEqual(this.prevHeldStack, mainHandItem)) {
            if (!ItemStack.areItemsEqualIgnoreDurability(this.prevHeldStack, mainHandItem)) {
                this.resetAttackCooldown();
            }
            this.prevHeldStack = (mainHandItem.isEmpty() ? ItemStack.EMPTY : mainHandItem.copy());
        }
        this.cooldownTracker.tick();
        // Runs last, so the size check sees the position after clamping and after the superclass
        // movement.
        this.updateSize();
    }

    /**
     * The cape lags the body by easing a quarter of the remaining distance each tick. For example,
     * capeX 0 with posX 4 gives dx 4, and capeX becomes 1. An axis more than 10 blocks behind
     * first snaps both cape and prev values to the current position.
     */
    private void updateCapeRotation() {
        this.prevCapeX = this.capeX;
        this.prevCapeY = this.capeY;
        this.prevCapeZ = this.capeZ;
        double dx = this.posX - this.capeX;
        double dy = this.posY - this.capeY;
        double dz = this.posZ - this.capeZ;
        final double maxLag = 10.0;
        if (dx > maxLag) {
            this.capeX = this.posX;
            this.prevCapeX = this.capeX;
        }
        if (dz > maxLag) {
            this.capeZ = this.posZ;
            this.prevCapeZ = this.capeZ;
        }
        if (dy > maxLag) {
            this.capeY = this.posY;
            this.prevCapeY = this.capeY;
        }
        if (dx < -maxLag) {
            this.capeX = this.posX;
            this.prevCapeX = this.capeX;
        }
        if (dz < -maxLag) {
            this.capeZ = this.posZ;
            this.prevCapeZ = this.capeZ;
        }
        if (dy < -maxLag) {
            this.capeY = this.posY;
            this.prevCapeY = this.capeY;
        }
        this.capeX += dx * 0.25;
        this.capeZ += dz * 0.25;
        this.capeY += dy * 0.25;
    }

    /**
     * Picks the target hitbox from the current state, checked in this order: fall flying 0.6×0.6,
     * sleeping 0.2×0.2, sneaking 0.6×1.65, otherwise 0.6×1.8. getEyeHeight later reads the 1.65
     * and 0.6 heights back.
     */
    protected void updateSize() {
        float newWidth;
        float newHeight;
        if (this.isFallFlying()) {
            newWidth = 0.6f;
            newHeight = 0.6f;
        } else if (this.isSleeping()) {
            newWidth = 0.2f;
            newHeight = 0.2f;
        } else if (this.isSneaking()) {
            newWidth = 0.6f;
            newHeight = 1.65f;
        } else {
            newWidth = 0.6f;
            newHeight = 1.8f;
        }
        // The candidate box is anchored at the current minimum corner. If it would overlap a
        // block, the size is left unchanged and the check is tried again next tick.
        if (newWidth != this.width || newHeight != this.height) {
            final AxisAlignedBB box = this.getBoundingBox();
            final AxisAlignedBB axisAlignedBB = new AxisAlignedBB(box.minX, box.minY, box.minZ, box.minX + newWidth, box.minY + newHeight, box.minZ + newWidth);
            if (!this.world.collidesWithAnyBlock(axisAlignedBB)) {
                this.setSize(newWidth, newHeight);
            }
        }
    }

    @Override
    public int getMaxInPortalTime() {
        // Invulnerable players use a portal wait of 1 tick, all others 80 ticks.
        return this.abilities.invulnerable ? 1 : 80;
    }

    @Override
    protected SoundEvent getSwimSound() {
        return SoundEvents.PLAYER_SWIM;
    }

    @Override
    protected SoundEvent getSplashSound() {
        return SoundEvents.PLAYER_SPLASH;
    }

    @Override
    public int getPortalCooldown() {
        return 10;
    }

    @Override
    public void playSoundAtSelf(final SoundEvent soundEvent, final float volume, final float pitch) {
        this.world.playSound(this, this.posX, this.posY, this.posZ, soundEvent, this.getSoundCategory(), volume, pitch);
    }

    @Override
    public SoundCategory getSoundCategory() {
        return SoundCategory.PLAYERS;
    }

    @Override
    protected int getFireImmuneTicks() {
        return 20;
    }

    @Override
    public void handleStatus(final byte status) {
        // Status 9 finishes item use and status 22 and 23 set and clear the sleep animation flag.
        // Every other status byte is passed to the superclass.
        if (status == 9) {
            this.finishActiveItemUse();
        } else if (status == 23) {
            this.sleepAnimating = false;
        } else if (status == 22) {
            this.sleepAnimating = true;
        } else {
            super.handleStatus(status);
        }
    }

    @Override
    protected boolean isMovementBlocked() {
        // Movement input is ignored while dead (health zero or below) or asleep.
        return this.getHealth() <= 0.0f || this.isSleeping();
    }

    protected void closeContainer() {
        this.activeMovement = this.normalMovement;
    }

    @Override
    public void updateSteering() {
        // On the server, sneaking while riding calls updatePassengers and clears the sneak flag,
        // instead of doing the normal steering update.
        if (!this.world.isRemote && this.isSneaking() && this.isRiding()) {
            this.updatePassengers();
            this.setSneaking(false);
        } else {
            // The position and rotation from before the superclass update are kept. The position
            // delta feeds riding statistics, and the rotation lets a pig vehicle keep the rider's
            // yaw and pitch unchanged.
            final double startX = this.posX;
            final double startY = this.posY;
            final double startZ = this.posZ;
            final float startYaw = this.yaw;
            final float startPitch = this.pitch;
            super.updateSteering();
            // Walk animation is zeroed while steering, and prevWalkAnim keeps the value from
            // before so the change can be seen.
            this.prevWalkAnim = this.walkAnim;
            this.walkAnim = 0.0f;
            this.updateRidingStats(this.posX - startX, this.posY - startY, this.posZ - startZ);
            if (this.getVehicle() instanceof PigEntity) {
                this.pitch = startPitch;
                this.yaw = startYaw;
                // The rider takes the pig's body yaw offset so both render facing the same way.
                this.renderYawOffset = ((PigEntity) this.getVehicle()).renderYawOffset;
            }
        }
    }

    @Override
    public void preparePlayerToSpawn() {
        // The standing size is set before the superclass spawn logic runs, so it places a
        // full-sized hitbox. Health is then refilled and the death animation counter cleared.
        this.setSize(0.6f, 1.8f);
        super.preparePlayerToSpawn();
        this.setHealth(this.getMaxHealth());
        this.deathTime = 0;
    }

    @Override
    protected void newAi() {
        super.newAi();
        // Swing progress advances after the superclass AI step, then the head yaw and render yaw
        // offset values are seeded from yaw and pitch.
        this.updateSwingProgress();
        this.prevRotationYawHead = this.yaw;
        this.prevRenderYawOffset = this.pitch;
    }

    @Override
    public void travelTick() {
        if (this.attackTimer > 0) {
            --this.attackTimer;
        }
        // Peaceful-only regeneration, gated by the naturalRegeneration game rule. One health point
        // is restored every 20 ticks while hurt, and one food point every 10 ticks while food is
        // needed.
        if (this.world.getDifficulty() == Difficulty.PEACEFUL && this.world.getGameRules().getBoolean("naturalRegeneration")) {
            if (this.getHealth() < this.getMaxHealth() && this.ticksAlive % 20 == 0) {
                this.heal(1.0f);
            }
            if (this.foodStats.needFood() && this.ticksAlive % 10 == 0) {
                final FoodStats foodStats = this.foodStats;
                foodStats.setFoodLevel(foodStats.getFoodLevel() + 1);
            }
        }
        // Inventory pickup animations step before the superclass movement, and prevWalkAnim is
        // captured before walkAnim changes this tick.
        this.inventory.decrementAnimations();
        this.prevWalkAnim = this.walkAnim;
        super.travelTick();
        final Attribute movementSpeed = this.getAttribute(Attributes.MOVEMENT_SPEED);
        // Only the server resets the movement speed base from the abilities' walk speed. The
        // client keeps the base it already has.
        if (!this.world.isRemote) {
            movementSpeed.setBaseValue(this.abilities.getWalkSpeed());
        }
        // Sprinting adds 30% of flyingSpeed. For example, 0.02 becomes 0.026.
        this.aiSpeed = this.flyingSpeed;
        if (this.isSprinting()) {
            this.aiSpeed = (float) (this.aiSpeed + this.flyingSpeed * 0.3);
        }
        this.setSpeed((float) movementSpeed.getValue());
        // Horizontal speed is capped at 0.1 and forced to 0 when airborne or dead. walkAnim then
        // moves 40% of the way toward it. For example, walkAnim 0 with speed 0.25 caps to 0.1 and
        // walkAnim becomes 0.04.
        float horizontalSpeed = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        // Camera tilt follows vertical motion through atan(-motionY×0.2)×15, with the result
        // treated as degrees. It is zeroed on the ground or when dead, and cameraPitch closes 80%
        // of the gap. For example, motionY -0.5 gives about 1.5.
        float targetPitch = (float) (Math.atan(-this.motionY * 0.20000000298023224) * 15.0);
        if (horizontalSpeed > 0.1f) {
            horizontalSpeed = 0.1f;
        }
        if (!this.onGround || this.getHealth() <= 0.0f) {
            horizontalSpeed = 0.0f;
        }
        if (this.onGround || this.getHealth() <= 0.0f) {
            targetPitch = 0.0f;
        }
        this.walkAnim += (horizontalSpeed - this.walkAnim) * 0.4f;
        this.cameraPitch += (targetPitch - this.cameraPitch) * 0.8f;
        // Living non-spectators touch nearby entities. When riding a vehicle that has not been
        // removed, the search box is the union of both boxes grown by 1 horizontally; otherwise it
        // is the own box grown by 1, 0.5, 1. Each entity not removed receives onCollideWithPlayer.
        if (this.getHealth() > 0.0f && !this.isSpectator()) {
            AxisAlignedBB axisAlignedBB;
            if (this.isRiding() && !this.getVehicle().removed) {
                axisAlignedBB = this.getBoundingBox().union(this.getVehicle().getBoundingBox()).grow(1.0, 0.0, 1.0);
            } else {
                axisAlignedBB = this.getBoundingBox().grow(1.0, 0.5, 1.0);
            }
            for (final Entity entity : this.world.getEntitiesWithinAABBExcludingEntity(this, axisAlignedBB)) {
                if (!entity.removed) {
                    this.collideWith(entity);
                }
            }
        }
        this.playShoulderEntitySound(this.getLeftShoulder());
        this.playShoulderEntitySound(this.getRightShoulder());
        // The condition groups as (server and (falling more than 0.5, in water or riding)) or
        // flying. Flying therefore drops shoulder entities on either side.
        if ((!this.world.isRemote && (this.fallDistance > 0.5f || this.isInWater() || this.isRiding())) || this.abilities.flying) {
            this.dropShoulderEntities();
        }
    }

    private void playShoulderEntitySound(@Nullable final CompoundTag compoundTag) {
        // Acts only when the tag's "id" string equals the registry key of ForagingAnimal. It then
        // calls ForagingAnimal.spawnRandomItem with this world and player.
        if ((compoundTag != null && !compoundTag.hasKey("Silent") || !compoundTag.getBoolean("Silent")) && compoundTag.getString("id").equals(EntityTypeUtil.getKey(ForagingAnimal.class).toString())) {
            ForagingAnimal.spawnRandomItem(this.world, this);
        }
    }

    private void collideWith(final Entity entity) {
        entity.onCollideWithPlayer(this);
    }

    /**
     * Score lives in the data manager so it is synced. addScore is a read followed by a write
     * using plain int addition.
     */
    public int getScore() {
        return this.dataManager.get(AbstractPlayerEntity.score);
    }

    public void setScore(final int value) {
        this.dataManager.set(AbstractPlayerEntity.score, value);
    }

    public void addScore(final int amount) {
        this.dataManager.set(AbstractPlayerEntity.score, this.getScore() + amount);
    }

    @Override
    public void onDeath(final DamageSource damageSource) {
        super.onDeath(damageSource);
        // The corpse shrinks to 0.2×0.2 and gets a small upward push of 0.1.
        this.setSize(0.2f, 0.2f);
        this.setPosition(this.posX, this.posY, this.posZ);
        this.motionY = 0.10000000149011612;
        if ("Notch".equals(this.getName())) {
            this.dropItemStack(new ItemStack(Items.APPLE, 1), true, false);
        }
        // Unless keepInventory is on or the player is a spectator, vanishing-cursed stacks are
        // removed first so dropAllItems never spawns them.
        if (!this.world.getGameRules().getBoolean("keepInventory") && !this.isSpectator()) {
            this.dropCursedItems();
            this.inventory.dropAllItems();
        }
        if (damageSource != null) {
            // Death knockback points along attackedAtYaw plus yaw, converted to radians, with
            // strength 0.1. For example, a sum of 0° gives motionX -0.1 and motionZ 0. With no
            // damage source, horizontal motion is cleared.
            this.motionX = -MathHelper.cos((this.attackedAtYaw + this.yaw) * 0.017453292f) * 0.1f;
            this.motionZ = -MathHelper.sin((this.attackedAtYaw + this.yaw) * 0.017453292f) * 0.1f;
        } else {
            this.motionX = 0.0;
            this.motionZ = 0.0;
        }
        // Counts the death and clears the time-since-death statistic, then puts out fire and
        // clears entity flag 0.
        this.addStat(GameState.DEATHS);
        this.removeStat(GameState.TIME_SINCE_DEATH);
        this.extinguish();
        this.setFlag(0, false);
    }

    protected void dropCursedItems() {
        // Scans every slot index the inventory reports and empties those holding a
        // vanishing-cursed stack. Nothing is spawned for them.
        for (int i = 0; i < this.inventory.getSizeInventory(); ++i) {
            final ItemStack stack = this.inventory.getStackInSlot(i);
            if (!stack.isEmpty() && ItemStackUtil.hasVanishingCurse(stack)) {
                this.inventory.removeStackFromSlot(i);
            }
        }
    }

    @Override
    protected SoundEvent getHurtSound(final DamageSource damageSource) {
        // Fire and drowning sources are matched by identity against the shared DamageSource
        // constants. Any other source gets the generic hurt sound.
        if (damageSource == DamageSource.ON_FIRE) {
            return SoundEvents.PLAYER_HURT_ON_FIRE;
        }
        if (damageSource == DamageSource.DROWN) {
            return SoundEvents.PLAYER_HURT_DROWN;
        }
        return SoundEvents.PLAYER_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.PLAYER_DEATH;
    }

    @Nullable
    public ItemEntity dropHeldItem(final boolean dropAll) {
        // With dropAll and a non-empty current stack, the whole stack count is taken from the
        // selected hotbar slot; otherwise one item is taken. The result is thrown forward with the
        // thrower recorded.
        return this.dropItemStack(this.inventory.decrStackSize(this.inventory.currentItem, dropAll && !this.inventory.getCurrentStack().isEmpty() ? this.inventory.getCurrentStack().getCount() : 1), false, true);
    }

    @Nullable
    public ItemEntity dropItem(final ItemStack itemStack, final boolean traceItem) {
        return this.dropItemStack(itemStack, false, traceItem);
    }

    @Nullable
    public ItemEntity dropItemStack(final ItemStack itemStack, final boolean scatter, final boolean traceItem) {
        if (itemStack.isEmpty()) {
            return null;
        }
        final double dropY = this.posY - 0.30000001192092896 + this.getEyeHeight();
        final ItemEntity itemEntity = new ItemEntity(this.world, this.posX, dropY, this.posZ, itemStack);
        itemEntity.setPickupDelay(40);
        if (traceItem) {
            itemEntity.setThrower(this.getName());
        }
        // Scatter throws at a random horizontal angle with speed up to 0.5 and a fixed upward 0.2.
        if (scatter) {
            final float speed = this.rand.nextFloat() * 0.5f;
            final float angle = this.rand.nextFloat() * 6.2831855f;
            itemEntity.motionX = -MathHelper.sin(angle) * speed;
            itemEntity.motionZ = MathHelper.cos(angle) * speed;
            itemEntity.motionY = 0.20000000298023224;
        } else {
            // A directed throw moves at 0.3 along the look vector plus 0.1 upward, then adds a
            // small random spread. For example, yaw 0 and pitch 0 give motion (0, 0.1, 0.3) before
            // the jitter.
            final float speed = 0.3f;
            itemEntity.motionX = -MathHelper.sin(this.yaw * 0.017453292f) * MathHelper.cos(this.pitch * 0.017453292f) * speed;
            itemEntity.motionZ = MathHelper.cos(this.yaw * 0.017453292f) * MathHelper.cos(this.pitch * 0.017453292f) * speed;
            itemEntity.motionY = -MathHelper.sin(this.pitch * 0.017453292f) * speed + 0.1f;
            final float angle = this.rand.nextFloat() * 6.2831855f;
            final float spread = 0.02f * this.rand.nextFloat();
            itemEntity.motionX += Math.cos(angle) * spread;
            itemEntity.motionY += (this.rand.nextFloat() - this.rand.nextFloat()) * 0.1f;
            itemEntity.motionZ += Math.sin(angle) * spread;
        }
        final ItemStack spawnedStack = this.spawnItemEntity(itemEntity);
        if (traceItem) {
            if (!spawnedStack.isEmpty()) {
                // The count comes from the stack as passed in. The item type comes from what the
                // spawned entity reports holding, and the drop statistic is only counted when that
                // is non-empty.
                this.addStatAmount(GameState.getDropStat(spawnedStack.getItem()), itemStack.getCount());
            }
            this.addStat(GameState.DROP);
        }
        return itemEntity;
    }

    /**
     * Overridable spawning step. It returns the stack the entity holds after being added to the
     * world.
     */
    protected ItemStack spawnItemEntity(final ItemEntity itemEntity) {
        this.world.spawnEntity(itemEntity);
        return itemEntity.getItem();
    }

    public float getDigSpeed(final BlockState blockState, final ItemStack itemStack) {
        // Efficiency only applies when the tool already beats speed 1 and adds level²+1. For
        // example, speed 6 with Efficiency 3 becomes 16.
        float speed = itemStack.getDestroySpeed(blockState);
        if (speed > 1.0f) {
            final int efficiency = ItemStackUtil.getItemEnchantmentLevel(Enchantments.EFFICIENCY, itemStack);
            if (efficiency > 0 && !itemStack.isEmpty()) {
                speed += (float) (efficiency * efficiency + 1);
            }
        }
        // Haste multiplies by 1 + 0.2×(amplifier+1). For example, amplifier 1 gives ×1.4.
        if (this.hasEffect(PotionEffect2.HASTE)) {
            speed *= 1.0f + (this.getEffect(PotionEffect2.HASTE).getAmplifier() + 1) * 0.2f;
        }
        if (this.hasEffect(PotionEffect2.MINING_FATIGUE)) {
            // Mining fatigue amplifiers 0, 1 and 2 multiply by 0.3, 0.09 and 0.0027. The default
            // label shares case 3, so amplifier 3 and any other value use 8.1E-4.
            float factor = 0.3f;
            switch (this.getEffect(PotionEffect2.MINING_FATIGUE).getAmplifier()) {
                case 0: {
                    factor = 0.3f;
                    break;
                }
                case 1: {
                    factor = 0.09f;
                    break;
                }
                case 2: {
                    factor = 0.0027f;
                    break;
                }
                default:
                case 3: {
                    factor = 8.1E-4f;
                    break;
                }
            }
            speed *= factor;
        }
        // Being underwater without aqua affinity and being off the ground each divide by 5. Both
        // together divide by 25.
        if (this.isHeadInBlock(Block2.WATER) && !ItemStackUtil.hasAquaAffinity(this)) {
            speed /= 5.0f;
        }
        if (!this.onGround) {
            speed /= 5.0f;
        }
        return speed;
    }

    public boolean canHarvestBlock(final BlockState blockState) {
        return this.inventory.canHarvestBlock(blockState);
    }

    /**
     * Upgrades saved player tags by passing both item lists through ItemListFixer. Each shoulder
     * compound, when present, is processed as an entity tag.
     */
    public static void registerDataFixer(final DataFixer dataFixer) {
        dataFixer.registerWalker(DataFixTypes.PLAYER, (fixer, tag, version) -> {
            ItemListFixer.processItemList(fixer, tag, version, "Inventory");
            ItemListFixer.processItemList(fixer, tag, version, "EnderItems");
            if (tag.hasKey("ShoulderEntityLeft", 10)) {
                tag.setTag("ShoulderEntityLeft", fixer.process(DataFixTypes.ENTITY, tag.getCompoundTag("ShoulderEntityLeft"), version));
            }
            if (tag.hasKey("ShoulderEntityRight", 10)) {
                tag.setTag("ShoulderEntityRight", fixer.process(DataFixTypes.ENTITY, tag.getCompoundTag("ShoulderEntityRight"), version));
            }
            return tag;
        });
    }

    @Override
    public void readCustomDataFromNbt(final CompoundTag compoundTag) {
        super.readCustomDataFromNbt(compoundTag);
        // The UUID is taken from the game profile again after the superclass load, so the profile
        // wins over any id stored in the tag.
        this.setUniqueId(getOrCreateUuid(this.gameProfile));
        final NBTTagList inventoryList = compoundTag.getTagList("Inventory", 10);
        this.inventory.readFromNBT(inventoryList);
        // The selected slot is read after the inventory contents are loaded.
        this.inventory.currentItem = compoundTag.getInteger("SelectedItemSlot");
        this.sleeping = compoundTag.getBoolean("Sleeping");
        this.sleepTimer = compoundTag.getShort("SleepTimer");
        this.xpProgress = compoundTag.getFloat("XpP");
        this.xpLevel = compoundTag.getInteger("XpLevel");
        this.xpTotal = compoundTag.getInteger("XpTotal");
        this.xpSeed = compoundTag.getInteger("XpSeed");
        // A stored seed of 0 is treated as absent and replaced with a random int.
        if (this.xpSeed == 0) {
            this.xpSeed = this.rand.nextInt();
        }
        this.setScore(compoundTag.getInteger("Score"));
        // A player saved asleep is given the current block position as its bed and woken at once
        // with no spawn change, so a loaded player never stays asleep.
        if (this.sleeping) {
            this.bedPos = new BlockPos(this);
            this.wakeUp(true, true, false);
        }
        // The spawn point and its forced flag are loaded only when all three coordinates are
        // present. Otherwise the field is left as it was.
        if (compoundTag.hasKey("SpawnX", 99) && compoundTag.hasKey("SpawnY", 99) && compoundTag.hasKey("SpawnZ", 99)) {
            this.spawnPos = new BlockPos(compoundTag.getInteger("SpawnX"), compoundTag.getInteger("SpawnY"), compoundTag.getInteger("SpawnZ"));
            this.spawnForced = compoundTag.getBoolean("SpawnForced");
        }
        this.foodStats.readNBT(compoundTag);
        this.abilities.readFromNBT(compoundTag);
        // Ender chest contents and the shoulder entities are optional. When their keys are
        // missing, the current values are kept.
        if (compoundTag.hasKey("EnderItems", 9)) {
            final NBTTagList enderItems = compoundTag.getTagList("EnderItems", 10);
            this.enderChestInventory.loadFromList(enderItems);
        }
        if (compoundTag.hasKey("ShoulderEntityLeft", 10)) {
            this.setLeftShoulder(compoundTag.getCompoundTag("ShoulderEntityLeft"));
        }
        if (compoundTag.hasKey("ShoulderEntityRight", 10)) {
            this.setRightShoulder(compoundTag.getCompoundTag("ShoulderEntityRight"));
        }
    }

    @Override
    public void writeCustomDataToNbt(final CompoundTag compoundTag) {
        super.writeCustomDataToNbt(compoundTag);
        // Writes the same keys that readCustomDataFromNbt reads. The sleep timer fits in a short
        // because it stays within 0 to 110.
        compoundTag.setInteger("DataVersion", 1343);
        compoundTag.setTag("Inventory", this.inventory.writeToNBT(new NBTTagList()));
        compoundTag.setInteger("SelectedItemSlot", this.inventory.currentItem);
        compoundTag.setBoolean("Sleeping", this.sleeping);
        compoundTag.setShort("SleepTimer", (short) this.sleepTimer);
        compoundTag.setFloat("XpP", this.xpProgress);
        compoundTag.setInteger("XpLevel", this.xpLevel);
        compoundTag.setInteger("XpTotal", this.xpTotal);
        compoundTag.setInteger("XpSeed", this.xpSeed);
        compoundTag.setInteger("Score", this.getScore());
        // Spawn coordinates are written only when a spawn point exists, matching the
        // all-three-keys check on load.
        if (this.spawnPos != null) {
            compoundTag.setInteger("SpawnX", this.spawnPos.getX());
            compoundTag.setInteger("SpawnY", this.spawnPos.getY());
            compoundTag.setInteger("SpawnZ", this.spawnPos.getZ());
            compoundTag.setBoolean("SpawnForced", this.spawnForced);
        }
        this.foodStats.writeNBT(compoundTag);
        this.abilities.writeToNBT(compoundTag);
        compoundTag.setTag("EnderItems", this.enderChestInventory.saveToList());
        // Empty shoulder tags are not written, so a load without these keys keeps the defaults.
        if (!this.getLeftShoulder().hasNoTags()) {
            compoundTag.setTag("ShoulderEntityLeft", this.getLeftShoulder());
        }
        if (!this.getRightShoulder().hasNoTags()) {
            compoundTag.setTag("ShoulderEntityRight", this.getRightShoulder());
        }
    }

    @Override
    public boolean hurt(final DamageSource damageSource, float amount) {
        // Damage is refused for a source this entity is invulnerable to, or while the invulnerable
        // ability is on unless the source can harm in creative. It is also refused when already
        // dead, which happens after the damage cooldown counter is reset.
        if (this.isInvulnerableTo(damageSource)) {
            return false;
        }
        if (this.abilities.invulnerable && !damageSource.canHarmInCreative()) {
            return false;
        }
        this.lastDamageCooldown = 0;
        if (this.getHealth() <= 0.0f) {
            return false;
        }
        // A server-side sleeper is woken immediately, and shoulder entities are dropped on every
        // accepted hit.
        if (this.isSleeping() && !this.world.isRemote) {
            this.wakeUp(true, true, false);
        }
        this.dropShoulderEntities();
        // Difficulty-scaled sources become 0 on peaceful. Easy takes min(a/2+1, a), so 4 becomes 3
        // and 1 stays 1. Hard multiplies by 1.5, so 4 becomes 6. A result of 0 returns false
        // without calling the superclass.
        if (damageSource.isDifficultyScaled()) {
            if (this.world.getDifficulty() == Difficulty.PEACEFUL) {
                amount = 0.0f;
            }
            if (this.world.getDifficulty() == Difficulty.EASY) {
                amount = Math.min(amount / 2.0f + 1.0f, amount);
            }
            if (this.world.getDifficulty() == Difficulty.HARD) {
                amount = amount * 3.0f / 2.0f;
            }
        }
        return amount != 0.0f && super.hurt(damageSource, amount);
    }

    @Override
    protected void blockUsingShield(final LivingEntity livingEntity) {
        super.blockUsingShield(livingEntity);
        // An attacker holding a DiggerItem disables the shield through the forced path of
        // disableShield.
        if (livingEntity.getMainHandItem().getItem() instanceof DiggerItem) {
            this.disableShield(true);
        }
    }

    public boolean isOnSameTeam(final AbstractPlayerEntity abstractPlayerEntity) {
        final ScorePlayerTeam team = this.getTeam();
        final ScorePlayerTeam otherTeam = abstractPlayerEntity.getTeam();
        // Returns true when this player has no team, when the other's team is not the same as this
        // one, or when this team allows friendly fire.
        return team == null || (!team.isSameTeam(otherTeam) || team.getAllowFriendlyFire());
    }

    @Override
    protected void onDamageRelease(final float damage) {
        // Armor wear is passed straight to the inventory.
        this.inventory.damageArmor(damage);
    }

    @Override
    protected void onDamageApplied(final float damage) {
        // A raised shield takes 1 + floor(damage) durability for hits of at least 3. For example,
        // 5.5 damage costs 6. When it breaks, the hand it was raised in is emptied and a break
        // sound plays at pitch 0.8 to 1.2.
        if (damage >= 3.0f && this.activeItemStack.getItem() == Items.SHIELD) {
            final int durabilityLoss = 1 + MathHelper.floor(damage);
            this.activeItemStack.damageItem(durabilityLoss, this);
            if (this.activeItemStack.isEmpty()) {
                if (this.getActiveHand() == Hand2.MAIN_HAND) {
                    this.setItemBySlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
                } else {
                    this.setItemBySlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
                }
                this.activeItemStack = ItemStack.EMPTY;
                this.playSoundAtSelf(SoundEvents.SHIELD_BREAK, 0.8f, 0.8f + this.world.rand.nextFloat() * 0.4f);
            }
        }
    }

    /**
     * Returns the share of non-empty armor slots. For example, 2 filled out of 4 gives 0.5.
     */
    public float getInventoryFullness() {
        int filled = 0;
        for (final ItemStack itemStack : this.inventory.armorInventory) {
            if (!itemStack.isEmpty()) {
                ++filled;
            }
        }
        return filled / (float) this.inventory.armorInventory.size();
    }

    @Override
    protected void damageEntity(final DamageSource damageSource, final float amount) {
        if (this.isInvulnerableTo(damageSource)) {
            return;
        }
        // Armor reduction runs first and then potion reduction, after which absorption soaks up
        // damage. For example, 6 damage against 4 absorption leaves 2 for health and 0 absorption.
        // 3 damage against 4 absorption leaves 1 absorption and returns before exhaustion or
        // health change.
        final float reducedDamage = this.applyPotionDamageCalculations(damageSource, this.applyArmorCalculations(damageSource, amount, true));
        final float damageBeforeAbsorption = reducedDamage;
        final float remaining = Math.max(reducedDamage - this.getAbsorptionAmount(), 0.0f);
        this.setAbsorptionAmount(this.getAbsorptionAmount() - (damageBeforeAbsorption - remaining));
        if (remaining == 0.0f) {
            return;
        }
        this.addExhaustion(damageSource.getHungerDamage());
        final float health = this.getHealth();
        // The health from before the change is what the combat tracker receives.
        this.setHealth(this.getHealth() - remaining);
        this.getCombatTracker().trackDamage(damageSource, health, remaining);
        // Damage taken is counted in tenths and rounded, and very large amounts near the float
        // maximum are not counted.
        if (remaining < 3.4028235E37f) {
            this.addStatAmount(GameState.DAMAGE_TAKEN, Math.round(remaining * 10.0f));
        }
    }

    /**
     * Empty callbacks; subclasses may override the ones they need.
     */
    public void onHeldItemUse(final SignBlockEntity signBlockEntity) {
    }

    public void onSpecialAction(final CommandLogic commandLogic) {
    }

    public void onMenuOpen(final CommandBlockTile commandResponderTE) {
    }

    public void onPacketReceived(final StructureBlockEntity structureBlockTileEntity) {
    }

    public void onItemPickup(final Merchant merchant) {
    }

    public void onProjectileHit(final FurnaceTile furnaceTile) {
    }

    public void onRideProjectile(final AbstractHorse abstractHorse, final FurnaceTile inventoryEntity) {
    }

    public void onTradeOpen(final Nameable nameable) {
    }

    public void onItemUseFinish(final ItemStack itemStack, final Hand2 hand2) {
    }

    public ActionResult interactWithEntity(final Entity entity, final Hand2 hand2) {
        // A spectator only forwards FurnaceTile entities to onProjectileHit and always returns
        // PASS.
        if (this.isSpectator()) {
            if (entity instanceof FurnaceTile) {
                this.onProjectileHit((FurnaceTile) entity);
            }
            return ActionResult.PASS;
        }
        ItemStack heldStack = this.getHeldItem(hand2);
        // A copy of the held stack is taken before interacting, so creative mode can undo any
        // count the interaction consumed.
        final ItemStack heldCopy = heldStack.isEmpty() ? ItemStack.EMPTY : heldStack.copy();
        if (entity.interactWith(this, hand2)) {
            // The count is restored only if the same stack object is still in the hand and it
            // shrank.
            if (this.abilities.isCreativeMode && heldStack == this.getHeldItem(hand2) && heldStack.getCount() < heldCopy.getCount()) {
                heldStack.setCount(heldCopy.getCount());
            }
            return ActionResult.SUCCESS;
        }
        if (!heldStack.isEmpty() && entity instanceof LivingEntity) {
            // In creative mode the item acts on the copy, so the real stack is untouched. Outside
            // creative mode, a stack used up by the interaction is replaced with EMPTY in that
            // hand.
            if (this.abilities.isCreativeMode) {
                heldStack = heldCopy;
            }
            if (heldStack.interactWithEntity(this, (LivingEntity) entity, hand2)) {
                if (heldStack.isEmpty() && !this.abilities.isCreativeMode) {
                    this.setHeldItem(hand2, ItemStack.EMPTY);
                }
                return ActionResult.SUCCESS;
            }
        }
        return ActionResult.PASS;
    }

    @Override
    public double getMountedYOffset() {
        // Riders sit 0.35 below the usual mount point.
        return -0.35;
    }

    @Override
    public void updatePassengers() {
        super.updatePassengers();
        // The ride cooldown is cleared after the superclass passenger update.
        this.rideCooldown = 0;
    }

    public void attackTargetEntity(final Entity target) {
        // Nothing happens unless the target can be hit with an item and hitByEntity does not claim
        // the hit.
        if (target.canBeAttackedWithItem() && !target.hitByEntity(this)) {
            final float baseDamage = (float) this.getAttribute(Attributes.ATTACK_DAMAGE).getValue();
            float enchantmentDamage;
            if (target instanceof LivingEntity) {
                enchantmentDamage = ItemStackUtil.getModifierForCreature(this.getMainHandItem(), ((LivingEntity) target).getMobType());
            } else {
                enchantmentDamage = ItemStackUtil.getModifierForCreature(this.getMainHandItem(), MobType.UNDEFINED);
            }
            // Charge uses half a tick of partial time. Base damage scales by 0.2 + 0.8×scale². For
            // example, base 7 at scale 0.5 gives 2.8. Enchantment damage scales linearly with
            // charge.
            final float attackStrengthScale = this.getAttackStrengthScale(0.5f);
            final float scaledDamage = baseDamage * (0.2f + attackStrengthScale * attackStrengthScale * 0.8f);
            final float scaledEnchantmentDamage = enchantmentDamage * attackStrengthScale;
            // The cooldown restarts before any damage is dealt, so every swing that gets this far
            // consumes the charge even if it misses.
            this.resetAttackCooldown();
            if (scaledDamage > 0.0f || scaledEnchantmentDamage > 0.0f) {
                final boolean strongAttack = attackStrengthScale > 0.9f;
                int knockback = ItemStackUtil.getKnockbackModifier(this);
                int sprintKnockback = 0;
                // A sprinting hit at more than 90% charge adds one knockback level and plays the
                // knockback sound. It also rules out a sweep for this swing.
                if (this.isSprinting() && strongAttack) {
                    this.world.playSound(null, this.posX, this.posY, this.posZ, SoundEvents.PLAYER_ATTACK_KNOCKBACK, this.getSoundCategory(), 1.0f, 1.0f);
                    ++knockback;
                    sprintKnockback = 1;
                }
                // A critical hit needs full charge, falling while airborne, no ladder, water,
                // blindness or riding, a living target, and no sprinting. It multiplies the scaled
                // damage by 1.5 before enchantment damage is added.
                final boolean canCrit = strongAttack && this.fallDistance > 0.0f && !this.onGround && !this.isOnLadder() && !this.isInWater() && !this.hasEffect(PotionEffect2.BLINDNESS) && !this.isRiding() && target instanceof LivingEntity;
                final boolean critical = canCrit && !this.isSprinting();
                float totalDamage = critical ? (scaledDamage * 1.5f) : scaledDamage;
                totalDamage += scaledEnchantmentDamage;
                int sweep = 0;
                final double walkedDistance = this.distanceWalkedModified - this.prevDistanceWalkedModified;
                // A sweep needs full charge, no critical hit and no sprint knockback. The player
                // must be on the ground, have moved less this tick than the movement speed
                // (getJumpMovementFactor), and hold a SwordItem.
                if (strongAttack && !critical && sprintKnockback == 0 && this.onGround && walkedDistance < this.getJumpMovementFactor() && this.getHeldItem(Hand2.MAIN_HAND).getItem() instanceof SwordItem) {
                    sweep = 1;
                }
                float targetHealth = 0.0f;
                boolean setTargetOnFire = false;
                final int fireAspect = ItemStackUtil.getFireAspectModifier(this);
                // The target's health is recorded before the hit so damage dealt can be measured.
                // With fire aspect, a target not yet burning is lit for one second, and that is
                // undone below if the hit fails.
                if (target instanceof LivingEntity) {
                    targetHealth = ((LivingEntity) target).getHealth();
                    if (fireAspect > 0 && !target.isBurning()) {
                        setTargetOnFire = true;
                        target.setOnFireForSeconds(1);
                    }
                }
                // The target's motion is saved before the hit so it can be put back after a server
                // player's velocity is sent.
                final double targetMotionX = target.motionX;
                final double targetMotionY = target.motionY;
                final double targetMotionZ = target.motionZ;
                if (target.attackFrom(DamageSource.causePlayerDamage(this), totalDamage)) {
                    if (knockback > 0) {
                        // Knockback strength is half the level, pushing along the attacker's yaw.
                        // A non-living target gets a direct velocity change with a fixed 0.1
                        // upward.
                        if (target instanceof LivingEntity) {
                            ((LivingEntity) target).knockBack(knockback * 0.5f, MathHelper.sin(this.yaw * 0.017453292f), -MathHelper.cos(this.yaw * 0.017453292f));
                        } else {
                            target.addVelocity(-MathHelper.sin(this.yaw * 0.017453292f) * knockback * 0.5f, 0.1, MathHelper.cos(this.yaw * 0.017453292f) * knockback * 0.5f);
                        }
                        final AutoSprint autoSprint = Client.instance.moduleManager.autoSprint;
                        // the auto sprint module can keep sprint and speed after a knockback hit
                        if (!autoSprint.isEnabled() || !autoSprint.sprintOnHit.getValue()) {
                            this.motionX *= 0.6;
                            this.motionZ *= 0.6;
                            this.setSprinting(false);
                        }
                    }
                    if (sweep != 0) {
                        // Sweep damage is 1 plus the sweeping ratio times the main hit's damage.
                        // It reaches living entities in the target's box grown by 1, 0.25, 1
                        // within 3 blocks (distance² < 9), skipping this player, the target, and
                        // any entity isOnSameTeam returns true for.
                        final float sweepDamage = 1.0f + ItemStackUtil.getSweepingDamageRatio(this) * totalDamage;
                        for (final LivingEntity livingEntity : world.getEntitiesWithinAABB(LivingEntity.class, target.getBoundingBox().grow(1.0, 0.25, 1.0))) {
                            if (livingEntity != this && livingEntity != target && !isOnSameTeam(livingEntity) && distanceSqToEntity(livingEntity) < 9.0) {
                                livingEntity.knockBack(0.4f, MathHelper.sin(this.yaw * 0.017453292f), -MathHelper.cos(this.yaw * 0.017453292f));
                                livingEntity.hurt(DamageSource.causePlayerDamage(this), sweepDamage);
                            }
                        }
                        this.world.playSound(null, this.posX, this.posY, this.posZ, SoundEvents.PLAYER_ATTACK_SWEEP, this.getSoundCategory(), 1.0f, 1.0f);
                        this.spawnSweepParticles();
                    }
                    // For a server player target, the new velocity goes to that player's
                    // connection as an EntityVelocityPacket. The server-side motion is then reset
                    // to the saved values and the changed flag cleared.
                    if (target instanceof ServerPlayerEntity && target.velocityChanged) {
                        final ServerPlayerEntity serverPlayerEntity = (ServerPlayerEntity) target;
                        serverPlayerEntity.connection.sendPacket(new EntityVelocityPacket(target));
                        target.velocityChanged = false;
                        target.motionX = targetMotionX;
                        target.motionY = targetMotionY;
                        target.motionZ = targetMotionZ;
                    }
                    if (critical) {
                        this.world.playSound(null, this.posX, this.posY, this.posZ, SoundEvents.PLAYER_ATTACK_CRIT, this.getSoundCategory(), 1.0f, 1.0f);
                        this.onAttackedTarget(target);
                    }
                    // The strong or weak hit sound plays only when neither a critical hit nor a
                    // sweep already played its own sound.
                    if (!critical && sweep == 0) {
                        if (strongAttack) {
                            this.world.playSound(null, this.posX, this.posY, this.posZ, SoundEvents.PLAYER_ATTACK_STRONG, this.getSoundCategory(), 1.0f, 1.0f);
                        } else {
                            this.world.playSound(null, this.posX, this.posY, this.posZ, SoundEvents.PLAYER_ATTACK_WEAK, this.getSoundCategory(), 1.0f, 1.0f);
                        }
                    }
                    if (scaledEnchantmentDamage > 0.0f) {
                        this.onAttackedBy(target);
                    }
                    this.setAttackingPlayer(target);
                    if (target instanceof LivingEntity) {
                        ItemStackUtil.doPostAttackEnchants((LivingEntity) target, this);
                    }
                    ItemStackUtil.doPostDamageEnchants(this, target);
                    final ItemStack mainHandItem = this.getMainHandItem();
                    // Durability loss goes to the held item. If an arrow was hit, it is charged
                    // against the arrow's living owner instead, and a stack worn out by the hit is
                    // cleared from the main hand.
                    Entity entity = target;
                    if (target instanceof AbstractArrow) {
                        final AbstractArrow entityArrow = (AbstractArrow) target;
                        if (entityArrow.owner instanceof LivingEntity) {
                            entity = (LivingEntity) entityArrow.owner;
                        }
                    }
                    if (!mainHandItem.isEmpty() && entity instanceof LivingEntity) {
                        mainHandItem.hitEntity((LivingEntity) entity, this);
                        if (mainHandItem.isEmpty()) {
                            this.setHeldItem(Hand2.MAIN_HAND, ItemStack.EMPTY);
                        }
                    }
                    if (target instanceof LivingEntity) {
                        // Damage dealt is the drop in the target's health, counted in tenths. Fire
                        // aspect then burns for 4 seconds per level. On a server world, damage
                        // above 2 spawns damageDealt/2 indicator particles; for example, 7 damage
                        // gives 3.
                        final float damageDealt = targetHealth - ((LivingEntity) target).getHealth();
                        this.addStatAmount(GameState.DAMAGE_DEALT, Math.round(damageDealt * 10.0f));
                        if (fireAspect > 0) {
                            target.setOnFireForSeconds(fireAspect * 4);
                        }
                        if (this.world instanceof ServerWorld && damageDealt > 2.0f) {
                            ((ServerWorld) this.world).spawnParticle(EnumParticleTypes.DAMAGE_INDICATOR, target.posX, target.posY + target.height * 0.5f, target.posZ, (int) (damageDealt * 0.5), 0.1, 0.0, 0.1, 0.2);
                        }
                    }
                    // A successful hit posts an AttackEvent with the target and costs 0.1
                    // exhaustion.
                    EventDispatcher.post(new AttackEvent(target));
                    this.addExhaustion(0.1f);
                } else {
                    // A rejected hit plays the no-damage sound and puts out the one-second
                    // fire-aspect ignition started above.
                    this.world.playSound(null, this.posX, this.posY, this.posZ, SoundEvents.PLAYER_ATTACK_NODAMAGE, this.getSoundCategory(), 1.0f, 1.0f);
                    if (setTargetOnFire) {
                        target.extinguish();
                    }
                }
            }
        }
    }

    public void disableShield(final boolean forced) {
        // The chance is 0.25 plus 0.05 per efficiency-modifier level, with 0.75 more when forced.
        // A forced call with a non-negative modifier reaches at least 1.0, which nextFloat never
        // reaches, so it always succeeds. On success, shields go on a 100-tick cooldown, the
        // active item is released and entity state 30 is broadcast.
        float chance = 0.25f + ItemStackUtil.getEfficiencyModifier(this) * 0.05f;
        if (forced) {
            chance += 0.75f;
        }
        if (this.rand.nextFloat() < chance) {
            this.getCooldownTracker().setCooldown(Items.SHIELD, 100);
            this.clearActiveItem();
            this.world.setEntityState(this, (byte) 30);
        }
    }

    public void onAttackedTarget(final Entity entity) {
    }

    public void onAttackedBy(final Entity entity) {
    }

    public void spawnSweepParticles() {
        // The sweep particle sits one block ahead along yaw at half the entity height, and is
        // spawned only on a server world.
        final double offsetX = -MathHelper.sin(this.yaw * 0.017453292f);
        final double offsetZ = MathHelper.cos(this.yaw * 0.017453292f);
        if (this.world instanceof ServerWorld) {
            ((ServerWorld) this.world).spawnParticle(EnumParticleTypes.SWEEP_ATTACK, this.posX + offsetX, this.posY + this.height * 0.5, this.posZ + offsetZ, 0, offsetX, 0.0, offsetZ, 0.0);
        }
    }

    @Override
    public void setDead() {
        super.setDead();
        // Both the default and the currently open container are told the player is gone.
        this.normalMovement.onContainerClosed(this);
        if (this.activeMovement != null) {
            this.activeMovement.onContainerClosed(this);
        }
    }

    @Override
    public boolean isEntityInsideOpaqueBlock() {
        // A sleeping player never counts as inside an opaque block.
        return !this.sleeping && super.isEntityInsideOpaqueBlock();
    }

    public boolean isAllowedToFly() {
        // Always false for this class.
        return false;
    }

    public GameProfile getGameProfile() {
        return this.gameProfile;
    }

    public SleepResult trySleep(final BlockPos bedPos) {
        // The bed facing is read before any checks and used for both the range test and the
        // placement.
        final EnumFacing enumFacing = this.world.getBlockState(bedPos).getValue(BlockHorizontal.FACING);
        // Only the server validates, returning the first failure in order: asleep or dead, not a
        // surface world, daytime, out of range, then a hostile mob nearby. The client always
        // proceeds to place the player.
        if (!this.world.isRemote) {
            if (this.isSleeping() || !this.isAlive()) {
                return SleepResult.OTHER_PROBLEM;
            }
            if (!this.world.provider.isSurfaceWorld()) {
                return SleepResult.NOT_POSSIBLE_HERE;
            }
            if (this.world.isDaytime()) {
                return SleepResult.NOT_POSSIBLE_NOW;
            }
            if (!this.isInBedRange(bedPos, enumFacing)) {
                return SleepResult.TOO_FAR_AWAY;
            }
            // The hostile check covers a box reaching 8 blocks horizontally and 5 vertically
            // around the bed. NearbyMobFilter keeps only mobs that could target this player.
            if (!this.world.getEntitiesWithinAABB(HostileMob.class, new AxisAlignedBB(bedPos.getX() - 8.0, bedPos.getY() - 5.0, bedPos.getZ() - 8.0, bedPos.getX() + 8.0, bedPos.getY() + 5.0, bedPos.getZ() + 8.0), new NearbyMobFilter(this)).isEmpty()) {
                return SleepResult.NOT_SAFE;
            }
        }
        // The player leaves any vehicle and drops shoulder entities, then shrinks to 0.2×0.2
        // before being placed on the bed.
        if (this.isRiding()) {
            this.updatePassengers();
        }
        this.dropShoulderEntities();
        this.setSize(0.2f, 0.2f);
        if (this.world.isBlockLoaded(bedPos)) {
            // In a loaded chunk the player is shifted 0.4 toward the bed facing. For example,
            // facing +Z places the player at x+0.5, z+0.9, with y+0.6875 in both cases. An
            // unloaded bed gets the block center.
            final float offsetX = 0.5f + enumFacing.getXOffset() * 0.4f;
            final float offsetZ = 0.5f + enumFacing.getZOffset() * 0.4f;
            this.setBedOffset(enumFacing);
            this.setPosition(bedPos.getX() + offsetX, bedPos.getY() + 0.6875f, bedPos.getZ() + offsetZ);
        } else {
            this.setPosition(bedPos.getX() + 0.5f, bedPos.getY() + 0.6875f, bedPos.getZ() + 0.5f);
        }
        // Sleep state is set after positioning, and the sleep timer restarts from 0 for the
        // 100-tick check. Motion is zeroed so the sleeper does not drift.
        this.sleeping = true;
        this.sleepTimer = 0;
        this.bedPos = bedPos;
        this.motionX = 0.0;
        this.motionY = 0.0;
        this.motionZ = 0.0;
        if (!this.world.isRemote) {
            this.world.updateSleepingState();
        }
        return SleepResult.OK;
    }

    /**
     * The player is in range when within 3 blocks horizontally and 2 vertically of either the
     * given bed block or the block one step opposite its facing.
     */
    private boolean isInBedRange(final BlockPos blockPos, final EnumFacing enumFacing) {
        if (Math.abs(this.posX - blockPos.getX()) <= 3.0 && Math.abs(this.posY - blockPos.getY()) <= 2.0 && Math.abs(this.posZ - blockPos.getZ()) <= 3.0) {
            return true;
        }
        final BlockPos offset = blockPos.offset(enumFacing.getOpposite());
        return Math.abs(this.posX - offset.getX()) <= 3.0 && Math.abs(this.posY - offset.getY()) <= 2.0 && Math.abs(this.posZ - offset.getZ()) <= 3.0;
    }

    /**
     * The offsets are the facing direction scaled by -1.8. For example, facing +Z gives bedOffsetZ
     * -1.8 and bedOffsetX 0.
     */
    private void setBedOffset(final EnumFacing enumFacing) {
        this.bedOffsetX = -1.8f * enumFacing.getXOffset();
        this.bedOffsetZ = -1.8f * enumFacing.getZOffset();
    }

    public void wakeUp(final boolean immediately, final boolean updateWorldFlag, final boolean setSpawn) {
        // The standing size comes back first. If the stored position still holds a bed, it is
        // marked unoccupied and the player moves to the center of BedBlock's exit location, or
        // onto the block above the bed when that is null, 0.1 above the floor.
        this.setSize(0.6f, 1.8f);
        final BlockState blockState = this.world.getBlockState(this.bedPos);
        if (this.bedPos != null && blockState.getBlock() == Blocks.BED) {
            this.world.setBlockState(this.bedPos, blockState.withValue(BedBlock.OCCUPIED, false), 4);
            BlockPos exitPos = BedBlock.getSafeExitLocation(this.world, this.bedPos, 0);
            if (exitPos == null) {
                exitPos = this.bedPos.up();
            }
            this.setPosition(exitPos.getX() + 0.5f, exitPos.getY() + 0.1f, exitPos.getZ() + 0.5f);
        }
        this.sleeping = false;
        if (!this.world.isRemote && updateWorldFlag) {
            this.world.updateSleepingState();
        }
        // immediately=false leaves the timer at 100, so livingTick counts on to 110 before
        // clearing it. immediately=true clears it at once.
        this.sleepTimer = (immediately ? 0 : 100);
        // setSpawn records the bed position as a non-forced spawn point.
        if (setSpawn) {
            this.setSpawnPoint(this.bedPos, false);
        }
    }

    private boolean isInBed() {
        return this.world.getBlockState(this.bedPos).getBlock() == Blocks.BED;
    }

    @Nullable
    public static BlockPos findRespawnPosition(final World world, final BlockPos blockPos, final boolean forced) {
        final Block block = world.getBlockState(blockPos).getBlock();
        if (block != Blocks.BED) {
            if (!forced) {
                return null;
            }
            final boolean spaceFree = block.canSpawnInBlock();
            final boolean spaceAboveFree = world.getBlockState(blockPos.up()).getBlock().canSpawnInBlock();
            return (spaceFree && spaceAboveFree) ? blockPos : null;
        } else {
            final BlockPos exitPos = BedBlock.getSafeExitLocation(world, blockPos, 0);
            return exitPos;
        }
    }

    public float getBedOrientation() {
        // Maps the bed facing to a yaw: south 90, west 0, north 270, east 180. No bed position
        // gives 0.
        if (this.bedPos != null) {
            final EnumFacing enumFacing = this.world.getBlockState(this.bedPos).getValue(BlockHorizontal.FACING);
            switch (enumFacing) {
                case SOUTH: {
                    return 90.0f;
                }
                case WEST: {
                    return 0.0f;
                }
                case NORTH: {
                    return 270.0f;
                }
                case EAST: {
                    return 180.0f;
                }
            }
        }
        return 0.0f;
    }

    @Override
    public boolean isSleeping() {
        return this.sleeping;
    }

    public boolean isSleepingLongEnough() {
        // True only once the capped timer has reached 100, which is at least 100 ticks after
        // trySleep reset it.
        return this.sleeping && this.sleepTimer >= 100;
    }

    public int getSleepTimer() {
        return this.sleepTimer;
    }

    public void onOpenDialog(final TextComponent textComponent, final boolean actionBar) {
    }

    public BlockPos getSpawnPoint() {
        return this.spawnPos;
    }

    public boolean isSpawnForced() {
        return this.spawnForced;
    }

    public void setSpawnPoint(final BlockPos spawnPos, final boolean spawnForced) {
        // A null position also clears the forced flag, so isSpawnForced never reports true without
        // a spawn point.
        if (spawnPos != null) {
            this.spawnPos = spawnPos;
            this.spawnForced = spawnForced;
        } else {
            this.spawnPos = null;
            this.spawnForced = false;
        }
    }

    /**
     * Adds one to the statistic through addStatAmount, which is empty here and left for subclasses
     * to override.
     */
    public void addStat(final RegisteredGoal registeredGoal) {
        this.addStatAmount(registeredGoal, 1);
    }

    public void addStatAmount(final RegisteredGoal registeredGoal, final int amount) {
    }

    public void removeStat(final RegisteredGoal registeredGoal) {
    }

    public void onRecipesUnlocked(final List<Recipe> list) {
    }

    public void onArmorUpdate(final ResourceLocation[] array) {
    }

    public void onRecipesLocked(final List<Recipe> list) {
    }

    @Override
    public void updateSelectedBlockBox() {
        // After the superclass step, counts a jump and adds exhaustion: 0.2 when sprinting,
        // otherwise 0.05.
        super.updateSelectedBlockBox();
        this.addStat(GameState.JUMP);
        if (this.isSprinting()) {
            this.addExhaustion(0.2f);
        } else {
            this.addExhaustion(0.05f);
        }
    }

    @Override
    public void travelWithInput(final float strafe, final float vertical, final float forward) {
        final double startX = this.posX;
        final double startY = this.posY;
        final double startZ = this.posZ;
        // Flying, when not riding, temporarily swaps aiSpeed for the fly speed, doubled when
        // sprinting. After the superclass move, vertical motion is set to 0.6 times its value from
        // before the move and aiSpeed is restored. Fall distance and entity flag 7 are then
        // cleared.
        if (this.abilities.flying && !this.isRiding()) {
            final double savedMotionY = this.motionY;
            final float savedAiSpeed = this.aiSpeed;
            this.aiSpeed = this.abilities.getFlySpeed() * (this.isSprinting() ? 2 : 1);
            super.travelWithInput(strafe, vertical, forward);
            this.motionY = savedMotionY * 0.6;
            this.aiSpeed = savedAiSpeed;
            this.fallDistance = 0.0f;
            this.setFlag(7, false);
        } else {
            super.travelWithInput(strafe, vertical, forward);
        }
        // Statistics are taken from the real displacement, measured from the position before
        // movement.
        this.updateMovementStats(this.posX - startX, this.posY - startY, this.posZ - startZ);
    }

    @Override
    public float getJumpMovementFactor() {
        // Returns the current movement speed attribute value. The sweep check in
        // attackTargetEntity compares against it.
        return (float) this.getAttribute(Attributes.MOVEMENT_SPEED).getValue();
    }

    /**
     * Distances are recorded in hundredths of a block, rounded. The first matching state wins:
     * riding records nothing, head underwater records 3D dive distance, in water records
     * horizontal swim distance, a ladder records only upward climb, the ground records sprint,
     * crouch or walk, fall flying always records 3D distance, and anything else records flight
     * only above 25. Dive and swim cost 0.01 exhaustion per block; for example, 150 gives 0.015.
     */
    public void updateMovementStats(final double dx, final double dy, final double dz) {
        if (this.isRiding()) {
            return;
        }
        if (this.isHeadInBlock(Block2.WATER)) {
            final int distance = Math.round(MathHelper.sqrt(dx * dx + dy * dy + dz * dz) * 100.0f);
            if (distance > 0) {
                this.addStatAmount(GameState.DIVE_DISTANCE, distance);
                this.addExhaustion(0.01f * distance * 0.01f);
            }
        } else if (this.isInWater()) {
            final int distance = Math.round(MathHelper.sqrt(dx * dx + dz * dz) * 100.0f);
            if (distance > 0) {
                this.addStatAmount(GameState.SWIM_DISTANCE, distance);
                this.addExhaustion(0.01f * distance * 0.01f);
            }
        } else if (this.isOnLadder()) {
            if (dy > 0.0) {
                this.addStatAmount(GameState.CLIMB_DISTANCE, (int) Math.round(dy * 100.0));
            }
        } else if (this.onGround) {
            final int distance = Math.round(MathHelper.sqrt(dx * dx + dz * dz) * 100.0f);
            if (distance > 0) {
                if (this.isSprinting()) {
                    this.addStatAmount(GameState.SPRINT_DISTANCE, distance);
                    // Sprinting costs 0.1 exhaustion per block, so 150 hundredths gives 0.15.
                    this.addExhaustion(0.1f * distance * 0.01f);
                } else if (this.isSneaking()) {
                    this.addStatAmount(GameState.CROUCH_DISTANCE, distance);
                    this.addExhaustion(0.0f * distance * 0.01f);
                } else {
                    this.addStatAmount(GameState.WALK_DISTANCE, distance);
                    this.addExhaustion(0.0f * distance * 0.01f);
                }
            }
        } else if (this.isFallFlying()) {
            final int distance = Math.round(MathHelper.sqrt(dx * dx + dy * dy + dz * dz) * 100.0f);
            this.addStatAmount(GameState.AVIATE_DISTANCE, distance);
        } else {
            final int distance = Math.round(MathHelper.sqrt(dx * dx + dz * dz) * 100.0f);
            if (distance > 25) {
                this.addStatAmount(GameState.FLY_DISTANCE, distance);
            }
        }
    }

    /**
     * While riding, the 3D distance goes to the statistic matching the vehicle type. Vehicles of
     * any other type record nothing.
     */
    private void updateRidingStats(final double dx, final double dy, final double dz) {
        if (this.isRiding()) {
            final int distance = Math.round(MathHelper.sqrt(dx * dx + dy * dy + dz * dz) * 100.0f);
            if (distance > 0) {
                if (this.getVehicle() instanceof EntityMinecart) {
                    this.addStatAmount(GameState.MINECART_DISTANCE, distance);
                } else if (this.getVehicle() instanceof Boat) {
                    this.addStatAmount(GameState.BOAT_DISTANCE, distance);
                } else if (this.getVehicle() instanceof PigEntity) {
                    this.addStatAmount(GameState.PIG_DISTANCE, distance);
                } else if (this.getVehicle() instanceof AbstractHorse) {
                    this.addStatAmount(GameState.HORSE_DISTANCE, distance);
                }
            }
        }
    }

    @Override
    public void handleFallDamage(final float distance, final float damageMultiplier) {
        // Players who may fly skip fall handling entirely. Others record falls of 2 blocks or more
        // in hundredths before the superclass applies damage.
        if (!this.abilities.allowFlying) {
            if (distance >= 2.0f) {
                this.addStatAmount(GameState.FALL_DISTANCE, (int) Math.round(distance * 100.0));
            }
            super.handleFallDamage(distance, damageMultiplier);
        }
    }

    @Override
    protected void doWaterSplashEffect() {
        if (!this.isSpectator()) {
            super.doWaterSplashEffect();
        }
    }

    @Override
    protected SoundEvent getFallSound(final int heightFallen) {
        // Falls of more than 4 blocks use the big fall sound.
        return (heightFallen > 4) ? SoundEvents.PLAYER_BIG_FALL : SoundEvents.PLAYER_SMALL_FALL;
    }

    @Override
    public void onKillEntity(final LivingEntity livingEntity) {
        // Only entity types listed in STAT_ENTRIES count toward a kill statistic.
        final EntityTypeUtil.TypeEntry target = EntityTypeUtil.STAT_ENTRIES.get(EntityTypeUtil.getKey(livingEntity));
        if (target != null) {
            this.addStat(target.killStat);
        }
    }

    @Override
    public void setInWeb() {
        // Cobwebs have no effect while flying.
        if (!this.abilities.flying) {
            super.setInWeb();
        }
    }

    public void addExperience(int amount) {
        // Score rises by the full amount before clamping. The amount is then capped so xpTotal
        // cannot pass Integer.MAX_VALUE.
        this.addScore(amount);
        final int maxAmount = Integer.MAX_VALUE - this.xpTotal;
        if (amount > maxAmount) {
            amount = maxAmount;
        }
        // Progress is converted into whole levels using each level's cap in turn. For example,
        // level 0 (cap 7) with 10 points gives progress 1.43; one pass leaves 3 points, moves to
        // level 1, and divides by cap 9 to give 0.333.
        this.xpProgress += amount / (float) this.getXpBarCap();
        for (this.xpTotal += amount; this.xpProgress >= 1.0f; this.xpProgress /= this.getXpBarCap()) {
            this.xpProgress = (this.xpProgress - 1.0f) * this.getXpBarCap();
            this.addExperienceLevels(1);
        }
    }

    public int getXpSeed() {
        return this.xpSeed;
    }

    public void consumeEnchantCost(final ItemStack itemStack, final int levels) {
        // Going below level 0 clears level, progress and total together. Each enchant draws a new
        // seed.
        this.xpLevel -= levels;
        if (this.xpLevel < 0) {
            this.xpLevel = 0;
            this.xpProgress = 0.0f;
            this.xpTotal = 0;
        }
        this.xpSeed = this.rand.nextInt();
    }

    public void addExperienceLevels(final int levels) {
        // Negative results reset level, progress and total to zero.
        this.xpLevel += levels;
        if (this.xpLevel < 0) {
            this.xpLevel = 0;
            this.xpProgress = 0.0f;
            this.xpTotal = 0;
        }
        // The level-up sound plays on gains that land on a multiple of 5, at most once per 100
        // ticks. Volume is level/30, capped at 1, times 0.75; for example, level 10 gives 0.25.
        if (levels > 0 && this.xpLevel % 5 == 0 && this.lastLevelUpTick < this.ticksAlive - 100.0f) {
            final float volume = (this.xpLevel > 30) ? 1.0f : (this.xpLevel / 30.0f);
            this.world.playSound(null, this.posX, this.posY, this.posZ, SoundEvents.PLAYER_LEVELUP, this.getSoundCategory(), volume * 0.75f, 1.0f);
            this.lastLevelUpTick = this.ticksAlive;
        }
    }

    /**
     * Points needed for the next level. Below 15 it is 7+2L (level 14 needs 35). From 15 to 29 it
     * is 37+5(L−15) (level 15 needs 37). From 30 up it is 112+9(L−30) (level 30 needs 112).
     */
    public int getXpBarCap() {
        if (this.xpLevel >= 30) {
            return 112 + (this.xpLevel - 30) * 9;
        }
        if (this.xpLevel >= 15) {
            return 37 + (this.xpLevel - 15) * 5;
        }
        return 7 + this.xpLevel * 2;
    }

    public void addExhaustion(final float exhaustion) {
        // Exhaustion only accumulates on the server and never while invulnerable.
        if (!this.abilities.invulnerable && !this.world.isRemote) {
            this.foodStats.addExhaustion(exhaustion);
        }
    }

    public FoodStats getFoodStats() {
        return this.foodStats;
    }

    public boolean canEat(final boolean ignoreHunger) {
        // Food is accepted when hungry or when hunger is ignored, but never with the invulnerable
        // ability.
        return (ignoreHunger || this.foodStats.needFood()) && !this.abilities.invulnerable;
    }

    public boolean isHurt() {
        // True only for a living player below maximum health.
        return this.getHealth() > 0.0f && this.getHealth() < this.getMaxHealth();
    }

    public boolean isMayBuild() {
        return this.abilities.allowEdit;
    }

    public boolean canPlaceOn(final BlockPos blockPos, final EnumFacing enumFacing, final ItemStack itemStack) {
        // allowEdit permits placing anywhere. Otherwise the stack must be non-empty and either
        // allowed on the block one step opposite the given face, or able to edit blocks.
        if (this.abilities.allowEdit) {
            return true;
        }
        if (itemStack.isEmpty()) {
            return false;
        }
        final BlockPos offset = blockPos.offset(enumFacing.getOpposite());
        return itemStack.canPlaceOn(this.world.getBlockState(offset).getBlock()) || itemStack.canEditBlocks();
    }

    @Override
    protected int getExperienceReward(final AbstractPlayerEntity attackingPlayer) {
        // Seven experience per level, capped at 100. For example, level 10 gives 70 and level 15
        // gives 100. It is 0 with keepInventory or for spectators.
        if (!this.world.getGameRules().getBoolean("keepInventory") && !this.isSpectator()) {
            final int i = this.xpLevel * 7;
            return (i > 100) ? 100 : i;
        }
        return 0;
    }

    @Override
    protected boolean isPlayer() {
        return true;
    }

    @Override
    public boolean getAlwaysRenderNameTag() {
        return true;
    }

    @Override
    protected boolean isPushable() {
        // Flying players cannot be pushed.
        return !this.abilities.flying;
    }

    public void onTickHook() {
    }

    public void onStatusHook(final GameType gameType) {
    }

    @Override
    public String getName() {
        // Before a world and local player exist, the raw profile name is returned. Otherwise the
        // comparison is against the local player's profile name, not its display name.
        final Minecraft2 mc = Minecraft2.getInstance();
        if (mc.world == null || mc.player == null) {
            return this.gameProfile.getName();
        }
        // name protection shows the configured replacement instead of the local player's own name
        final ModuleSettings nameProtect = Client.instance.moduleManager.moduleSettings;
        return (!nameProtect.isEnabled() || !this.gameProfile.getName().equals(mc.player.getGameProfile().getName())) ? this.gameProfile.getName() : nameProtect.replacementName.getText();
    }

    public EnderChestInventory getInventoryEnderChest() {
        return this.enderChestInventory;
    }

    @Override
    public ItemStack getItemBySlot(final EquipmentSlot equipmentSlot) {
        // Main hand reads the selected hotbar stack and off hand reads the single off-hand entry.
        // Armor slots index the armor list by their own index, and anything else gives EMPTY.
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            return this.inventory.getCurrentStack();
        }
        if (equipmentSlot == EquipmentSlot.OFFHAND) {
            return this.inventory.offHandInventory.get(0);
        }
        return (equipmentSlot.getSlotType() == EquipmentSlot.SlotType.ARMOR) ? this.inventory.armorInventory.get(equipmentSlot.getIndex()) : ItemStack.EMPTY;
    }

    @Override
    public void setItemBySlot(final EquipmentSlot equipmentSlot, final ItemStack itemStack) {
        // The equip sound plays before the stack is stored. The main hand writes into the
        // currently selected hotbar slot, and slots of other types are ignored.
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            this.playEquipSound(itemStack);
            this.inventory.mainInventory.set(this.inventory.currentItem, itemStack);
        } else if (equipmentSlot == EquipmentSlot.OFFHAND) {
            this.playEquipSound(itemStack);
            this.inventory.offHandInventory.set(0, itemStack);
        } else if (equipmentSlot.getSlotType() == EquipmentSlot.SlotType.ARMOR) {
            this.playEquipSound(itemStack);
            this.inventory.armorInventory.set(equipmentSlot.getIndex(), itemStack);
        }
    }

    public boolean addItemToInventory(final ItemStack itemStack) {
        this.playEquipSound(itemStack);
        // The equip sound plays before the add is attempted, whatever the result.
        return this.inventory.addItemStackToInventory(itemStack);
    }

    @Override
    public Iterable<ItemStack> getHandItems() {
        // Builds a new two-element list of main hand then off hand on every call.
        return Lists.newArrayList(this.getMainHandItem(), this.getOffHandItem());
    }

    @Override
    public Iterable<ItemStack> getArmorItems() {
        return this.inventory.armorInventory;
    }

    public boolean tryAddShoulderEntity(final CompoundTag compoundTag) {
        // A shoulder is only filled when standing on the ground, out of water and not riding. The
        // left shoulder is tried before the right, and false means both are taken or the state
        // does not allow it.
        if (!this.isRiding() && this.onGround && !this.isInWater()) {
            if (this.getLeftShoulder().hasNoTags()) {
                this.setLeftShoulder(compoundTag);
                return true;
            }
            if (this.getRightShoulder().hasNoTags()) {
                this.setRightShoulder(compoundTag);
                return true;
            }
        }
        return false;
    }

    protected void dropShoulderEntities() {
        // Each side is spawned and then reset to a new empty tag. On the client the spawn does
        // nothing, but the tags are still cleared.
        this.spawnShoulderEntity(this.getLeftShoulder());
        this.setLeftShoulder(new CompoundTag());
        this.spawnShoulderEntity(this.getRightShoulder());
        this.setRightShoulder(new CompoundTag());
    }

    private void spawnShoulderEntity(@Nullable final CompoundTag compoundTag) {
        // Server only and only for non-empty tags. A Tameable entity is given this player's UUID
        // as owner, and the entity appears 0.7 above the player's feet.
        if (!this.world.isRemote && !compoundTag.hasNoTags()) {
            final Entity entity = EntityTypeUtil.createFromTag(compoundTag, this.world);
            if (entity instanceof Tameable) {
                ((Tameable) entity).setOwnerId(this.uniqueId);
            }
            entity.setPosition(this.posX, this.posY + 0.699999988079071, this.posZ);
            this.world.spawnEntity(entity);
        }
    }

    @Override
    public boolean isInvisibleToPlayer(final AbstractPlayerEntity abstractPlayerEntity) {
        // A visible player is never hidden, and spectators always see invisible players. Otherwise
        // the player stays hidden unless the viewer shares this player's team and that team can
        // see friendly invisibles.
        if (!this.isInvisible()) {
            return false;
        }
        if (abstractPlayerEntity.isSpectator()) {
            return false;
        }
        final ScorePlayerTeam team = this.getTeam();
        return team == null || abstractPlayerEntity == null || abstractPlayerEntity.getTeam() != team || !team.canSeeFriendlyInvisibles();
    }

    public abstract boolean isSpectator();

    public abstract boolean isCreative();

    @Override
    public boolean isPushedByWater() {
        // The local player is not pushed by water while the velocity module is enabled. No player
        // is pushed while flying.
        return (!Client.instance.moduleManager.velocityModule.isEnabled() || !(this instanceof LocalPlayer)) && !this.abilities.flying;
    }

    public Scoreboard getScoreboard() {
        return this.world.getScoreboard();
    }

    @Override
    public ScorePlayerTeam getTeam() {
        // The team is looked up by the raw profile name, so a replacement name from getName does
        // not change team membership.
        return this.getScoreboard().getPlayersTeam(this.gameProfile.getName());
    }

    @Override
    public TextComponent getDisplayName() {
        // The component carries a click action that suggests a /msg command to this name, hover
        // data from createSpawnPacketData, and the name as insertion text.
        final String name = this.getName();
        final TextComponent messageCopy = new ChatMessage2(ScorePlayerTeam.formatPlayerName(this.getTeam(), name));
        messageCopy.getStyle().setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/msg " + name + " "));
        messageCopy.getStyle().setHoverEvent(this.createSpawnPacketData());
        messageCopy.getStyle().setInsertion(name);
        final ModuleSettings nameProtect = Client.instance.moduleManager.moduleSettings;
        final String formattedText = messageCopy.getFormattedText();
        // hide the real name behind the configured replacement for everyone or only for friends
        if (nameProtect.isEnabled() && (nameProtect.allPlayers.getValue() || (nameProtect.friends.getValue() && Client.instance.friends.isFriend(name)))) {
            return new TextComponentTranslation(formattedText.replace(name, nameProtect.replacementName.getText()));
        }
        return messageCopy;
    }

    @Override
    public float getEyeHeight() {
        // Every call updates sneakTransition from the local player's sneak state, easing it toward
        // 0.2 or 0. Only the local player subtracts it directly; for example, a full transition
        // gives 1.42. Others drop by a fixed 0.08 when sneak-sized. Sleeping gives 0.2, and fall
        // flying or the 0.6 height gives 0.4.
        float eyeHeight = 1.62f;
        // eases the eye height towards the sneaking offset while the local player sneaks
        if (Minecraft2.getInstance().player != null) {
            if (Minecraft2.getInstance().player.isSneaking()) {
                this.sneakTransition = Easing.easeOutInterp(this.sneakTransition, 0.2, 7.0E-4);
            } else {
                this.sneakTransition = Easing.easeOutInterp(this.sneakTransition, 0.0, 7.0E-4);
            }
        }
        if (this.isSleeping()) {
            eyeHeight = 0.2f;
        } else if (this.sneakTransition != 0.0 || this.height == 1.65f) {
            if (this instanceof LocalPlayer) {
                eyeHeight = (float) (eyeHeight - this.sneakTransition);
            } else {
                eyeHeight -= 0.08f;
            }
        } else if (this.isFallFlying() || this.height == 0.6f) {
            eyeHeight = 0.4f;
        }
        return eyeHeight;
    }

    @Override
    public void setAbsorptionAmount(float amount) {
        // Negative amounts are stored as 0, which damageEntity relies on when it subtracts
        // absorbed damage.
        if (amount < 0.0f) {
            amount = 0.0f;
        }
        this.getDataManager().set(AbstractPlayerEntity.absorptionAmount2, amount);
    }

    @Override
    public float getAbsorptionAmount() {
        return this.getDataManager().get(AbstractPlayerEntity.absorptionAmount2);
    }

    /**
     * Uses the profile id when it has one, otherwise a name-derived id.
     */
    public static UUID getOrCreateUuid(final GameProfile gameProfile) {
        UUID id = gameProfile.getId();
        if (id == null) {
            id = createOfflineUuid(gameProfile.getName());
        }
        return id;
    }

    /**
     * Builds a name-based (version 3, MD5) UUID from "OfflinePlayer:" plus the name in UTF-8, so
     * the same name always yields the same id.
     */
    public static UUID createOfflineUuid(final String s) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + s).getBytes(StandardCharsets.UTF_8));
    }

    public boolean isHoldingItem(final LockCode lockCode) {
        // An empty lock always opens. Otherwise the main-hand item must have a custom display name
        // exactly equal to the lock text.
        if (lockCode.isEmpty()) {
            return true;
        }
        final ItemStack mainHandItem = this.getMainHandItem();
        return !mainHandItem.isEmpty() && mainHandItem.hasDisplayName() && mainHandItem.getDisplayName().equals(lockCode.getLock());
    }

    public boolean isModelPartEnabled(final PlayerModelPart part) {
        // True only when every bit of the part's mask is set in the synced flags byte.
        return (this.getDataManager().get(AbstractPlayerEntity.playerModelFlags) & part.getPartMask()) == part.getPartMask();
    }

    @Override
    public boolean sendCommandFeedback() {
        // Reads the game rule from the server's first world, whatever world the player is in.
        return this.getServer().worlds[0].getGameRules().getBoolean("sendCommandFeedback");
    }

    /**
     * Slot numbers map as follows: 0 up to the main list size is the main inventory, 98 the main
     * hand, 99 the off hand, 100 plus an armor index that armor slot, and 200 plus n ender chest
     * slot n. Any other number returns false.
     */
    @Override
    public boolean setSlot(final int slot, final ItemStack itemStack) {
        EquipmentSlot equipmentSlot;
        if (slot >= 0 && slot < this.inventory.mainInventory.size()) {
            this.inventory.setInventorySlotContents(slot, itemStack);
            return true;
        }
        if (slot == 100 + EquipmentSlot.HEAD.getIndex()) {
            equipmentSlot = EquipmentSlot.HEAD;
        } else if (slot == 100 + EquipmentSlot.CHEST.getIndex()) {
            equipmentSlot = EquipmentSlot.CHEST;
        } else if (slot == 100 + EquipmentSlot.LEGS.getIndex()) {
            equipmentSlot = EquipmentSlot.LEGS;
        } else if (slot == 100 + EquipmentSlot.FEET.getIndex()) {
            equipmentSlot = EquipmentSlot.FEET;
        } else {
            equipmentSlot = null;
        }
        if (slot == 98) {
            this.setItemBySlot(EquipmentSlot.MAINHAND, itemStack);
            return true;
        }
        if (slot == 99) {
            this.setItemBySlot(EquipmentSlot.OFFHAND, itemStack);
            return true;
        }
        if (equipmentSlot == null) {
            final int enderSlot = slot - 200;
            if (enderSlot >= 0 && enderSlot < this.enderChestInventory.getSizeInventory()) {
                this.enderChestInventory.setInventorySlotContents(enderSlot, itemStack);
                return true;
            }
            return false;
        } else {
            // Non-empty stacks are checked. Items that are neither armor nor durable tools may
            // only go on the head, and armor or tools must belong to that exact slot. Empty stacks
            // are always accepted.
            if (!itemStack.isEmpty()) {
                if (!(itemStack.getItem() instanceof ArmorItem) && !(itemStack.getItem() instanceof ItemDurableTool)) {
                    if (equipmentSlot != EquipmentSlot.HEAD) {
                        return false;
                    }
                } else if (MobEntity.getEquipmentSlotForItem(itemStack) != equipmentSlot) {
                    return false;
                }
            }
            // Armor lives after the main list in the inventory's flat numbering. For example,
            // armor index k goes to k plus the main list size.
            this.inventory.setInventorySlotContents(equipmentSlot.getIndex() + this.inventory.mainInventory.size(), itemStack);
            return true;
        }
    }

    public boolean isSleepAnimating() {
        return this.sleepAnimating;
    }

    public void setSleepAnimating(final boolean sleepAnimating) {
        this.sleepAnimating = sleepAnimating;
    }

    @Override
    public HandSide getMainArm() {
        // Only a stored 0 means left, and every other byte reads as right.
        return (this.dataManager.get(AbstractPlayerEntity.mainHandSide) == 0) ? HandSide.LEFT : HandSide.RIGHT;
    }

    public void setMainHand(final HandSide handSide) {
        this.dataManager.set(AbstractPlayerEntity.mainHandSide, (byte) ((handSide != HandSide.LEFT) ? 1 : 0));
    }

    public CompoundTag getLeftShoulder() {
        return this.dataManager.get(AbstractPlayerEntity.leftShoulderEntity);
    }

    protected void setLeftShoulder(final CompoundTag compoundTag) {
        this.dataManager.set(AbstractPlayerEntity.leftShoulderEntity, compoundTag);
    }

    public CompoundTag getRightShoulder() {
        return this.dataManager.get(AbstractPlayerEntity.rightShoulderEntity);
    }

    protected void setRightShoulder(final CompoundTag compoundTag) {
        this.dataManager.set(AbstractPlayerEntity.rightShoulderEntity, compoundTag);
    }

    /**
     * Ticks for a full charge, 20 divided by attack speed. For example, speed 4 gives 5 ticks and
     * 1.6 gives 12.5.
     */
    public float getAttackCooldownTicks() {
        return (float) (1.0 / this.getAttribute(Attributes.ATTACK_SPEED).getValue() * 20.0);
    }

    /**
     * Same as the attack cooldown but scaled by the client's cooldownScale setting instead of 1.
     */
    public float getSweepCooldownTicks() {
        return (float) (Minecraft2.getInstance().gameSettings.cooldownScale / this.getAttribute(Attributes.ATTACK_SPEED).getValue() * 20.0);
    }

    /**
     * Charge is (ticks since swing + partial ticks) over the cooldown, clamped to 0 to 1. For
     * example, 6 ticks + 0.5 over 12.5 gives 0.52.
     */
    public float getAttackStrengthScale(final float partialTicks) {
        return MathHelper.clamp((this.ticksSinceLastSwing + partialTicks) / this.getAttackCooldownTicks(), 0.0f, 1.0f);
    }

    public float getSweepStrengthScale(final float partialTicks) {
        return MathHelper.clamp((this.ticksSinceLastSwing + partialTicks) / this.getSweepCooldownTicks(), 0.0f, 1.0f);
    }

    public void resetAttackCooldown() {
        this.ticksSinceLastSwing = 0;
    }

    public CooldownTracker getCooldownTracker() {
        return this.cooldownTracker;
    }

    @Override
    public void collideEntities(final Entity entity) {
        // Sleeping players do not push or get pushed by other entities.
        if (!this.isSleeping()) {
            super.collideEntities(entity);
        }
    }

    public float getLuck() {
        return (float) this.getAttribute(Attributes.LUCK).getValue();
    }

    public boolean canUseCommands() {
        // Requires creative mode and permission level 2 for an empty command name.
        return this.abilities.isCreativeMode && this.canUseCommand(2, "");
    }

    public ItemStack getStackByIndex(final int index) {
        // Index 0 is the selected hotbar stack, and index n ≥ 1 is armor slot n−1.
        return (index == 0) ? this.inventory.getCurrentStack() : this.inventory.armorInventory.get(index - 1);
    }

    public PlayerInfo getChatProfile() {
        return new PlayerInfo(this.getGameProfile());
    }

    public void setFlyingSpeed(final float flyingSpeed) {
        this.flyingSpeed = flyingSpeed;
    }

    @Override
    public BacktrackHistory getWorld() {
        return this.recipeBook;
    }

    static {
        // One key per synced value, each tied to the serializer for its type.
        absorptionAmount2 = AttributeMap.createKey(AbstractPlayerEntity.class, DataSerializers.FLOAT);
        score = AttributeMap.createKey(AbstractPlayerEntity.class, DataSerializers.VARINT);
        playerModelFlags = AttributeMap.createKey(AbstractPlayerEntity.class, DataSerializers.BYTE);
        mainHandSide = AttributeMap.createKey(AbstractPlayerEntity.class, DataSerializers.BYTE);
        leftShoulderEntity = AttributeMap.createKey(AbstractPlayerEntity.class, DataSerializers.COMPOUND_TAG);
        rightShoulderEntity = AttributeMap.createKey(AbstractPlayerEntity.class, DataSerializers.COMPOUND_TAG);
    }

    /**
     * Outcome returned by trySleep. OK is the only value for which the player was placed in the
     * bed.
     */
    public enum SleepResult {
        OK,
        NOT_POSSIBLE_HERE,
        NOT_POSSIBLE_NOW,
        TOO_FAR_AWAY,
        OTHER_PROBLEM,
        NOT_SAFE;
    }

    public enum ChatVisibility {
        FULL(0, "options.chat.visibility.full"),
        SYSTEM(1, "options.chat.visibility.system"),
        HIDDEN(2, "options.chat.visibility.hidden");

        private static final ChatVisibility[] BY_ID;

        private final int id;
        private final String translationKey;

        ChatVisibility(final int id, final String translationKey) {
            this.id = id;
            this.translationKey = translationKey;
        }

        public int getId() {
            return this.id;
        }

        public static ChatVisibility fromId(final int n) {
            // Ids wrap by modulo the table length. For example, 3 gives FULL and 4 gives SYSTEM.
            return ChatVisibility.BY_ID[n % ChatVisibility.BY_ID.length];
        }

        public String getTranslationKey() {
            return this.translationKey;
        }

        static {
            // The table is indexed by each constant's id, so ids must be distinct and cover 0 to
            // length−1.
            BY_ID = new ChatVisibility[values().length];
            for (final ChatVisibility chatVisibility : values()) {
                ChatVisibility.BY_ID[chatVisibility.id] = chatVisibility;
            }
        }
    }

    /**
     * Predicate for trySleep's hostile check, keeping only mobs whose canTargetPlayer accepts the
     * stored player.
     */
    static class NearbyMobFilter implements Predicate<HostileMob> {
        private final AbstractPlayerEntity player;

        NearbyMobFilter(final AbstractPlayerEntity player) {
            this.player = player;
        }

        @Override
        public boolean apply(@Nullable final HostileMob hostileMob) {
            return hostileMob.canTargetPlayer(this.player);
        }
    }
}
