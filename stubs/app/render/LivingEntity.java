// Stand-in for the game's LivingEntity (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.google.common.collect.Multimap;
import com.mojang.authlib.GameProfile;

public abstract class LivingEntity extends Entity {
    private final AttributeSet attributes = new AttributeSet();
    private final Map<PotionRegistry, PotionEffect> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    /** The equipment the attribute modifiers were last taken from, and those modifiers, by slot. */
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, Multimap<String, AttributeModifier>> equipmentModifiers = new EnumMap<>(EquipmentSlot.class);
    private final CombatTracker combatTracker = new CombatTracker();
    private float health = 20.0F;
    private float absorptionAmount;
    private LivingEntity revengeTarget;
    private int revengeTimestamp;
    private LivingEntity lastAttacker;
    private int lastAttackedTimestamp;
    private Hand2 activeHand = Hand2.MAIN_HAND;
    public float renderYawOffset;
    public float prevRenderYawOffset;
    public float prevRenderYawOffsetAlt;
    public float rotationYawHead;
    public float prevRotationYawHead;
    public float prevRotationYawHeadNew;
    public float rotationPitchNew;
    public float prevRotationPitchNew;
    public float limbSwingAmount;
    public float prevLimbSwingAmount;
    public float swingProgress;
    public float prevSwingProgress;
    public float attackedAtYaw;
    public float cameraPitch;
    public float cameraYaw;
    public float prevCameraYaw;
    public float flyingSpeedFactor = 1.0F;
    /** How fast it speeds up in the air. */
    public float aiSpeed = 0.02F;
    public float moveForward;
    public float moveStrafing;
    public float moveVertical;
    /** How fast it walks on the ground (the player's is kept at its movement speed attribute each tick). */
    public double moveSpeed = 0.1F;
    public float distanceWalkedModified;
    public float prevDistanceWalkedModified;
    public float lastDamage;
    public float jumpMovementFactor = 0.02F;
    public float eyeHeight;
    public int hurtTime;
    public int maxHurtTime;
    public int hurtResistantTime;
    public int maxHurtResistantTime = 20;
    /** Ticks since it left the ground, 0 while on it (JumpCircles marks a jump's first tick). */
    public int idleTime;
    public int lastDamageCooldown;
    public int ticksSinceLastSwing;
    public int jumpCooldown;
    public int attackingPlayerTimer;
    public boolean isJumping;
    public boolean swinging;
    public Hand2 swingingHand = Hand2.MAIN_HAND;
    /** Ticks into the current swing. */
    public int swingProgressInt;
    public boolean inWeb;
    public boolean dead;
    public boolean skipPositionTracking;
    public AbstractPlayerEntity attackingPlayer;
    public ItemStack activeItemStack = ItemStack.EMPTY;
    /** Ticks left of using the active item. */
    public int activeItemUseCount;

    public LivingEntity(World world) {
        super(world);
        this.stepHeight = 0.6F;
        this.applyBaseAttributes();
        this.registerAttributes();
    }

    /** The entity's data: the hands', then each kind's own. */
    @Override
    protected void initDataTracker() {
        this.dataManager.register(HAND_STATES, (byte) 0);
        this.registerDataTracker();
        this.registerData();
    }

    @Override
    protected void readAdditional(CompoundTag compound) {
    }

    @Override
    protected void writeAdditional(CompoundTag compound) {
    }

    public static void registerFixesMob(DataFixer fixer, Class<?> type) {
    }

    public Random getRandom() {
        return this.rand;
    }

    // health and attributes

    public float getHealth() {
        return this.health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.getMaxHealth()));
    }

    /** A status the server sends for the entity: 2 is a hit, shown for 10 ticks; 3 its death, which the kill feed hears of. */
    @Override
    public void handleStatusUpdate(byte id) {
        if (id == 2) {
            this.maxHurtTime = 10;
            this.hurtTime = this.maxHurtTime;
        } else if (id == 3) {
            this.setHealth(0.0F);
            KillFeedComponent.addKill(this, Minecraft2.getInstance().player.getMainHandItem().copy(), new BlockPos(this.posX, this.posY, this.posZ));
        } else {
            super.handleStatusUpdate(id);
        }
    }

    public GameProfile getGameProfile() {
        return null;
    }

    public float getMaxHealth() {
        return (float) this.getAttribute(Attributes.MAX_HEALTH).getValue();
    }

    public void heal(float amount) {
        if (this.getHealth() > 0.0F) {
            this.setHealth(this.getHealth() + amount);
        }
    }

    public boolean isDead() {
        return this.getHealth() <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && this.getHealth() > 0.0F;
    }

    public float getAbsorptionAmount() {
        return this.absorptionAmount;
    }

    public void setAbsorptionAmount(float amount) {
        this.absorptionAmount = Math.max(0.0F, amount);
    }

    public AttributeSet getAttributes() {
        return this.attributes;
    }

    public Attribute getAttribute(IAttribute attribute) {
        return this.attributes.getAttribute(attribute);
    }

    protected void applyBaseAttributes() {
    }

    protected void registerAttributes() {
    }

    public MobType getMobType() {
        return MobType.UNDEFINED;
    }

    public CombatTracker getCombatTracker() {
        return this.combatTracker;
    }

    // effects

    public boolean hasEffect(PotionRegistry potion) {
        return this.activeEffects.containsKey(potion);
    }

    public PotionEffect getEffect(PotionRegistry potion) {
        return this.activeEffects.get(potion);
    }

    public Collection<PotionEffect> getActiveEffects() {
        return this.activeEffects.values();
    }

    public void addPotionEffect(PotionEffect effect) {
        this.activeEffects.put(effect.getPotion(), effect);
    }

    public PotionEffect removeEffect(PotionRegistry potion) {
        return this.activeEffects.remove(potion);
    }

    public void applyStatusEffect(RegisteredGoal potion, int amplifier) {
    }

    public boolean canBeHitWithPotion() {
        return true;
    }

    protected static final DataParameter<Byte> HAND_STATES = AttributeMap.createKey(LivingEntity.class, DataSerializers.BYTE);

    // equipment and hands

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        ItemStack stack = this.equipment.get(slot);
        return stack == null ? ItemStack.EMPTY : stack;
    }

    public void setItemBySlot(EquipmentSlot slot, ItemStack stack) {
        this.equipment.put(slot, stack);
    }

    public Iterable<ItemStack> getHandItems() {
        List<ItemStack> list = new ArrayList<>();
        list.add(this.getMainHandItem());
        list.add(this.getOffHandItem());
        return list;
    }

    public Iterable<ItemStack> getArmorItems() {
        return Collections.emptyList();
    }

    public boolean setSlot(int slot, ItemStack stack) {
        return false;
    }

    public ItemStack getHeldItem(Hand2 hand) {
        return hand == Hand2.OFF_HAND ? this.getItemBySlot(EquipmentSlot.OFFHAND) : this.getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public void setHeldItem(Hand2 hand, ItemStack stack) {
        this.setItemBySlot(hand == Hand2.OFF_HAND ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND, stack);
    }

    public void renderBrokenItemStack(ItemStack stack) {
    }

    public void onItemPickup(Entity entity, int quantity) {
    }

    public ItemStack getMainHandItem() {
        return this.getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffHandItem() {
        return this.getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public HandSide getMainArm() {
        return HandSide.RIGHT;
    }

    public void playEquipSound(ItemStack stack) {
    }

    public void setActiveHand(Hand2 hand) {
        this.activeHand = hand;
        this.activeItemStack = this.getHeldItem(hand);
        this.activeItemUseCount = this.activeItemStack.getMaxItemUseDuration();
    }

    /** The hand state the server sends: the item held in that hand is in use, or let go. */
    @Override
    public void onDataChanged(DataParameter<?> key) {
        super.onDataChanged(key);
        if (HAND_STATES.equals(key)) {
            byte state = this.dataManager.get(HAND_STATES);
            if ((state & 1) == 0) {
                this.stopUsingItem();
            } else if (!this.isActiveItemInUse()) {
                this.setActiveHand((state & 2) != 0 ? Hand2.OFF_HAND : Hand2.MAIN_HAND);
            }
        }
    }

    /** One tick of the item in use: another stack in that hand lets it go; when its use time is up it is finished. */
    public void updateActiveHand() {
        if (this.activeItemStack.isEmpty()) {
            return;
        }
        if (this.getHeldItem(this.getActiveHand()) != this.activeItemStack) {
            this.stopUsingItem();
        } else if (--this.activeItemUseCount <= 0) {
            this.finishActiveItemUse();
        }
    }

    public Hand2 getActiveHand() {
        return this.activeHand;
    }

    public ItemStack getActiveItemStack() {
        return this.activeItemStack;
    }

    public boolean isActiveItemInUse() {
        return !this.activeItemStack.isEmpty();
    }

    public void clearActiveItem() {
        this.activeItemStack = ItemStack.EMPTY;
    }

    /** The item in use is used up (eaten, drunk): what is left of it stays in the hand. */
    public void finishActiveItemUse() {
        if (!this.activeItemStack.isEmpty()) {
            Hand2 hand = this.getActiveHand();
            ItemStack result = this.activeItemStack.onItemUseFinish(this.world, this);
            this.stopUsingItem();
            this.setHeldItem(hand, result.isEmpty() ? ItemStack.EMPTY : result);
        }
    }

    public void stopUsingItem() {
        this.clearActiveItem();
    }

    /** Starts a swing of the arm, unless one is in its first half. */
    public void swingArm(Hand2 hand) {
        if (!this.swinging || this.swingProgressInt >= this.getSwingAnimationEnd() / 2 || this.swingProgressInt < 0) {
            this.swingProgressInt = -1;
            this.swinging = true;
            this.swingingHand = hand;
        }
    }

    /** How many ticks a swing of the arm takes. */
    public int getSwingAnimationEnd() {
        return 6;
    }

    /** A swing goes on for getSwingAnimationEnd ticks; its progress runs from 0 to 1. */
    public void updateSwingProgress() {
        int end = this.getSwingAnimationEnd();
        if (this.swinging) {
            ++this.swingProgressInt;
            if (this.swingProgressInt >= end) {
                this.swingProgressInt = 0;
                this.swinging = false;
            }
        } else {
            this.swingProgressInt = 0;
        }
        this.swingProgress = (float) this.swingProgressInt / (float) end;
    }

    public float getSwingProgress(float partialTicks) {
        return this.prevSwingProgress + (this.swingProgress - this.prevSwingProgress) * partialTicks;
    }

    // combat

    public LivingEntity getRevengeTarget() {
        return this.revengeTarget;
    }

    public void setRevengeTarget(LivingEntity target) {
        this.revengeTarget = target;
        this.revengeTimestamp = this.ticksAlive;
    }

    public int getRevengeTimestamp() {
        return this.revengeTimestamp;
    }

    public LivingEntity getLastAttacker() {
        return this.lastAttacker;
    }

    public int getLastAttackedTimestamp() {
        return this.lastAttackedTimestamp;
    }

    public void setAttackingPlayer(Entity entity) {
        if (entity instanceof LivingEntity) {
            this.lastAttacker = (LivingEntity) entity;
            this.lastAttackedTimestamp = this.ticksAlive;
        }
    }

    /** The entity's hit, under the name Entity gives it; living entities take it as attackEntityFrom. */
    @Override
    public boolean attackFrom(DamageSource source, float amount) {
        if (this == Minecraft2.getInstance().player && source.getTrueSource() instanceof MobEntity) {
            // A mob's hit on the player: the mob's goals run as the server's, which reckons the hit.
            return serverHit(this, source, amount);
        }
        if (this instanceof RemotePlayer && source.getTrueSource() == Minecraft2.getInstance().player) {
            // The player's hit on another player: the server reckons it as on a mob; the other player's own copy takes none.
            Minecraft2.getInstance().serverHitPlayer(this, source, amount);
        }
        return this.attackEntityFrom(source, amount);
    }

    public boolean attackEntityFrom(DamageSource source, float amount) {
        return this.hurt(source, amount);
    }

    public boolean hurt(DamageSource source, float amount) {
        return this.takeHit(source, amount);
    }

    /**
     * A hit dealt by the server (the host's world): the local player's own hurt leaves its damage
     * to the server, so its hits are taken here as the server reckons them; anyone else takes the
     * hit as usual.
     */
    public static boolean serverHit(Entity target, DamageSource source, float amount) {
        if (target == Minecraft2.getInstance().player) {
            return ((LivingEntity) target).takeHit(source, amount);
        }
        return target.attackFrom(source, amount);
    }

    /**
     * Takes a hit: a raised shield blocks one from in front; within the half of the time after a
     * hit only what goes past the last damage counts; at no health the entity dies.
     */
    public boolean takeHit(DamageSource source, float amount) {
        if (this.isInvulnerableTo(source) || this.getHealth() <= 0.0F) {
            return false;
        }
        Entity attacker = source.getTrueSource();
        if (amount > 0.0F && this.isBlockingWithShield(source)) {
            if (source.getImmediateSource() instanceof LivingEntity) {
                this.blockUsingShield((LivingEntity) source.getImmediateSource());
            }
            return false;
        }
        if (this.hurtResistantTime > this.maxHurtResistantTime / 2.0F) {
            if (amount <= this.lastDamage) {
                return false;
            }
            this.damageEntity(source, amount - this.lastDamage);
            this.lastDamage = amount;
        } else {
            this.lastDamage = amount;
            this.hurtResistantTime = this.maxHurtResistantTime;
            this.damageEntity(source, amount);
            this.hurtTime = this.maxHurtTime = 10;
        }
        if (attacker instanceof LivingEntity) {
            this.setRevengeTarget((LivingEntity) attacker);
            this.setAttackingPlayer(attacker);
            if (attacker instanceof AbstractPlayerEntity) {
                this.attackingPlayer = (AbstractPlayerEntity) attacker;
                this.attackingPlayerTimer = 100;
            }
        }
        this.markHurt();
        if (this.getHealth() <= 0.0F) {
            this.onDeath(source);
        }
        return true;
    }

    /** A shield held up in use for a hit whose source is in front of the entity. */
    public boolean isBlockingWithShield(DamageSource source) {
        Entity from = source.getImmediateSource();
        if (source.isUnblockable() || from == null || !this.isActiveItemInUse() || this.activeItemStack.getItem() != Items.SHIELD) {
            return false;
        }
        Vec3d look = this.getLook(1.0F);
        return (from.posX - this.posX) * look.x + (from.posZ - this.posZ) * look.z > 0.0D;
    }

    /** Armour and effects lessen the damage, absorption takes it first, then health. */
    protected void damageEntity(DamageSource source, float amount) {
        if (this.isInvulnerableTo(source)) {
            return;
        }
        float reduced = this.applyPotionDamageCalculations(source, this.applyArmorCalculations(source, amount, false));
        float remaining = Math.max(reduced - this.getAbsorptionAmount(), 0.0F);
        this.setAbsorptionAmount(this.getAbsorptionAmount() - (reduced - remaining));
        if (remaining != 0.0F) {
            float health = this.getHealth();
            this.setHealth(health - remaining);
            this.getCombatTracker().trackDamage(source, health, remaining);
        }
    }

    protected float applyPotionDamageCalculations(DamageSource source, float amount) {
        return amount;
    }

    protected float applyArmorCalculations(DamageSource source, float amount, boolean ignoreArmor) {
        return amount;
    }

    protected void blockUsingShield(LivingEntity attacker) {
    }

    protected void onDamageRelease(float damage) {
    }

    protected void onDamageApplied(float damage) {
    }

    public void knockBack(float strength, double xRatio, double zRatio) {
    }

    protected void onDeath(DamageSource source) {
    }

    public void onKillEntity(LivingEntity entity) {
    }

    protected int getExperienceReward(AbstractPlayerEntity player) {
        return 0;
    }

    protected void dropLoot(boolean recentlyHit, int lootingLevel, DamageSource source) {
    }

    protected void dropFewItems(boolean recentlyHit, int lootingLevel) {
    }

    protected void dropEquipment(boolean recentlyHit, int lootingLevel) {
    }

    public boolean attackTarget(Entity target) {
        return false;
    }

    @Override
    public boolean canBeCollidedWith() {
        return !this.removed;
    }

    public boolean canBeTargeted() {
        return true;
    }

    public boolean canEntityBeSeen(Entity entity) {
        return true;
    }

    protected boolean isAttackable() {
        return true;
    }

    public boolean isAttackable(Entity entity) {
        return entity instanceof LivingEntity && ((LivingEntity) entity).canBeTargeted();
    }

    public ScorePlayerTeam getOwnerInfo() {
        return this.getTeam();
    }

    public boolean isInvisibleToPlayer(AbstractPlayerEntity player) {
        return this.isInvisible();
    }

    public boolean isPlayerSpecialMode() {
        return false;
    }

    public boolean isNameTagHidden() {
        return false;
    }

    public float getHeadYaw() {
        return this.rotationYawHead;
    }

    public void setHeadYaw(float headYaw) {
        this.rotationYawHead = headYaw;
    }

    // movement and ticking

    /** The living entity's tick: the entity's own, hurt time and effects, then its living update. */
    public void livingTick() {
        this.tick();
        if (this.hurtTime > 0) {
            --this.hurtTime;
        }
        if (this.hurtResistantTime > 0) {
            --this.hurtResistantTime;
        }
        this.tickEffects();
        this.updateEquipmentModifiers();
        this.onLivingUpdate();
        this.idleTime = this.onGround ? 0 : this.idleTime + 1;
        this.prevRenderYawOffset = this.renderYawOffset;
        this.prevRotationYawHead = this.rotationYawHead;
        this.prevSwingProgress = this.swingProgress;
        if (this.getHealth() <= 0.0F) {
            ++this.deathTime;
        }
    }

    /** What the entity holds or wears changed: the old stack's attribute modifiers come off, the new one's go on. */
    private void updateEquipmentModifiers() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = this.getItemBySlot(slot);
            if (!ItemStack.areItemStacksEqual(stack, this.lastEquipment.getOrDefault(slot, ItemStack.EMPTY))) {
                this.lastEquipment.put(slot, stack.copy());
                Multimap<String, AttributeModifier> before = this.equipmentModifiers.put(slot, stack.getAttributeModifiers(slot));
                if (before != null) {
                    before.forEach((name, modifier) -> this.attributes.getAttribute(name).ifPresent(a -> a.removeModifier(modifier)));
                }
                this.equipmentModifiers.get(slot).forEach((name, modifier) -> this.attributes.getAttribute(name).ifPresent(a -> a.applyModifier(modifier)));
            }
        }
    }

    /** Effects run down a tick at a time and go when spent. */
    private void tickEffects() {
        for (PotionEffect effect : new ArrayList<>(this.activeEffects.values())) {
            effect.getPotion().performEffect(this, effect.getAmplifier(), effect.getDuration());
            if (effect.getDuration() <= 1) {
                this.removeEffect(effect.getPotion());
            } else {
                this.activeEffects.put(effect.getPotion(), new PotionEffect(effect.getPotion(), effect.getDuration() - 1, effect.getAmplifier(), effect.isAmbient(), effect.doesShowParticles()));
            }
        }
    }

    public void onUpdate() {
        this.livingTick();
    }

    public void onLivingUpdate() {
        this.travelTick();
    }

    @Override
    public void setRenderYawOffset(float yaw) {
        this.renderYawOffset = yaw;
    }

    protected void updateAi() {
    }

    protected void newAi() {
    }

    /** The living update: its will (AI or keys), jumping, then the move. */
    public void travelTick() {
        if (this.jumpCooldown > 0) {
            --this.jumpCooldown;
        }
        if (this.isMovementBlocked()) {
            this.isJumping = false;
            this.moveStrafing = 0.0F;
            this.moveForward = 0.0F;
        } else {
            this.updateAi();
        }
        if (this.isJumping) {
            if (this.isInWater() || this.isInLava()) {
                this.motionY += 0.04D;
            } else if (this.onGround && this.jumpCooldown == 0) {
                this.jump();
            }
        } else {
            this.jumpCooldown = 0;
        }
        this.moveStrafing *= 0.98F;
        this.moveForward *= 0.98F;
        if (this.isFallFlying() && (this.onGround || this.isRiding() || this.getItemBySlot(EquipmentSlot.CHEST).getItem() != Items.ELYTRA)) {
            this.setFlag(7, false);
        }
        this.travelWithInput(this.moveStrafing, this.moveVertical, this.moveForward);
        for (Entity entity : this.world.getEntitiesWithinAABBExcludingEntity(this, this.getBoundingBox().grow(0.2D, 0.0D, 0.2D))) {
            if (entity.canBePushed()) {
                this.collideEntities(entity);
            }
        }
    }

    /**
     * One tick's move: the input speeds it up, it moves through the world's blocks, then gravity
     * (or levitation) and drag act. In a liquid it is slow and sinks slowly; on a ladder it climbs.
     */
    public void travel(float strafe, float vertical, float forward) {
        boolean self = this == Minecraft2.getInstance().player;
        boolean inLiquid = this.isInWater() || this.isInLava();
        if (inLiquid && self) {
            // The liquid takes hold of the player; a module that moves it on its own cancels this.
            NotifyEvent liquidHold = new NotifyEvent();
            EventDispatcher.post(liquidHold);
            inLiquid = !liquidHold.isCancelled();
        }
        // The web's hold ends here unless this move meets a web again; WebLeave's boost then waits for the next tick.
        WebState.pending |= self && this.inWeb;
        this.inWeb = false;
        if (inLiquid) {
            double drag = !this.isInWater() ? 0.5D : this.hasEffect(PotionEffect2.dolphinsGrace) ? 0.96D : 0.8D;
            double startY = this.posY;
            this.moveWithInput(strafe, vertical, forward, 0.02F);
            this.move(EntityType.SELF, this.motionX, this.motionY, this.motionZ);
            this.motionX *= drag;
            this.motionY *= drag;
            this.motionZ *= drag;
            if (!this.hasNoGravity()) {
                this.motionY -= 0.02D;
            }
            if (this.collidedHorizontally && this.isFreeAt(this.motionX, this.motionY + 0.6D - this.posY + startY, this.motionZ)) {
                this.motionY = 0.3D;
            }
            return;
        }
        if (this.isFallFlying()) {
            // Gliding: the speed turns toward where it looks, and looking down trades height for speed.
            Vec3d look = this.getLookVec();
            double speed = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ + this.motionY * this.motionY);
            this.motionX += (look.x * speed - this.motionX) * 0.1D;
            this.motionZ += (look.z * speed - this.motionZ) * 0.1D;
            this.motionY += look.y * 0.04D - 0.02D;
            this.move(EntityType.SELF, this.motionX, this.motionY, this.motionZ);
            this.motionX *= 0.99D;
            this.motionY *= 0.98D;
            this.motionZ *= 0.99D;
            return;
        }
        float friction = 0.91F;
        if (this.onGround) {
            friction = this.world.getBlockState(new BlockPos(this.posX, this.getBoundingBox().minY - 1.0D, this.posZ)).getBlock().slipperiness * 0.91F;
        }
        float groundSpeed = this.getJumpMovementFactor() * (this.isSprinting() ? 1.3F : 1.0F);
        if (this.hasEffect(PotionEffect2.SPEED)) {
            groundSpeed *= 1.0F + 0.2F * (this.getEffect(PotionEffect2.SPEED).getAmplifier() + 1);
        }
        if (this.hasEffect(PotionEffect2.SLOWNESS)) {
            groundSpeed *= Math.max(0.0F, 1.0F - 0.15F * (this.getEffect(PotionEffect2.SLOWNESS).getAmplifier() + 1));
        }
        // Slippery ground gives less grip: the push is scaled so that on ordinary ground (0.6) it is the walking speed.
        float grip = 0.546F / friction;
        this.moveWithInput(strafe, vertical, forward, this.onGround ? groundSpeed * grip * grip * grip : this.aiSpeed);
        if (this.isOnLadder()) {
            this.motionX = MathHelper.clamp(this.motionX, -0.15D, 0.15D);
            this.motionZ = MathHelper.clamp(this.motionZ, -0.15D, 0.15D);
            this.fallDistance = 0.0F;
            this.motionY = Math.max(this.motionY, this.isSneaking() ? 0.0D : -0.15D);
        }
        this.move(EntityType.SELF, this.motionX, this.motionY, this.motionZ);
        if (this.collidedHorizontally && this.isOnLadder()) {
            this.motionY = 0.2D;
        }
        float pull;
        if (this.hasEffect(PotionEffect2.LEVITATION)) {
            pull = (float) ((0.05D * (this.getEffect(PotionEffect2.LEVITATION).getAmplifier() + 1) - this.motionY) * 0.2D);
        } else if (this.hasEffect(PotionEffect2.SLOW_FALLING) && this.motionY <= 0.0D) {
            pull = -0.01F;
            this.fallDistance = 0.0F;
        } else {
            pull = this.hasNoGravity() ? 0.0F : -0.08F;
        }
        if (self) {
            // What gravity or levitation does to the player this tick; a module may cancel or change it.
            AmountEvent pullEvent = new AmountEvent(pull);
            EventDispatcher.post(pullEvent);
            pull = pullEvent.isCancelled() ? 0.0F : pullEvent.getAmount();
        }
        this.motionY += pull;
        this.motionY *= 0.98D;
        this.motionX *= friction;
        this.motionZ *= friction;
    }

    public void travelWithInput(float strafe, float vertical, float forward) {
        this.travel(strafe, vertical, forward);
    }

    public void setSpeed(float speed) {
        this.moveSpeed = speed;
    }

    public void setMoveStrafing(float amount) {
        this.moveStrafing = amount;
    }

    public void setMoveVertical(float amount) {
        this.moveVertical = amount;
    }

    public void setJumping(boolean jumping) {
        this.isJumping = jumping;
    }

    /** The walking speed (the player's is its movement speed attribute). */
    public float getJumpMovementFactor() {
        return (float) this.moveSpeed;
    }

    /** How fast it speeds up in the air. */
    public void setJumpMovementFactor(float factor) {
        this.jumpMovementFactor = factor;
        this.aiSpeed = factor;
    }

    protected void jump() {
        this.updateSelectedBlockBox();
    }

    public boolean isInWeb() {
        return this.inWeb;
    }

    public boolean isInLiquid() {
        return this.isInWater() || this.isInLava();
    }

    public boolean tryTeleportTo(double x, double y, double z) {
        return false;
    }

    public int getDamageCooldown() {
        return this.lastDamageCooldown;
    }

    public boolean isMovementAllowed() {
        return true;
    }

    protected boolean isMovementBlocked() {
        return this.getHealth() <= 0.0F;
    }

    public boolean isSteerable() {
        return false;
    }

    public void updateSteering() {
    }

    public boolean isOnLadder() {
        return this.world.getBlockState(new BlockPos(this.posX, this.getBoundingBox().minY, this.posZ)).getBlock() == Blocks.LADDER;
    }

    public boolean isInLava() {
        return this.isInHazard();
    }

    public boolean isEntityInsideOpaqueBlock() {
        return this.isInsideWall();
    }

    public boolean isSleeping() {
        return false;
    }

    public boolean isFallFlying() {
        return this.getFlag(7);
    }

    public boolean isBaby() {
        return false;
    }

    /** A web holds it: this tick's move is cut short. */
    public void setInWeb() {
        this.inWeb = true;
        this.resetFallDistance();
    }

    /** A fall of more than three blocks (more with jump boost) hurts, a point a block. */
    public int getFallDamage(float distance, float damageMultiplier) {
        float safe = 3.0F + (this.hasEffect(PotionEffect2.JUMP_BOOST) ? this.getEffect(PotionEffect2.JUMP_BOOST).getAmplifier() + 1 : 0);
        return MathHelper.ceil((distance - safe) * damageMultiplier);
    }

    public void handleFallDamage(float distance, float damageMultiplier) {
        int damage = this.getFallDamage(distance, damageMultiplier);
        if (damage > 0) {
            if (this == Minecraft2.getInstance().player) {
                // The player lands hurt: the damage the server reports next comes from this fall.
                EventDispatcher.post(new DamageTypeEvent(DamageTypeEvent.DamageType.FALL));
                return;
            }
            this.attackEntityFrom(DamageSource.FALL, damage);
        }
    }

    @Override
    public void fall(float distance, float damageMultiplier) {
        this.handleFallDamage(distance, damageMultiplier);
    }

    protected float adjustFallDistance(float value, float result) {
        return result;
    }

    public boolean isPushedByWater() {
        return true;
    }

    protected boolean isPushable() {
        return true;
    }

    /** It and an entity it touches push each other apart. */
    public void collideEntities(Entity entity) {
        entity.applyEntityCollision(this);
    }

    @Override
    public boolean canBePushed() {
        return !this.removed;
    }

    public void updatePassengers() {
    }

    /** The jump: up at 0.42 (more with jump boost), and a sprinting jump leaps forward; the next waits 10 ticks. */
    public void updateSelectedBlockBox() {
        this.jumpCooldown = 10;
        this.motionY = 0.42D;
        if (this.hasEffect(PotionEffect2.JUMP_BOOST)) {
            this.motionY += 0.1D * (this.getEffect(PotionEffect2.JUMP_BOOST).getAmplifier() + 1);
        }
        if (this.isSprinting()) {
            float yawRadians = this.yaw * 0.017453292F;
            this.motionX -= MathHelper.sin(yawRadians) * 0.2F;
            this.motionZ += MathHelper.cos(yawRadians) * 0.2F;
        }
        this.isAirBorne = true;
    }

    public void updateLooting() {
    }

    public void preparePlayerToSpawn() {
    }

    public void setDead() {
        this.remove();
    }

    public void handleStatus(byte status) {
    }

    public boolean interact(AbstractPlayerEntity player, Hand2 hand) {
        return false;
    }

    public boolean startRiding(Entity entity, boolean force) {
        return this.startRidingEntity(entity, force);
    }

    public boolean getAlwaysRenderNameTag() {
        return this.isCustomNameVisible();
    }

    public boolean getCanSpawnHere() {
        return true;
    }

    public boolean isUsingSpecialItem() {
        return false;
    }

    public int getMaxAttackDamage() {
        return 0;
    }

    // sounds and data

    protected ResourceLocation getLootTable() {
        return null;
    }

    protected SoundEvent getHurtSound(DamageSource source) {
        return null;
    }

    protected SoundEvent getDeathSound() {
        return null;
    }

    protected SoundEvent getFallSound(int heightFallen) {
        return null;
    }

    protected float getSoundVolume() {
        return 1.0F;
    }

    protected float getSoundPitch() {
        return 1.0F;
    }

    protected float getSoundPitchSpread() {
        return 1.0F;
    }

    public void playSoundAtSelf(SoundEvent sound, float volume, float pitch) {
        this.playSound(sound, volume, pitch);
    }

    protected void doWaterSplashEffect() {
    }

    protected void registerData() {
    }

    protected void registerDataTracker() {
    }

    public void readAdditionalData(CompoundTag compound) {
    }

    public void writeAdditionalData(CompoundTag compound) {
    }

    public void readCustomDataFromNbt(CompoundTag compound) {
    }

    public void writeCustomDataToNbt(CompoundTag compound) {
    }

    public int getMaxInPortalTime() {
        return 1;
    }

    public int getPortalCooldown() {
        return 300;
    }

    protected int getFireImmuneTicks() {
        return 1;
    }

    protected boolean isPlayer() {
        return false;
    }

    public boolean isUser() {
        return false;
    }

    public void openWorkbenchGui(Nameable gui) {
    }

    public void openContainerGui(FurnaceTile inventory) {
    }

    public void updateTrackedPlayer(AbstractPlayerEntity player) {
    }

    public BacktrackHistory getWorld() {
        return null;
    }

    public Vec3d getLookVec() {
        return this.getLook(1.0F);
    }

    public static class AttributeSet {
        private final Map<IAttribute, Attribute> instances = new HashMap<>();

        public Attribute registerAttribute(IAttribute type) {
            Attribute instance = new AttributeInstance(type);
            this.instances.put(type, instance);
            return instance;
        }

        public Attribute getAttribute(IAttribute type) {
            Attribute instance = this.instances.get(type);
            return instance != null ? instance : this.registerAttribute(type);
        }

        /** The entity's attribute of that name, where it has one. */
        public java.util.Optional<Attribute> getAttribute(String name) {
            return this.instances.values().stream().filter(a -> a.getType().getName().equals(name)).findFirst();
        }
    }

    static class AttributeInstance implements Attribute {
        private final IAttribute type;
        private final Map<java.util.UUID, AttributeModifier> modifiers = new HashMap<>();
        private double baseValue;

        AttributeInstance(IAttribute type) {
            this.type = type;
            this.baseValue = type.getDefaultValue();
        }

        public IAttribute getType() {
            return this.type;
        }

        public void setBaseValue(double value) {
            this.baseValue = value;
        }

        public Collection<AttributeModifier> getModifiers() {
            return this.modifiers.values();
        }

        public boolean hasModifier(AttributeModifier modifier) {
            return this.modifiers.containsKey(modifier.getId());
        }

        public void applyModifier(AttributeModifier modifier) {
            this.modifiers.put(modifier.getId(), modifier);
        }

        public void removeModifier(AttributeModifier modifier) {
            this.modifiers.remove(modifier.getId());
        }

        // Operation 0 adds to the base, 1 adds a multiple of the base, 2 multiplies the total.
        public double getValue() {
            double value = this.baseValue;
            for (AttributeModifier m : this.modifiers.values()) {
                if (m.getOperation() == 0) value += m.getAmount();
            }
            double total = value;
            for (AttributeModifier m : this.modifiers.values()) {
                if (m.getOperation() == 1) total += value * m.getAmount();
            }
            for (AttributeModifier m : this.modifiers.values()) {
                if (m.getOperation() == 2) total *= 1.0D + m.getAmount();
            }
            return total;
        }
    }

    public static class CombatTracker {
        public void trackDamage(DamageSource source, float health, float damage) {
        }

        public TextComponent getDeathMessage() {
            return null;
        }
    }
}
