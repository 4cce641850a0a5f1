/*
 * Defines a hostile mob that holds at most one block, turns angry and faster when a player stares
 * at it, and teleports away from water damage, daylight, projectiles and indirect damage. Its
 * anger flag and carried block are kept in synced data parameters: setAttackTarget and the two
 * block goals change them, and the client reacts through notifyDataManagerChange by screaming.
 * NearbyPlayerTargetGoal first waits while a player keeps staring, then hands that player to the
 * normal target logic and later teleports to keep its distance. The placement and pickup goals
 * switch the carried block between empty and full, and pickup is limited to the identity set
 * filled in the static block.
 */
package app.render;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Sets;

import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

public class CarryingTeleporter extends HostileMob {
    /**
     * Fixed id lets setAttackTarget find this same modifier again to remove it, and lets
     * hasModifier keep it from being added twice.
     */
    private static final UUID SPEED_BOOST_ID = UUID.fromString("020E0DFB-87AE-4653-9556-831010E291A0");
    /**
     * Speed boost that exists only while an attack target is set: added in setAttackTarget and
     * removed when the target clears.
     */
    private static final AttributeModifier speedBoostModifier = new AttributeModifier(SPEED_BOOST_ID, "Attacking speed boost", 0.15000000596046448D, 0).setSaved(false);
    /**
     * Identity set, so membership compares Block instances, not equals; filled once in the static
     * block at the end and read only by BlockPickupGoal.
     */
    static final Set<Block> CARRIABLE_BLOCKS = Sets.newIdentityHashSet();
    /**
     * Synced carried block; absent means empty hands, and getCarriedBlock turns absent into null.
     */
    private static final DataParameter<Optional<BlockState>> CARRIED_BLOCK = AttributeMap.createKey(CarryingTeleporter.class, DataSerializers.OPTIONAL_BLOCK_STATE);
    /**
     * Synced anger flag read by isScreaming; a change reaches notifyDataManagerChange, where the
     * client plays the scream.
     */
    private static final DataParameter<Boolean> IS_ANGRY = AttributeMap.createKey(CarryingTeleporter.class, DataSerializers.BOOLEAN);
    /**
     * Tick of the last scream; playAngrySound keeps screams at least 400 ticks apart.
     */
    private int lastSoundTime;
    /**
     * Tick when the current target was set, reset to 0 when it clears; updateAITasks lets daylight
     * break off a chase only 600 ticks after it.
     */
    private int angerStartTime;

    public CarryingTeleporter(World world) {
        super(world);
        this.setSize(0.6F, 2.9F);
        this.stepHeight = 1.0F;
        this.setStoredValue(PathNodeType.WATER, -1.0F);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0D, false));
        this.goalSelector.addGoal(7, new WanderAvoidWaterGoal(this, 1.0D, 0.0F));
        this.goalSelector.addGoal(8, new LookAtTargetGoal(this, AbstractPlayerEntity.class, 8.0F));
        this.goalSelector.addGoal(8, new RandomFlightGoal(this));
        // Each block goal checks the carried block in shouldExecute, so for a given state only one
        // of these two can start.
        this.goalSelector.addGoal(10, new CarryingTeleporter.BlockPlacementGoal(this));
        this.goalSelector.addGoal(11, new CarryingTeleporter.BlockPickupGoal(this));
        this.targetSelector.addGoal(1, new CarryingTeleporter.NearbyPlayerTargetGoal(this));
        this.targetSelector.addGoal(2, new HurtByTargetGoal(this, false));
        // Only arthropods flagged through setPlayerSpawned become targets.
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal(this, SummonedArthropod.class, 10, true, false, (Predicate<SummonedArthropod>) (arthropod) -> {
            return arthropod.isPlayerSpawned();
        }));

    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(40.0D);
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.30000001192092896D);
        this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(7.0D);
        this.getAttribute(Attributes.FOLLOW_RANGE).setBaseValue(64.0D);
    }


    /**
     * Keeps target, anger flag, speed boost and anger tick in step. A null target clears all of
     * them; any other target records the current tick, raises the synced flag and adds the boost,
     * and the hasModifier check avoids a duplicate when the target changes while already angry.
     */
    @Override
    public void setAttackTarget(@Nullable LivingEntity target) {
        super.setAttackTarget(target);
        Attribute movementSpeed = this.getAttribute(Attributes.MOVEMENT_SPEED);
        if (target == null) {
            this.angerStartTime = 0;
            this.dataManager.set(IS_ANGRY, false);
            movementSpeed.removeModifier(speedBoostModifier);
        } else {
            this.angerStartTime = this.ticksAlive;
            this.dataManager.set(IS_ANGRY, true);
            if (!movementSpeed.hasModifier(speedBoostModifier)) {
                movementSpeed.applyModifier(speedBoostModifier);
            }
        }

    }

    @Override
    protected void registerData() {
        super.registerData();
        // A new mob starts with empty hands and calm until NBT loading or a goal changes these
        // values.
        this.dataManager.register(CARRIED_BLOCK, Optional.absent());
        this.dataManager.register(IS_ANGRY, false);
    }

    public void playAngrySound() {
        // With lastSoundTime 100 the next scream may come at tick 500 or later; the timestamp
        // moves even when the mob is silent, so a silent mob still waits out the interval.
        if (this.ticksAlive >= this.lastSoundTime + 400) {
            this.lastSoundTime = this.ticksAlive;
            if (!this.isSilent()) {
                this.world.playSound(this.posX, this.posY + (double)this.getEyeHeight(), this.posZ, SoundEvents.SCREAM, this.getSoundCategory(), 2.5F, 1.0F, false);
            }
        }

    }

    @Override
    public void notifyDataManagerChange(DataParameter<?> key) {
        // Only the client reacts, and only when the flag is now true, so clearing anger is quiet.
        if (IS_ANGRY.equals(key) && this.isScreaming() && this.world.isRemote) {
            this.playAngrySound();
        }

        super.notifyDataManagerChange(key);
    }

    public static void registerFixes(DataFixer fixer) {
        MobEntity.registerFixesMob(fixer, CarryingTeleporter.class);
    }

    @Override
    public void writeEntityToNBT(CompoundTag compound) {
        super.writeEntityToNBT(compound);
        // With empty hands nothing is written; otherwise the block is stored as a numeric id and
        // meta, each cast to short.
        BlockState carried = this.getCarriedBlock();
        if (carried != null) {
            compound.setShort("carried", (short) Block.getIdFromBlock(carried.getBlock()));
            compound.setShort("carriedData", (short)carried.getBlock().getMetaFromState(carried));
        }

    }

    @Override
    public void readEntityFromNBT(CompoundTag compound) {
        super.readEntityFromNBT(compound);
        BlockState carried;
        // A string under "carried" is resolved as a block name; any other value is read as the
        // numeric id that writeEntityToNBT writes.
        if (compound.hasKey("carried", 8)) {
            carried = Block.getBlockFromName(compound.getString("carried")).getStateFromMeta(compound.getShort("carriedData") & '\uffff');
        } else {
            carried = Block.getBlockById(compound.getShort("carried")).getStateFromMeta(compound.getShort("carriedData") & '\uffff');
        }

        // A null state, a missing block or an air result all become empty hands.
        if (carried == null || carried.getBlock() == null || carried.getMaterial() == Block2.AIR) {
            carried = null;
        }
        this.setCarriedBlock(carried);
    }

    /**
     * True when the player's look vector points almost straight at the mob's eyes and the player
     * can see the mob. The cutoff 1 - 0.025 / distance tightens with range: at 5 blocks the dot
     * product must exceed 0.995, at 25 blocks 0.999, so a distant player must aim more exactly.
     */
    boolean isLookedAtBy(AbstractPlayerEntity player) {
        // A carved pumpkin worn on the head keeps the player's gaze from counting
        if (player.inventory.armorInventory.get(3).getItem() != Item.getItemFromBlock(Blocks.CARVED_PUMPKIN)) {
            Vec3d look = player.getLook(1.0F).normalize();
            // Vector from the player's eyes to the mob's eye height above the bottom of its
            // bounding box; its length is taken before normalising so the cutoff can use the real
            // distance.
            Vec3d toEyes = new Vec3d(this.posX - player.posX, this.getBoundingBox().minY + (double)this.getEyeHeight() - (player.posY + (double)player.getEyeHeight()), this.posZ - player.posZ);
            double distance = toEyes.length();
            toEyes = toEyes.normalize();
            double dot = look.dotProduct(toEyes);
            return dot > 1.0D - 0.025D / distance && player.canEntityBeSeen(this);
        } else {
            return false;
        }
    }

    @Override
    public float getEyeHeight() {
        return 2.55F;
    }

    @Override
    public void updateMovement() {
        // Client only: two portal particles per tick, scattered over the mob's width and height
        // with random drift.
        if (this.world.isRemote) {
            for(int i = 0; i < 2; ++i) {
                this.world.spawnParticle(EnumParticleTypes.PORTAL, this.posX + (this.rand.nextDouble() - 0.5D) * (double)this.width, this.posY + this.rand.nextDouble() * (double)this.height - 0.25D, this.posZ + (this.rand.nextDouble() - 0.5D) * (double)this.width, (this.rand.nextDouble() - 0.5D) * 2.0D, -this.rand.nextDouble(), (this.rand.nextDouble() - 0.5D) * 2.0D);
            }
        }

        // The jump flag is cleared each tick before the base movement runs.
        this.isJumping = false;
        super.updateMovement();
    }

    @Override
    protected void updateAITasks() {
        if (this.isInWater()) {
            this.attackEntityFrom(DamageSource.DROWN, 1.0F);
        }

        // Daylight escape, checked only once 600 ticks have passed since anger began. The per-tick
        // chance is (brightness - 0.4) * 2 / 30: brightness 1.0 gives 1.2 / 30, 4%, and brightness
        // 0.6 about 1.3%.
        if (this.world.isDaytime() && this.ticksAlive >= this.angerStartTime + 600) {
            float brightness = this.getLightBrightness();
            if (brightness > 0.5F && this.world.canSeeSky(new BlockPos(this)) && this.rand.nextFloat() * 30.0F < (brightness - 0.4F) * 2.0F) {
                // The target is cleared first, so anger and the speed boost drop before the jump.
                this.setAttackTarget(null);
                this.teleportRandomly();
            }
        }

        super.updateAITasks();
    }

    /**
     * Offsets range over [-32, 32) on x and z and -32 to +31 in y; the result is whether
     * tryTeleportTo accepted the spot.
     */
    protected boolean teleportRandomly() {
        double x = this.posX + (this.rand.nextDouble() - 0.5D) * 64.0D;
        double y = this.posY + (double)(this.rand.nextInt(64) - 32);
        double z = this.posZ + (this.rand.nextDouble() - 0.5D) * 64.0D;
        return this.teleportTo(x, y, z);
    }

    /**
     * Because direction points from the entity to the mob, subtracting 16 times it moves the goal
     * spot about 16 blocks toward the entity, with spread of ±4 horizontally and -8 to +7
     * vertically.
     */
    protected boolean teleportToEntity(Entity entity) {
        Vec3d direction = new Vec3d(this.posX - entity.posX, this.getBoundingBox().minY + (double)(this.height / 2.0F) - entity.posY + (double)entity.getEyeHeight(), this.posZ - entity.posZ);
        direction = direction.normalize();
        double distance = 16.0D;
        double x = this.posX + (this.rand.nextDouble() - 0.5D) * 8.0D - direction.x * 16.0D;
        double y = this.posY + (double)(this.rand.nextInt(16) - 8) - direction.y * 16.0D;
        double z = this.posZ + (this.rand.nextDouble() - 0.5D) * 8.0D - direction.z * 16.0D;
        return this.teleportTo(x, y, z);
    }

    private boolean teleportTo(double x, double y, double z) {
        boolean teleported = this.tryTeleportTo(x, y, z);
        // Sounds play only on success: one through the world at the prev position coordinates, one
        // from the mob itself.
        if (teleported) {
            this.world.playSound(null, this.prevPosX, this.prevPosY, this.prevPosZ, SoundEvents.TELEPORT, this.getSoundCategory(), 1.0F, 1.0F);
            this.playSound(SoundEvents.TELEPORT, 1.0F, 1.0F);
        }

        return teleported;
    }

    @Override
    protected SoundEvent getLivingSound() {
        return this.isScreaming() ? SoundEvents.ANGRY : SoundEvents.AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.HURT;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.IDLE;
    }

    @Override
    protected void dropEquipment(boolean wasRecentlyHit, int lootingModifier) {
        super.dropEquipment(wasRecentlyHit, lootingModifier);
        // The held block drops as one item; its meta is kept only for items with subtypes,
        // otherwise 0.
        BlockState carried = this.getCarriedBlock();
        if (carried != null) {
            Item item = Item.getItemFromBlock(carried.getBlock());
            int meta = item.getHasSubtypes() ? carried.getBlock().getMetaFromState(carried) : 0;
            this.entityDropItem(new ItemStack(item, 1, meta), 0.0F);
        }
    }

    @Override
    @Nullable
    protected ResourceLocation getLootTable() {
        return LootTables.CARRYING_TELEPORTER;
    }

    public void setCarriedBlock(@Nullable BlockState state) {
        // fromNullable stores null as absent, so the synced value never holds a null.
        this.dataManager.set(CARRIED_BLOCK, Optional.fromNullable(state));
    }

    @Nullable
    public BlockState getCarriedBlock() {
        return (BlockState)(this.dataManager.get(CARRIED_BLOCK)).orNull();
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        if (this.isInvulnerableTo(source)) {
            return false;
        } else if (source instanceof IndirectDamageSource) {
            for(int i = 0; i < 64; ++i) {
                if (this.teleportRandomly()) {
                    return true;
                }
            }

            return false;
        } else {
            boolean damaged = super.attackEntityFrom(source, amount);
            // nextInt(10) != 0 makes a projectile hit cause one teleport attempt 9 times in 10,
            // after the damage has been applied.
            if (source.isProjectile() && this.rand.nextInt(10) != 0) {
                this.teleportRandomly();
            }

            return damaged;
        }
    }

    public boolean isScreaming() {
        return this.dataManager.get(IS_ANGRY);
    }

    /**
     * Two phases share targetPlayer. While it is set, the goal watches the staring player and
     * counts down teleportDelay; at zero the player becomes the target, and later ticks run the
     * chase phase, teleporting away when stared at up close and toward a target that stays far and
     * unseen.
     */
    static class NearbyPlayerTargetGoal extends NearestAttackableTargetGoal<AbstractPlayerEntity> {
        final CarryingTeleporter owner;
        private AbstractPlayerEntity targetPlayer;
        private int teleportDelay;
        private int unseenTicks;

        public NearbyPlayerTargetGoal(CarryingTeleporter owner) {
            super(owner, AbstractPlayerEntity.class, false);
            this.owner = owner;
        }

        @Override
        public boolean shouldExecute() {
            double followDistance = this.getFollowDistance();
            // Nearest player within follow distance who is looking at the mob right now; held for
            // the countdown phase.
            this.targetPlayer = this.owner.world.getClosestPlayer(this.owner.posX, this.owner.posY, this.owner.posZ, followDistance, followDistance, null, (player) -> player != null && this.owner.isLookedAtBy(player));
            return this.targetPlayer != null;
        }

        @Override
        public void startExecuting() {
            // Five updateTask calls of continued staring pass before the player becomes the
            // target.
            this.teleportDelay = 5;
            this.unseenTicks = 0;
        }

        @Override
        public void resetTask() {
            this.targetPlayer = null;
            super.resetTask();
        }

        @Override
        public boolean continueExecuting() {
            if (this.targetPlayer != null) {
                // During the countdown, looking away ends the goal early; while the gaze holds,
                // the mob turns to face the player.
                if (!this.owner.isLookedAtBy(this.targetPlayer)) {
                    return false;
                } else {
                    this.owner.lookAtEntity(this.targetPlayer, 10.0F, 10.0F);
                    return true;
                }
            } else {
                // In the chase phase the goal holds while the target lives, or as long as the base
                // rules allow.
                return this.target != null && this.target.isAlive() || super.continueExecuting();
            }
        }

        @Override
        public void updateTask() {
            if (this.targetPlayer != null) {
                // Pre-decrement: starting from 5, the handoff happens on the fifth call.
                if (--this.teleportDelay <= 0) {
                    this.target = this.targetPlayer;
                    this.targetPlayer = null;
                    super.startExecuting();
                }
            } else {
                if (this.target != null) {
                    if (this.owner.isLookedAtBy(this.target)) {
                        // Squared distance 16 means within 4 blocks: a target staring from that
                        // close makes the mob teleport away, and any gaze resets the unseen
                        // counter.
                        if (this.target.distanceSqToEntity(this.owner) < 16.0D) {
                            this.owner.teleportRandomly();
                        }

                        this.unseenTicks = 0;
                    } else if (this.target.distanceSqToEntity(this.owner) > 256.0D && this.unseenTicks++ >= 30 && this.owner.teleportToEntity(this.target)) {
                        this.unseenTicks = 0;
                    }
                }

                super.updateTask();
            }
        }
    }

    /**
     * Puts the carried block down beside the owner, only with hands full and the mobGriefing rule
     * on, and with a chance of 1 in 2000 per check.
     */
    static class BlockPlacementGoal extends AIBase {
        private final CarryingTeleporter owner;

        public BlockPlacementGoal(CarryingTeleporter owner) {
            this.owner = owner;
        }

        @Override
        public boolean shouldExecute() {
            if (this.owner.getCarriedBlock() == null) {
                return false;
            } else if (!this.owner.world.getGameRules().getBoolean("mobGriefing")) {
                return false;
            } else {
                return this.owner.getRandom().nextInt(2000) == 0;
            }
        }

        @Override
        public void updateTask() {
            Random random = this.owner.getRandom();
            World world = this.owner.world;
            // Candidate cell is within one block horizontally of the owner and up to two above its
            // feet, floored to block coordinates.
            int x = MathHelper.floor(this.owner.posX - 1.0D + random.nextDouble() * 2.0D);
            int y = MathHelper.floor(this.owner.posY + random.nextDouble() * 2.0D);
            int z = MathHelper.floor(this.owner.posZ - 1.0D + random.nextDouble() * 2.0D);
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = world.getBlockState(pos);
            BlockState below = world.getBlockState(pos.down());
            BlockState carried = this.owner.getCarriedBlock();
            // The carried block is read again here instead of trusting the state seen in
            // shouldExecute.
            if (carried != null && this.canPlaceBlock(world, pos, carried.getBlock(), state, below)) {
                world.setBlockState(pos, carried, 3);
                // Hands are emptied only after the block has been written into the world.
                this.owner.setCarriedBlock(null);
            }

        }

        /**
         * All conditions must hold: the block accepts the spot, the spot is air, and the block
         * below is not air and is solid.
         */
        private boolean canPlaceBlock(World world, BlockPos pos, Block block, BlockState state, BlockState below) {
            if (!block.canPlaceBlockAt(world, pos)) {
                return false;
            } else if (state.getMaterial() != Block2.AIR) {
                return false;
            } else if (below.getMaterial() == Block2.AIR) {
                return false;
            } else {
                return below.isSolid();
            }
        }
    }

    /**
     * Lifts a carriable block with a chance of 1 in 20 per check, only with empty hands and the
     * mobGriefing rule on.
     */
    static class BlockPickupGoal extends AIBase {
        private final CarryingTeleporter owner;

        public BlockPickupGoal(CarryingTeleporter owner) {
            this.owner = owner;
        }

        @Override
        public boolean shouldExecute() {
            if (this.owner.getCarriedBlock() != null) {
                return false;
            } else if (!this.owner.world.getGameRules().getBoolean("mobGriefing")) {
                return false;
            } else {
                return this.owner.getRandom().nextInt(20) == 0;
            }
        }

        @Override
        public void updateTask() {
            Random random = this.owner.getRandom();
            World world = this.owner.world;
            // Candidate is within two blocks horizontally and up to three blocks above the owner's
            // feet.
            int x = MathHelper.floor(this.owner.posX - 2.0D + random.nextDouble() * 4.0D);
            int y = MathHelper.floor(this.owner.posY + random.nextDouble() * 3.0D);
            int z = MathHelper.floor(this.owner.posZ - 2.0D + random.nextDouble() * 4.0D);
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = world.getBlockState(pos);
            Block block = state.getBlock();
            // The ray starts at the centre of the owner's column at the candidate's height, so it
            // runs level to the candidate's centre.
            Vec3d start = new Vec3d(MathHelper.floor(this.owner.posX) + 0.5F, y + 0.5F, MathHelper.floor(this.owner.posZ) + 0.5F);
            Vec3d end = new Vec3d(x + 0.5F, y + 0.5F, z + 0.5F);
            // Only take the block if nothing stands between it and the owner
            RayTraceResult hit = world.rayTraceBlocks(start, end, false, true, false);
            // A null hit, or a first hit on some other block, counts as blocked.
            boolean reachable = hit != null && hit.getBlockPos().equals(pos);
            if (CARRIABLE_BLOCKS.contains(block) && reachable) {
                // The held state is recorded before the block is turned to air.
                this.owner.setCarriedBlock(state);
                world.setBlockToAir(pos);
            }

        }
    }

    static {
        // CARVED_PUMPKIN here is also the head item that makes isLookedAtBy ignore a player's
        // gaze.
        CARRIABLE_BLOCKS.add(Blocks.CARRIABLE_BLOCK_1);
        CARRIABLE_BLOCKS.add(Blocks.CARRIABLE_BLOCK_2);
        CARRIABLE_BLOCKS.add(Blocks.CARRIABLE_BLOCK_3);
        CARRIABLE_BLOCKS.add(Blocks.CARRIABLE_BLOCK_4);
        CARRIABLE_BLOCKS.add(Blocks.CARRIABLE_BLOCK_5);
        CARRIABLE_BLOCKS.add(Blocks.CARRIABLE_BLOCK_6);
        CARRIABLE_BLOCKS.add(Blocks.CARRIABLE_BLOCK_7);
        CARRIABLE_BLOCKS.add(Blocks.CARRIABLE_BLOCK_8);
        CARRIABLE_BLOCKS.add(Blocks.CARRIABLE_BLOCK_9);
        CARRIABLE_BLOCKS.add(Blocks.CARRIABLE_BLOCK_10);
        CARRIABLE_BLOCKS.add(Blocks.CARRIABLE_BLOCK_11);
        CARRIABLE_BLOCKS.add(Blocks.CARVED_PUMPKIN);
        CARRIABLE_BLOCKS.add(Blocks.CARRIABLE_BLOCK_13);
        CARRIABLE_BLOCKS.add(Blocks.CARRIABLE_BLOCK_14);
        CARRIABLE_BLOCKS.add(Blocks.CARRIABLE_BLOCK_15);
    }
}
