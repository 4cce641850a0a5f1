/*
 * Base class for AI-driven living entities: it owns the per-mob look, move, jump and body
 * controllers, the navigator and two goal selectors, plus hand and armor equipment with per-slot
 * drop chances, leash state and a synced flag byte for no-AI and left-handedness. Each server
 * tick, updateAi runs the despawn check, sensing, target and goal selection, navigation and
 * mobTick, and only then applies the move, look and jump controllers, so goals write their intent
 * before it is carried out. livingTick handles the leash and goal-control flags, or hands off to a
 * reduced update when the mob is judged isolated. Equipment, drop chances, leash and loot-table
 * data round-trip through writeAdditionalData and readAdditionalData. A leash read from disk is
 * held as raw tag data until the next server tick resolves its holder.
 */
package app.render;

import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Subclasses customise behaviour mainly through overridable hooks such as registerGoals,
 * createNavigator, createBodyControl, getAmbientSound, getLootDropItem, getDeathLootTable,
 * canDespawn, canEquipItem and mobTick.
 */
public abstract class MobEntity extends LivingEntity {
    /**
     * One synced byte of flags: bit value 1 is no-AI and bit value 2 is left-handed, read and
     * written by setNoAi, setLeftHanded, isNoAi and isLeftHanded.
     */
    private static final DataParameter<Byte> sharedFlagsKey = AttributeMap.createKey(MobEntity.class, DataSerializers.BYTE);
    /**
     * Counts up each baseTick; it is reset to minus getAmbientSoundInterval, so it stays negative
     * for that many ticks after a sound or death.
     */
    public int ambientSoundTime;
    protected int experienceValue;
    private final LookHelper lookController;
    protected MoveHelper moveController;
    protected JumpHelper jumpController;
    private final BodyControl bodyController;
    protected final PathNavigator navigator;
    protected final GoalSelector goalSelector;
    protected final GoalSelector targetSelector;
    private LivingEntity attackTarget;
    private final Senses senses;
    private final NonNullList<ItemStack> handItems2 = NonNullList.withSize(2, ItemStack.EMPTY);
    /**
     * Index matches EquipmentSlot.getIndex for hand slots. Values above 1.0 mark an item as a
     * guaranteed, undamaged drop in dropEquipment; pickUpItem sets 2.0 for anything the mob picks
     * up.
     */
    protected final float[] handDropChances = new float[2];
    private final NonNullList<ItemStack> armorItems2 = NonNullList.withSize(4, ItemStack.EMPTY);
    /**
     * Indexed like armorItems2 by the armor slot index; same meaning of values above 1.0 as
     * handDropChances.
     */
    protected final float[] armorDropChances = new float[4];
    private boolean pickUpLootEnabled;
    private boolean persistenceRequired;
    /**
     * EnumMap of per-node-type overrides; keys that were never set fall back to the node type's
     * own default in getStoredValue.
     */
    private final Map<PathNodeType, Float> storedValues = Maps.newEnumMap(PathNodeType.class);
    /**
     * Loot table read from saved data; when set it takes precedence over getDeathLootTable and is
     * cleared once dropLoot uses it.
     */
    private ResourceLocation deathLootTable;
    private long deathLootTableSeed;
    private boolean leashed;
    private Entity leashHolder;
    /**
     * Raw leash tag kept from readAdditionalData until restoreLeash can look up the holder in the
     * world; null once resolved.
     */
    private CompoundTag pendingLeashData;

    public MobEntity(World worldIn) {
        super(worldIn);
        // The profiler is passed only when both the world and its profiler exist, so a null world
        // still yields working selectors.
        this.goalSelector = new GoalSelector(worldIn != null && worldIn.profiler != null ? worldIn.profiler : null);
        this.targetSelector = new GoalSelector(worldIn != null && worldIn.profiler != null ? worldIn.profiler : null);
        this.lookController = new LookHelper(this);
        this.moveController = new MoveHelper(this);
        this.jumpController = new JumpHelper(this);
        // createBodyControl and createNavigator are overridable yet called from this constructor,
        // so an override runs before the subclass's own field initialisers and must not rely on
        // them.
        this.bodyController = this.createBodyControl();
        this.navigator = this.createNavigator(worldIn);
        this.senses = new Senses(this);
        // Every slot starts with an 8.5% drop chance; subclasses or setDropChance change it
        // afterwards.
        Arrays.fill(this.armorDropChances, 0.085F);
        Arrays.fill(this.handDropChances, 0.085F);
        // Goals are only registered on the server side, so client-side instances keep empty
        // selectors.
        if (worldIn != null && !worldIn.isRemote) {
            this.registerGoals();
        }
        // Masking with 2147483647 clears the sign bit, so the hash is always non-negative. The
        // field's own "= 0" initialiser runs before this constructor body, so this value is the
        // one that stays.
        this.uuidHash = (int)(this.getUniqueId().getLeastSignificantBits() & 2147483647L);

    }

    protected void registerGoals() {
    }

    @Override
    protected void applyBaseAttributes() {
        super.applyBaseAttributes();
        // Sets a base follow range of 16 after the parent's attributes exist; finalizeSpawn later
        // adds a small random modifier to it.
        this.getAttributes().getAttribute(Attributes.FOLLOW_RANGE).setBaseValue(16.0D);
    }

    protected PathNavigator createNavigator(World worldIn) {
        return new GroundNavigator(this, worldIn);
    }

    /**
     * Returns the stored override for this node type, or the type's default when none was set.
     */
    public float getStoredValue(PathNodeType key) {
        Float value = (Float)this.storedValues.get(key);
        return value == null ? key.getDefaultValue() : value;
    }

    public void setStoredValue(PathNodeType key, float value) {
        this.storedValues.put(key, value);
    }

    protected BodyControl createBodyControl() {
        return new BodyControl(this);
    }

    public LookHelper getLookControl() {
        return this.lookController;
    }

    public MoveHelper getMoveControl() {
        return this.moveController;
    }

    public JumpHelper getJumpControl() {
        return this.jumpController;
    }

    public PathNavigator getNavigator() {
        return this.navigator;
    }

    public Senses getSenses() {
        return this.senses;
    }

    @Nullable
    public LivingEntity getAttackTarget() {
        return this.attackTarget;
    }

    /**
     * Stores the target, then passes the mob and the new target (possibly null) to an external
     * hook through RenderDispatch.
     */
    public void setAttackTarget(@Nullable LivingEntity target) {
        this.attackTarget = target;
        RenderDispatch.dispatch(RenderDispatch.setAttackTargetHook, this, target);
    }

    public boolean canTargetType(Class<? extends LivingEntity> type) {
        // Refuses only the ExcludedEntity class itself; any other living type, subclasses of
        // ExcludedEntity included, is allowed.
        return type != ExcludedEntity.class;
    }

    public void onStartup() {
    }

    @Override
    protected void registerData() {
        super.registerData();
        // Flag byte starts at 0, i.e. AI enabled and right-handed, until setNoAi or setLeftHanded
        // change it.
        this.dataManager.register(sharedFlagsKey, (byte)0);
    }

    public int getAmbientSoundInterval() {
        return 80;
    }

    /**
     * No sound plays unless a subclass overrides getAmbientSound, since the default returns null.
     */
    public void playAmbientSound() {
        SoundEvent sound = this.getAmbientSound();
        if (sound != null) {
            this.playSound(sound, this.getSoundPitch(), this.getSoundPitchSpread());
        }
    }

    @Override
    public void baseTick() {
        super.baseTick();
        this.world.profiler.startSection("mobBaseTick");
        // Chance rises with the counter: after a reset to -80 the test cannot pass for 80 ticks;
        // at a counter of 50 it passes when nextInt(1000) is 0..49, about 5%. The post-increment
        // means the value compared is the one from before this tick.
        if (this.isAlive() && this.rand.nextInt(1000) < this.ambientSoundTime++) {
            this.resetAmbientSoundTime();
            this.playAmbientSound();
        }

        this.world.profiler.endSection();
    }

    @Override
    protected void onDeath(DamageSource source) {
        // Resetting the counter on death pushes the next possible ambient sound back by a full
        // interval.
        this.resetAmbientSoundTime();
        super.onDeath(source);
    }

    private void resetAmbientSoundTime() {
        this.ambientSoundTime = -this.getAmbientSoundInterval();
    }

    /**
     * Adds 1 to 3 points for each non-empty equipment slot whose drop chance is at most 1.0; items
     * with a guaranteed chance add nothing. Example: base 5, two armor pieces at 0.085 and a
     * picked-up sword at 2.0 gives 5 plus two rolls, so 7 to 11.
     */
    @Override
    protected int getExperienceReward(AbstractPlayerEntity player) {
        if (this.experienceValue > 0) {
            int reward = this.experienceValue;

            int index;
            for(index = 0; index < this.armorItems2.size(); ++index) {
                if (!((ItemStack)this.armorItems2.get(index)).isEmpty() && this.armorDropChances[index] <= 1.0F) {
                    reward += 1 + this.rand.nextInt(3);
                }
            }

            for(index = 0; index < this.handItems2.size(); ++index) {
                if (!((ItemStack)this.handItems2.get(index)).isEmpty() && this.handDropChances[index] <= 1.0F) {
                    reward += 1 + this.rand.nextInt(3);
                }
            }

            return reward;
        } else {
            return this.experienceValue;
        }
    }

    /**
     * On the client this spawns 20 explosion particles spread across the bounding box; on the
     * server it only broadcasts status 20, which handleStatus turns back into this call on
     * clients.
     */
    public void spawnExplosionParticles() {
        if (this.world.isRemote) {
            for(int count = 0; count < 20; ++count) {
                double motionX = this.rand.nextGaussian() * 0.02D;
                double motionY = this.rand.nextGaussian() * 0.02D;
                double motionZ = this.rand.nextGaussian() * 0.02D;
                // Each particle starts within plus or minus width horizontally and up to height
                // vertically, shifted back by ten times its own velocity so it drifts into the
                // spot it was placed at.
                this.world.spawnParticle(EnumParticleTypes.EXPLOSION_NORMAL, this.posX + (double)(this.rand.nextFloat() * this.width * 2.0F) - (double)this.width - motionX * 10.0D, this.posY + (double)(this.rand.nextFloat() * this.height) - motionY * 10.0D, this.posZ + (double)(this.rand.nextFloat() * this.width * 2.0F) - (double)this.width - motionZ * 10.0D, motionX, motionY, motionZ);
            }
        } else {
            this.world.setEntityState(this, (byte)20);
        }

    }

    @Override
    public void handleStatus(byte status) {
        if (status == 20) {
            this.spawnExplosionParticles();
        } else {
            super.handleStatus(status);
        }

    }

    @Override
    public void livingTick() {
        // When isolated updates are enabled and isIsolated agrees, the normal living tick is
        // skipped entirely and only updateIsolated runs, which advances the despawn counter and
        // checks despawning.
        if (GlCapabilities.isIsolatedUpdateEnabled() && this.isIsolated()) {
            this.updateIsolated();
        } else {
            super.livingTick();
            if (!this.world.isRemote) {
                // Leash handling runs on the server only; this is also where leash data read from
                // disk is resolved.
                this.updateLeash();
                // Goal control flags are refreshed only every 5 ticks. Flags 1 and 2 are enabled
                // unless a MobEntity is the controlling passenger; flag 4 additionally requires
                // not riding a Boat.
                if (this.ticksAlive % 5 == 0) {
                    boolean notControlledByMob = !(this.getControllingPassenger() instanceof MobEntity);
                    boolean notInBoat = !(this.getVehicle() instanceof Boat);
                    this.goalSelector.setControl(1, notControlledByMob);
                    this.goalSelector.setControl(4, notControlledByMob && notInBoat);
                    this.goalSelector.setControl(2, notControlledByMob);
                }
            }

        }
    }

    /**
     * Clears the body controller's rotation and returns result unchanged; value is not used here.
     */
    @Override
    protected float adjustFallDistance(float value, float result) {
        this.bodyController.clearRotation();
        return result;
    }

    @Nullable
    protected SoundEvent getAmbientSound() {
        return null;
    }

    @Nullable
    protected Item getLootDropItem() {
        return null;
    }

    @Override
    protected void dropFewItems(boolean recentlyHit, int lootingLevel) {
        Item item = this.getLootDropItem();
        if (item != null) {
            int count = this.rand.nextInt(3);
            if (lootingLevel > 0) {
                count += this.rand.nextInt(lootingLevel + 1);
            }

            for(int index = 0; index < count; ++index) {
                this.entityDropItem(item, 1);
            }
        }

    }

    public static void registerFixes(DataFixer fixer, Class<?> entityClass) {
        // Registers a walker for the ArmorItems and HandItems lists so the fixer can upgrade
        // stored item stacks under an entity of this class.
        fixer.registerWalker(DataFixTypes.ENTITY, new ItemStackDataLists(entityClass, new String[]{"ArmorItems", "HandItems"}));
    }

    @Override
    public void writeAdditionalData(CompoundTag compound) {
        super.writeAdditionalData(compound);
        compound.setBoolean("CanPickUpLoot", this.canPickUpLoot());
        compound.setBoolean("PersistenceRequired", this.persistenceRequired);
        // Empty slots are written as empty compound tags rather than skipped, so list position
        // always equals slot index for readAdditionalData.
        NBTTagList armorList = new NBTTagList();
        Iterator armorIterator = this.armorItems2.iterator();

        CompoundTag itemTag;
        while(armorIterator.hasNext()) {
            ItemStack stack = (ItemStack)armorIterator.next();
            itemTag = new CompoundTag();
            if (!stack.isEmpty()) {
                stack.writeToNBT(itemTag);
            }

            armorList.add(itemTag);
        }

        compound.setTag("ArmorItems", armorList);
        NBTTagList handList = new NBTTagList();
        Iterator handIterator = this.handItems2.iterator();

        CompoundTag handTag;
        while(handIterator.hasNext()) {
            ItemStack handStack = (ItemStack)handIterator.next();
            handTag = new CompoundTag();
            if (!handStack.isEmpty()) {
                handStack.writeToNBT(handTag);
            }

            handList.add(handTag);
        }

        compound.setTag("HandItems", handList);
        // Drop chances are written in full, including the 2.0 marker for picked-up items, so
        // guaranteed drops survive a reload.
        NBTTagList armorChanceList = new NBTTagList();
        float[] armorChances = this.armorDropChances;
        int length = armorChances.length;

        int index;
        float chance;
        NBTTagFloat chanceTag;
        for(index = 0; index < length; ++index) {
            chance = armorChances[index];
            chanceTag = new NBTTagFloat(chance);
            armorChanceList.add(chanceTag);
        }

        compound.setTag("ArmorDropChances", armorChanceList);
        NBTTagList handChanceList = new NBTTagList();
        float[] handChances = this.handDropChances;
        length = handChances.length;

        for(index = 0; index < length; ++index) {
            chance = handChances[index];
            chanceTag = new NBTTagFloat(chance);
            handChanceList.add(chanceTag);
        }

        compound.setTag("HandDropChances", handChanceList);
        compound.setBoolean("Leashed", this.leashed);
        // A living holder is saved by UUID and a hanging holder by its block position; any other
        // holder type writes an empty Leash tag, which restoreLeash treats as unresolvable.
        if (this.leashHolder != null) {
            CompoundTag leashTag = new CompoundTag();
            if (this.leashHolder instanceof LivingEntity) {
                leashTag.setUniqueId("UUID", this.leashHolder.getUniqueId());
            } else if (this.leashHolder instanceof HangingEntity) {
                BlockPos hangingPos = ((HangingEntity)this.leashHolder).getHangingPosition();
                leashTag.setInteger("X", hangingPos.getX());
                leashTag.setInteger("Y", hangingPos.getY());
                leashTag.setInteger("Z", hangingPos.getZ());
            }

            compound.setTag("Leash", leashTag);
        }

        compound.setBoolean("LeftHanded", this.isLeftHanded());
        // The seed is only written when non-zero; dropLoot treats 0 as no seed and uses the
        // entity's own random.
        if (this.deathLootTable != null) {
            compound.putString("DeathLootTable", this.deathLootTable.toString());
            if (this.deathLootTableSeed != 0L) {
                compound.setLong("DeathLootTableSeed", this.deathLootTableSeed);
            }
        }

        // NoAI is only written when set; on read a missing key gives false, which is the same
        // result.
        if (this.isNoAi()) {
            compound.setBoolean("NoAI", this.isNoAi());
        }

    }

    @Override
    public void readAdditionalData(CompoundTag compound) {
        super.readAdditionalData(compound);
        int index;
        // CanPickUpLoot is only applied when present, so a missing key keeps whatever the entity
        // already had.
        if (compound.hasKey("CanPickUpLoot", 1)) {
            this.setCanPickUpLoot(compound.getBoolean("CanPickUpLoot"));
        }

        this.persistenceRequired = compound.getBoolean("PersistenceRequired");
        NBTTagList list;
        // Item lists are read by slot index, so a stored list must follow the same order
        // writeAdditionalData uses.
        if (compound.hasKey("ArmorItems", 9)) {
            list = compound.getTagList("ArmorItems", 10);

            for(index = 0; index < this.armorItems2.size(); ++index) {
                this.armorItems2.set(index, new ItemStack(list.getCompoundTagAt(index)));
            }
        }

        if (compound.hasKey("HandItems", 9)) {
            list = compound.getTagList("HandItems", 10);

            for(index = 0; index < this.handItems2.size(); ++index) {
                this.handItems2.set(index, new ItemStack(list.getCompoundTagAt(index)));
            }
        }

        // Unlike the item loops, these loops run over the stored list length rather than the array
        // length.
        if (compound.hasKey("ArmorDropChances", 9)) {
            list = compound.getTagList("ArmorDropChances", 5);

            for(index = 0; index < list.tagCount(); ++index) {
                this.armorDropChances[index] = list.getFloatAt(index);
            }
        }

        if (compound.hasKey("HandDropChances", 9)) {
            list = compound.getTagList("HandDropChances", 5);

            for(index = 0; index < list.tagCount(); ++index) {
                this.handDropChances[index] = list.getFloatAt(index);
            }
        }

        this.leashed = compound.getBoolean("Leashed");
        // The leash tag is only held, not resolved, because the holder may not be loaded yet;
        // updateLeash resolves it on the next server tick.
        if (this.leashed && compound.hasKey("Leash", 10)) {
            this.pendingLeashData = compound.getCompoundTag("Leash");
        }

        this.setLeftHanded(compound.getBoolean("LeftHanded"));
        if (compound.hasKey("DeathLootTable", 8)) {
            this.deathLootTable = new ResourceLocation(compound.getString("DeathLootTable"));
            // A missing seed key reads as 0, which dropLoot treats as unseeded.
            this.deathLootTableSeed = compound.getLong("DeathLootTableSeed");
        }

        this.setNoAi(compound.getBoolean("NoAI"));
    }

    @Nullable
    protected ResourceLocation getDeathLootTable() {
        return null;
    }

    @Override
    protected void dropLoot(boolean recentlyHit, int lootingLevel, DamageSource source) {
        ResourceLocation tableLocation = this.deathLootTable;
        if (tableLocation == null) {
            tableLocation = this.getDeathLootTable();
        }

        if (tableLocation != null) {
            LootTable lootTable = this.world.getLootTableManager().getLootTable(tableLocation);
            // Clearing the stored table here means a later call falls back to getDeathLootTable.
            this.deathLootTable = null;
            // Killer and luck are only added when the mob was recently hit and a player attacker
            // is known.
            LootContext.Builder builder = (new LootContext.Builder((ServerWorld)this.world)).withEntity(this).withDamageSource(source);
            if (recentlyHit && this.attackingPlayer != null) {
                builder = builder.withKiller(this.attackingPlayer).withLuck(this.attackingPlayer.getLuck());
            }

            // A non-zero stored seed makes the loot reproducible; 0 uses the entity's shared
            // random.
            java.util.Iterator lootIterator = lootTable.generate(this.deathLootTableSeed == 0L ? this.rand : new Random(this.deathLootTableSeed), builder.build()).iterator();

            while(lootIterator.hasNext()) {
                ItemStack stack = (ItemStack)lootIterator.next();
                this.entityDropItem(stack, 0.0F);
            }

            // Equipment is still dropped after loot-table items on this path.
            this.dropEquipment(recentlyHit, lootingLevel);
        } else {
            super.dropLoot(recentlyHit, lootingLevel, source);
        }

    }

    public void setForwardSpeedBias(float value) {
        this.moveForward = value;
    }

    public void setMoveForward(float value) {
        this.moveForward = value;
    }

    public void setMoveStrafe(float value) {
        this.moveStrafing = value;
    }

    /**
     * Speed set through the parent is also written into the forward movement input.
     */
    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
        this.setForwardSpeedBias(speed);
    }

    @Override
    public void updateLooting() {
        super.updateLooting();
        this.world.profiler.startSection("looting");
        // Pickup requires the server side, pickup enabled, the mob not dead and the mobGriefing
        // game rule on; each tick scans items within one unit horizontally of the bounding box.
        if (!this.world.isRemote && this.canPickUpLoot() && !this.dead && this.world.getGameRules().getBoolean("mobGriefing")) {
            java.util.Iterator itemIterator = this.world.getEntitiesWithinAABB(ItemEntity.class, this.getBoundingBox().expand(1.0D, 0.0D, 1.0D)).iterator();

            while(itemIterator.hasNext()) {
                ItemEntity itemEntity = (ItemEntity)itemIterator.next();
                // Removed entities, empty stacks and items still under their pickup delay are
                // skipped.
                if (!itemEntity.removed && !itemEntity.getItem().isEmpty() && !itemEntity.isPickupDelayed()) {
                    this.pickUpItem(itemEntity);
                }
            }
        }

        this.world.profiler.endSection();
    }

    protected void pickUpItem(ItemEntity itemEntity) {
        ItemStack newStack = itemEntity.getItem();
        // The target slot is chosen by item type, not by which slot is free, so an item only
        // competes with what is already in its own slot.
        EquipmentSlot slot = getEquipmentSlotForItem(newStack);
        boolean shouldEquip = true;
        ItemStack currentStack = this.getItemBySlot(slot);
        // An empty slot always accepts. Otherwise in hand slots: a sword beats a non-sword;
        // between swords the higher attack damage wins, and on a tie the stack with the larger
        // getItemDamage value or the only enchanted one wins; between bows only newly enchanted
        // replaces unenchanted; any other hand pairing is refused.
        if (!currentStack.isEmpty()) {
            if (slot.getSlotType() == EquipmentSlot.SlotType.HAND) {
                if (newStack.getItem() instanceof SwordItem && !(currentStack.getItem() instanceof SwordItem)) {
                    shouldEquip = true;
                } else if (newStack.getItem() instanceof SwordItem && currentStack.getItem() instanceof SwordItem) {
                    SwordItem newSword = (SwordItem)newStack.getItem();
                    SwordItem currentSword = (SwordItem)currentStack.getItem();
                    if (newSword.getAttackDamage() == currentSword.getAttackDamage()) {
                        shouldEquip = newStack.getItemDamage() > currentStack.getItemDamage() || newStack.isItemEnchanted() && !currentStack.isItemEnchanted();
                    } else {
                        shouldEquip = newSword.getAttackDamage() > currentSword.getAttackDamage();
                    }
                } else if (newStack.getItem() instanceof BowItem && currentStack.getItem() instanceof BowItem) {
                    shouldEquip = newStack.isItemEnchanted() && !currentStack.isItemEnchanted();
                } else {
                    shouldEquip = false;
                }
            } else if (newStack.getItem() instanceof ArmorItem && !(currentStack.getItem() instanceof ArmorItem)) {
                shouldEquip = true;
            } else if (newStack.getItem() instanceof ArmorItem && currentStack.getItem() instanceof ArmorItem && !ItemStackUtil.isCursed(currentStack)) {
                ArmorItem newArmor = (ArmorItem)newStack.getItem();
                ArmorItem currentArmor = (ArmorItem)currentStack.getItem();
                if (newArmor.defense == currentArmor.defense) {
                    shouldEquip = newStack.getItemDamage() > currentStack.getItemDamage() || newStack.isItemEnchanted() && !currentStack.isItemEnchanted();
                } else {
                    shouldEquip = newArmor.defense > currentArmor.defense;
                }
            } else {
                shouldEquip = false;
            }
        }

        // canEquipItem lets subclasses veto a pickup even after it has been judged better.
        if (shouldEquip && this.canEquipItem(newStack)) {
            double dropChance;
            switch(slot.getSlotType()) {
                case HAND:
                    dropChance = (double)this.handDropChances[slot.getIndex()];
                    break;
                case ARMOR:
                    dropChance = (double)this.armorDropChances[slot.getIndex()];
                    break;
                default:
                    dropChance = 0.0D;
            }

            // The displaced item is dropped when nextFloat() - 0.1 is below its drop chance: with
            // 0.085 that is nextFloat() < 0.185, about 18.5%; with a chance of 2.0 it always
            // drops. Otherwise the old stack is simply replaced.
            if (!currentStack.isEmpty() && (double)(this.rand.nextFloat() - 0.1F) < dropChance) {
                this.entityDropItem(currentStack, 0.0F);
            }

            this.setItemBySlot(slot, newStack);
            switch(slot.getSlotType()) {
                case HAND:
                    // Marks the picked-up item as a guaranteed, undamaged drop on death, since 2.0
                    // exceeds the 1.0 threshold in dropEquipment.
                    this.handDropChances[slot.getIndex()] = 2.0F;
                    break;
                case ARMOR:
                    this.armorDropChances[slot.getIndex()] = 2.0F;
            }

            // A mob that has picked anything up is made persistent, so checkDespawn resets its
            // counter instead of removing it.
            this.persistenceRequired = true;
            this.onItemPickup(itemEntity, newStack.getCount());
            // Removing the item entity after equipping keeps the same stack from being picked up
            // twice.
            itemEntity.remove();
        }

    }

    protected boolean canEquipItem(ItemStack stack) {
        return true;
    }

    protected boolean canDespawn() {
        return true;
    }

    /**
     * Persistent mobs only reset the counter. Otherwise, every 32 ticks (when the low five bits of
     * lastDamageCooldown are all set) an external hook is asked: the default result falls through
     * to the distance rules, the deny result resets the counter, and any other result removes the
     * mob.
     */
    protected void checkDespawn() {
        Object unusedValue = null;
        Object defaultResult = RenderDispatch.getFieldValue(RenderDispatch.despawnResultDefault);
        Object denyResult = RenderDispatch.getFieldValue(RenderDispatch.despawnResultDeny);
        if (this.persistenceRequired) {
            this.lastDamageCooldown = 0;
        } else {
            Object despawnResult;
            if ((this.lastDamageCooldown & 31) == 31 && (despawnResult = RenderDispatch.call(RenderDispatch.canDespawnHook, this)) != defaultResult) {
                if (despawnResult == denyResult) {
                    this.lastDamageCooldown = 0;
                } else {
                    this.remove();
                }
            } else {
                // Without a nearby player nothing happens and the counter keeps growing.
                Entity player = this.world.getClosestPlayer(this, -1.0D);
                if (player != null) {
                    double dx = player.posX - this.posX;
                    double dy = player.posY - this.posY;
                    double dz = player.posZ - this.posZ;
                    double distanceSq = dx * dx + dy * dy + dz * dz;
                    // 16384 is 128 squared, so a despawnable mob more than 128 units from the
                    // closest player is removed at once.
                    if (this.canDespawn() && distanceSq > 16384.0D) {
                        this.remove();
                    }

                    // Beyond 32 units (1024 is 32 squared) and with the counter past 600, a mob is
                    // removed with a 1 in 800 chance per check; within 32 units the counter
                    // resets, so nearby mobs never reach that random despawn.
                    if (this.lastDamageCooldown > 600 && this.rand.nextInt(800) == 0 && distanceSq > 1024.0D && this.canDespawn()) {
                        this.remove();
                    } else if (distanceSq < 1024.0D) {
                        this.lastDamageCooldown = 0;
                    }
                }
            }
        }

    }

    /**
     * Final so the ordering cannot be changed: the counter is advanced before checkDespawn reads
     * it, sensing cache is cleared before selectors query it, targets are chosen before goals that
     * use them, and controllers run last so they act on this tick's goals and path.
     */
    @Override
    protected final void updateAi() {
        ++this.lastDamageCooldown;
        this.world.profiler.startSection("checkDespawn");
        this.checkDespawn();
        this.world.profiler.endSection();
        this.world.profiler.startSection("sensing");
        this.senses.clearCache();
        this.world.profiler.endSection();
        this.world.profiler.startSection("targetSelector");
        this.targetSelector.tick();
        this.world.profiler.endSection();
        this.world.profiler.startSection("goalSelector");
        this.goalSelector.tick();
        this.world.profiler.endSection();
        this.world.profiler.startSection("navigation");
        this.navigator.onUpdateNavigation();
        this.world.profiler.endSection();
        this.world.profiler.startSection("mob tick");
        this.mobTick();
        this.world.profiler.endSection();
        MobEntity mount;
        // A mob riding another MobEntity hands its current path and move target to the mount, so
        // the mount walks where the rider's AI wants to go.
        if (this.isRiding() && this.getVehicle() instanceof MobEntity) {
            mount = (MobEntity)this.getVehicle();
            mount.getNavigator().setPath(this.getNavigator().getPath(), 1.5D);
            mount.getMoveControl().copyFrom(this.getMoveControl());
        }

        this.world.profiler.startSection("controls");
        this.world.profiler.startSection("move");
        this.moveController.onUpdateMoveHelper();
        this.world.profiler.endStartSection("look");
        this.lookController.onUpdateLook();
        this.world.profiler.endStartSection("jump");
        this.jumpController.updateJump();
        this.world.profiler.endSection();
        this.world.profiler.endSection();
    }

    protected void mobTick() {
    }

    public int getSoftDespawnDistance() {
        return 40;
    }

    public int getSoftDespawnAge() {
        return 10;
    }

    /**
     * Aims at a living target's eye height, or at the vertical middle of any other entity's
     * bounding box, and turns by at most the given limits per call.
     */
    public void lookAtEntity(Entity target, float maxYawIncrease, float maxPitchIncrease) {
        double dx = target.posX - this.posX;
        double dz = target.posZ - this.posZ;
        double dy;
        if (target instanceof LivingEntity) {
            LivingEntity living = (LivingEntity)target;
            dy = living.posY + (double)living.getEyeHeight() - (this.posY + (double)this.getEyeHeight());
        } else {
            dy = (target.getBoundingBox().minY + target.getBoundingBox().maxY) / 2.0D - (this.posY + (double)this.getEyeHeight());
        }

        double horizontalDistance = (double)MathHelper.sqrt(dx * dx + dz * dz);
        // 57.29577951308232 converts radians to degrees; the minus 90 makes a target straight
        // along positive X give a yaw of -90, because atan2(0, 1) is 0.
        float yaw = (float)(MathHelper.atan2(dz, dx) * 57.29577951308232D) - 90.0F;
        // Pitch is negated so a target above the eyes gives a negative pitch.
        float pitch = (float)(-(MathHelper.atan2(dy, horizontalDistance) * 57.29577951308232D));
        this.pitch = this.rotateTowards(this.pitch, pitch, maxPitchIncrease);
        this.yaw = this.rotateTowards(this.yaw, yaw, maxYawIncrease);
    }

    /**
     * Turns by the shortest way, capped at maxIncrease. Example: current 170, target -170: wrapped
     * delta is 20, with a cap of 10 the result is 180.
     */
    private float rotateTowards(float current, float target, float maxIncrease) {
        float delta = MathHelper.wrapDegrees(target - current);
        if (delta > maxIncrease) {
            delta = maxIncrease;
        }

        if (delta < -maxIncrease) {
            delta = -maxIncrease;
        }

        return current + delta;
    }

    public boolean canSpawnOnGround() {
        // Asks the block directly below the mob's position whether this entity may spawn on it.
        return this.world.getBlockState((new BlockPos(this)).down()).canSpawnEntity(this);
    }

    public boolean canSpawnHere() {
        // Spawning needs no liquid in the bounding box, no block collisions and no overlapping
        // entities.
        return !this.world.containsAnyLiquid(this.getBoundingBox()) && this.world.getCollisionBoxes(this, this.getBoundingBox()).isEmpty() && this.world.checkNoEntityCollision(this.getBoundingBox(), this);
    }

    public int getMaxSpawnInChunk() {
        return 4;
    }

    /**
     * With no target the result is 3. Otherwise it is 3 plus health above a third of max health,
     * lowered by 4 for each step the difficulty id is below 3, floored at 0. Example: health 20 of
     * 20, difficulty id 2: 20 - 6.6 gives 13, minus 4 is 9, result 12.
     */
    @Override
    public int getMaxAttackDamage() {
        if (this.getAttackTarget() == null) {
            return 3;
        } else {
            int damage = (int)(this.getHealth() - this.getMaxHealth() * 0.33F);
            damage -= (3 - this.world.getDifficulty().getId()) * 4;
            if (damage < 0) {
                damage = 0;
            }

            return damage + 3;
        }
    }

    @Override
    public Iterable<ItemStack> getHandItems() {
        return this.handItems2;
    }

    @Override
    public Iterable<ItemStack> getArmorItems() {
        return this.armorItems2;
    }

    /**
     * Slots are resolved by type and index into the two lists; any other slot type reads as empty.
     */
    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        switch(slot.getSlotType()) {
            case HAND:
                return (ItemStack)this.handItems2.get(slot.getIndex());
            case ARMOR:
                return (ItemStack)this.armorItems2.get(slot.getIndex());
            default:
                return ItemStack.EMPTY;
        }
    }

    /**
     * Slot types other than hand and armor are silently ignored.
     */
    @Override
    public void setItemBySlot(EquipmentSlot slot, ItemStack stack) {
        switch(slot.getSlotType()) {
            case HAND:
                this.handItems2.set(slot.getIndex(), stack);
                break;
            case ARMOR:
                this.armorItems2.set(slot.getIndex(), stack);
        }

    }

    @Override
    protected void dropEquipment(boolean recentlyHit, int lootingLevel) {
        EquipmentSlot[] slots = EquipmentSlot.values();
        int count = slots.length;

        for(int index = 0; index < count; ++index) {
            EquipmentSlot slot = slots[index];
            ItemStack stack = this.getItemBySlot(slot);
            double chance;
            switch(slot.getSlotType()) {
                case HAND:
                    chance = (double)this.handDropChances[slot.getIndex()];
                    break;
                case ARMOR:
                    chance = (double)this.armorDropChances[slot.getIndex()];
                    break;
                default:
                    chance = 0.0D;
            }

            // A chance above 1.0 drops the item regardless of whether the mob was recently hit and
            // leaves its durability untouched.
            boolean guaranteed = chance > 1.0D;
            // Items with the vanishing curse never drop. Looting lowers the roll by 0.01 per
            // level: at looting 3 and chance 0.085 the item drops when nextFloat() < 0.115.
            if (!stack.isEmpty() && !ItemStackUtil.hasVanishingCurse(stack) && (recentlyHit || guaranteed) && (double)(this.rand.nextFloat() - (float)lootingLevel * 0.01F) < chance) {
                if (!guaranteed && stack.isDamageable()) {
                    // Non-guaranteed damageable items are dropped heavily worn: with max damage
                    // 100, r = nextInt(97) then s = nextInt(1 + r), and the damage is set to 100 -
                    // s, so only s durability remains.
                    stack.setItemDamage(stack.getMaxDamage() - this.rand.nextInt(1 + this.rand.nextInt(Math.max(stack.getMaxDamage() - 3, 1))));
                }

                this.entityDropItem(stack, 0.0F);
            }
        }

    }

    protected void equipArmor(DifficultyInstance difficulty) {
        // Armor is only considered with probability 0.15 times the additional difficulty. Tier
        // starts at 0 or 1 and gets up to three independent 9.5% bumps, giving 0 to 4, which
        // getArmorForSlot maps from leather up to diamond.
        if (this.rand.nextFloat() < 0.15F * difficulty.getAdditionalDifficulty()) {
            int tier = this.rand.nextInt(2);
            float stopChance = this.world.getDifficulty() == Difficulty.HARD ? 0.1F : 0.25F;
            if (this.rand.nextFloat() < 0.095F) {
                ++tier;
            }

            if (this.rand.nextFloat() < 0.095F) {
                ++tier;
            }

            if (this.rand.nextFloat() < 0.095F) {
                ++tier;
            }

            boolean first = true;
            EquipmentSlot[] slots = EquipmentSlot.values();
            int count = slots.length;

            for(int index = 0; index < count; ++index) {
                EquipmentSlot slot = slots[index];
                if (slot.getSlotType() == EquipmentSlot.SlotType.ARMOR) {
                    ItemStack stack = this.getItemBySlot(slot);
                    // The first armor slot reached is always considered; each later one stops the
                    // loop with 10% chance on HARD or 25% otherwise, so later slots are filled
                    // less often. Slots that already hold an item are left alone.
                    if (!first && this.rand.nextFloat() < stopChance) {
                        break;
                    }

                    first = false;
                    if (stack.isEmpty()) {
                        Item armorItem = getArmorForSlot(slot, tier);
                        if (armorItem != null) {
                            this.setItemBySlot(slot, new ItemStack(armorItem));
                        }
                    }
                }
            }
        }

    }

    /**
     * Pumpkin blocks and skulls go on the head, armor uses its own slot and elytra the chest; for
     * anything else an external shield check, when present, replaces the plain shield comparison
     * to choose offhand versus mainhand.
     */
    public static EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
        if (stack.getItem() != Item.getItemFromBlock(Blocks.PUMPKIN) && stack.getItem() != Items.SKULL) {
            if (stack.getItem() instanceof ArmorItem) {
                return ((ArmorItem)stack.getItem()).slot;
            } else if (stack.getItem() == Items.ELYTRA) {
                return EquipmentSlot.CHEST;
            } else {
                boolean isShield = stack.getItem() == Items.SHIELD;
                if (RenderDispatch.isShieldHook.exists()) {
                    isShield = RenderDispatch.callBoolean(stack.getItem(), RenderDispatch.isShieldHook, stack, (BlockPos)null);
                }

                return isShield ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
            }
        } else {
            return EquipmentSlot.HEAD;
        }
    }

    /**
     * Maps a slot and tier 0 to 4 to leather, golden, chainmail, iron or diamond armor for that
     * slot.
     */
    @Nullable
    public static Item getArmorForSlot(EquipmentSlot slot, int tier) {
        switch(slot) {
            case HEAD:
                if (tier == 0) {
                    return Items.LEATHER_HELMET;
                } else if (tier == 1) {
                    return Items.GOLDEN_HELMET;
                } else if (tier == 2) {
                    return Items.CHAINMAIL_HELMET;
                } else if (tier == 3) {
                    return Items.IRON_HELMET;
                } else if (tier == 4) {
                    return Items.DIAMOND_HELMET;
                }
            case CHEST:
                if (tier == 0) {
                    return Items.LEATHER_CHESTPLATE;
                } else if (tier == 1) {
                    return Items.GOLDEN_CHESTPLATE;
                } else if (tier == 2) {
                    return Items.CHAINMAIL_CHESTPLATE;
                } else if (tier == 3) {
                    return Items.IRON_CHESTPLATE;
                } else if (tier == 4) {
                    return Items.DIAMOND_CHESTPLATE;
                }
            case LEGS:
                if (tier == 0) {
                    return Items.LEATHER_LEGGINGS;
                } else if (tier == 1) {
                    return Items.GOLDEN_LEGGINGS;
                } else if (tier == 2) {
                    return Items.CHAINMAIL_LEGGINGS;
                } else if (tier == 3) {
                    return Items.IRON_LEGGINGS;
                } else if (tier == 4) {
                    return Items.DIAMOND_LEGGINGS;
                }
            case FEET:
                if (tier == 0) {
                    return Items.LEATHER_BOOTS;
                } else if (tier == 1) {
                    return Items.GOLDEN_BOOTS;
                } else if (tier == 2) {
                    return Items.CHAINMAIL_BOOTS;
                } else if (tier == 3) {
                    return Items.IRON_BOOTS;
                } else if (tier == 4) {
                    return Items.DIAMOND_BOOTS;
                }
            default:
                return null;
        }
    }

    /**
     * Only existing equipment is enchanted: the main-hand item with chance 0.25 times the
     * difficulty scale and each armor piece with 0.5 times the scale. Enchant level is 5 + scale *
     * nextInt(18); at scale 1.0 that is 5 to 22, and the fraction is truncated.
     */
    protected void equipWeapons(DifficultyInstance difficulty) {
        float difficultyScale = difficulty.getAdditionalDifficulty();
        if (!this.getMainHandItem().isEmpty() && this.rand.nextFloat() < 0.25F * difficultyScale) {
            this.setItemBySlot(EquipmentSlot.MAINHAND, ItemStackUtil.enchantItem(this.rand, this.getMainHandItem(), (int)(5.0F + difficultyScale * (float)this.rand.nextInt(18)), false));
        }

        EquipmentSlot[] slots = EquipmentSlot.values();
        int count = slots.length;

        for(int index = 0; index < count; ++index) {
            EquipmentSlot slot = slots[index];
            if (slot.getSlotType() == EquipmentSlot.SlotType.ARMOR) {
                ItemStack stack = this.getItemBySlot(slot);
                if (!stack.isEmpty() && this.rand.nextFloat() < 0.5F * difficultyScale) {
                    this.setItemBySlot(slot, ItemStackUtil.enchantItem(this.rand, stack, (int)(5.0F + difficultyScale * (float)this.rand.nextInt(18)), false));
                }
            }
        }

    }

    @Nullable
    public ILivingEntityData finalizeSpawn(DifficultyInstance difficulty, @Nullable ILivingEntityData livingData) {
        // Adds a random follow-range modifier drawn from a Gaussian scaled by 0.05, so most mobs
        // differ only slightly from the base range.
        this.getAttribute(Attributes.FOLLOW_RANGE).applyModifier(new AttributeModifier("Random spawn bonus", this.rand.nextGaussian() * 0.05D, 1));
        // About 5% of spawned mobs become left-handed; the flag is synced and saved as LeftHanded.
        this.setLeftHanded(this.rand.nextFloat() < 0.05F);
        return livingData;
    }

    public boolean canBeControlledByRider() {
        return false;
    }

    /**
     * Once set, checkDespawn never removes this mob.
     */
    public void setPersistent() {
        this.persistenceRequired = true;
    }

    /**
     * A chance above 1.0 makes the slot a guaranteed undamaged drop in dropEquipment and adds no
     * experience bonus.
     */
    public void setDropChance(EquipmentSlot slot, float chance) {
        switch(slot.getSlotType()) {
            case HAND:
                this.handDropChances[slot.getIndex()] = chance;
                break;
            case ARMOR:
                this.armorDropChances[slot.getIndex()] = chance;
        }

    }

    public boolean canPickUpLoot() {
        return this.pickUpLootEnabled;
    }

    public void setCanPickUpLoot(boolean enabled) {
        this.pickUpLootEnabled = enabled;
    }

    public boolean isPersistenceRequired() {
        return this.persistenceRequired;
    }

    /**
     * Final so subclasses customise through tryInteract. The leash holder clicking releases the
     * leash, dropping the lead unless in creative mode; a player holding a lead attaches it and
     * uses one up; otherwise tryInteract is tried before the parent.
     */
    @Override
    public final boolean interact(AbstractPlayerEntity player, Hand2 hand) {
        if (this.isLeashed() && this.getLeashHolder() == player) {
            this.dropLeash(true, !player.abilities.isCreativeMode);
            return true;
        } else {
            ItemStack heldStack = player.getHeldItem(hand);
            if (heldStack.getItem() == Items.LEAD && this.canBeLeashedBy(player)) {
                this.setLeashHolder(player, true);
                heldStack.shrink(1);
                return true;
            } else {
                return this.tryInteract(player, hand) || super.interact(player, hand);
            }
        }
    }

    protected boolean tryInteract(AbstractPlayerEntity player, Hand2 hand) {
        return false;
    }

    /**
     * Runs on the server in livingTick. Pending data from disk is resolved first, so a holder that
     * could not be found leaves leashHolder null and the check below drops the leash and a lead in
     * the same tick.
     */
    protected void updateLeash() {
        if (this.pendingLeashData != null) {
            this.restoreLeash();
        }

        if (this.leashed) {
            if (!this.isAlive()) {
                this.dropLeash(true, true);
            }

            if (this.leashHolder == null || this.leashHolder.removed) {
                this.dropLeash(true, true);
            }
        }

    }

    /**
     * Does nothing unless currently leashed; the lead item and the detach packet are server-side
     * only.
     */
    public void dropLeash(boolean sendPacket, boolean dropLead) {
        if (this.leashed) {
            this.leashed = false;
            this.leashHolder = null;
            if (!this.world.isRemote && dropLead) {
                this.entityDropItem(Items.LEAD, 1);
            }

            if (!this.world.isRemote && sendPacket && this.world instanceof ServerWorld) {
                ((ServerWorld)this.world).getEntityTracker().sendToTracking(this, new AttachEntityPacket(this, (Entity)null));
            }
        }

    }

    public boolean canBeLeashedBy(AbstractPlayerEntity player) {
        // Refuses when already leashed or when this mob is a ZombiePredicates.
        return !this.isLeashed() && !(this instanceof ZombiePredicates);
    }

    public boolean isLeashed() {
        return this.leashed;
    }

    public Entity getLeashHolder() {
        return this.leashHolder;
    }

    /**
     * Attaching a leash always dismounts the mob; startRiding in turn drops any leash, so the two
     * states are kept exclusive.
     */
    public void setLeashHolder(Entity holder, boolean sendPacket) {
        this.leashed = true;
        this.leashHolder = holder;
        if (!this.world.isRemote && sendPacket && this.world instanceof ServerWorld) {
            ((ServerWorld)this.world).getEntityTracker().sendToTracking(this, new AttachEntityPacket(this, this.leashHolder));
        }

        if (this.isRiding()) {
            this.dismountRidingEntity();
        }

    }

    @Override
    public boolean startRiding(Entity entity, boolean force) {
        boolean started = super.startRiding(entity, force);
        if (started && this.isLeashed()) {
            this.dropLeash(true, true);
        }

        return started;
    }

    /**
     * Looks for a living holder by UUID within 10 units of the bounding box; if none is found the
     * leash stays flagged with no holder and updateLeash drops it. For a block position, an
     * existing leash knot is reused or a new one is created there. Any other stored shape drops
     * the lead without a packet.
     */
    private void restoreLeash() {
        if (this.leashed && this.pendingLeashData != null) {
            if (this.pendingLeashData.hasUniqueId("UUID")) {
                UUID leashUuid = this.pendingLeashData.getUniqueId("UUID");
                Iterator candidates = this.world.getEntitiesWithinAABB(LivingEntity.class, this.getBoundingBox().grow(10.0D)).iterator();

                while(candidates.hasNext()) {
                    LivingEntity candidate = (LivingEntity)candidates.next();
                    if (candidate.getUniqueId().equals(leashUuid)) {
                        this.setLeashHolder(candidate, true);
                        break;
                    }
                }
            } else if (this.pendingLeashData.hasKey("X", 99) && this.pendingLeashData.hasKey("Y", 99) && this.pendingLeashData.hasKey("Z", 99)) {
                BlockPos knotPos = new BlockPos(this.pendingLeashData.getInteger("X"), this.pendingLeashData.getInteger("Y"), this.pendingLeashData.getInteger("Z"));
                LeashKnot knot = LeashKnot.findAt(this.world, knotPos);
                if (knot == null) {
                    knot = LeashKnot.create(this.world, knotPos);
                }

                this.setLeashHolder(knot, true);
            } else {
                this.dropLeash(false, true);
            }
        }

        // Pending data is always cleared, so resolution is attempted only once per load.
        this.pendingLeashData = null;
    }

    /**
     * Slot numbers map as 98 to main hand, 99 to off hand and 100 plus the armor index to each
     * armor slot; any other number is rejected with false.
     */
    @Override
    public boolean setSlot(int slotIndex, ItemStack stack) {
        EquipmentSlot slot;
        if (slotIndex == 98) {
            slot = EquipmentSlot.MAINHAND;
        } else if (slotIndex == 99) {
            slot = EquipmentSlot.OFFHAND;
        } else if (slotIndex == 100 + EquipmentSlot.HEAD.getIndex()) {
            slot = EquipmentSlot.HEAD;
        } else if (slotIndex == 100 + EquipmentSlot.CHEST.getIndex()) {
            slot = EquipmentSlot.CHEST;
        } else if (slotIndex == 100 + EquipmentSlot.LEGS.getIndex()) {
            slot = EquipmentSlot.LEGS;
        } else {
            if (slotIndex != 100 + EquipmentSlot.FEET.getIndex()) {
                return false;
            }

            slot = EquipmentSlot.FEET;
        }

        // Empty stacks are always accepted, the head slot accepts any item, and other slots
        // require an item that belongs there.
        if (!stack.isEmpty() && !isItemForSlot(slot, stack) && slot != EquipmentSlot.HEAD) {
            return false;
        } else {
            this.setItemBySlot(slot, stack);
            return true;
        }
    }

    @Override
    public boolean isSteerable() {
        return this.canBeControlledByRider() && super.isSteerable();
    }

    /**
     * Hand items are interchangeable: an item meant for either hand fits both hand slots.
     */
    public static boolean isItemForSlot(EquipmentSlot slot, ItemStack stack) {
        EquipmentSlot itemSlot = getEquipmentSlotForItem(stack);
        return itemSlot == slot || itemSlot == EquipmentSlot.MAINHAND && slot == EquipmentSlot.OFFHAND || itemSlot == EquipmentSlot.OFFHAND && slot == EquipmentSlot.MAINHAND;
    }

    @Override
    public boolean isMovementAllowed() {
        return super.isMovementAllowed() && !this.isNoAi();
    }

    public void setNoAi(boolean noAi) {
        byte flags = (Byte)this.dataManager.get(sharedFlagsKey);
        // -2 is all bits set except bit value 1, so the mask clears only the no-AI bit. Example:
        // flags 3 with setNoAi(false) becomes 2.
        this.dataManager.set(sharedFlagsKey, noAi ? (byte)(flags | 1) : (byte)(flags & -2));
    }

    public void setLeftHanded(boolean leftHanded) {
        byte flags = (Byte)this.dataManager.get(sharedFlagsKey);
        // -3 clears only the left-handed bit, leaving the no-AI bit as it was.
        this.dataManager.set(sharedFlagsKey, leftHanded ? (byte)(flags | 2) : (byte)(flags & -3));
    }

    public boolean isNoAi() {
        return ((Byte)this.dataManager.get(sharedFlagsKey) & 1) != 0;
    }

    public boolean isLeftHanded() {
        return ((Byte)this.dataManager.get(sharedFlagsKey) & 2) != 0;
    }

    @Override
    public HandSide getMainArm() {
        return this.isLeftHanded() ? HandSide.LEFT : HandSide.RIGHT;
    }

    /**
     * Never true for babies, mobs that were just hurt or mobs alive for under 20 ticks. It also
     * requires the world's loaded entity list to hold exactly one entity, and compares against
     * that entity.
     */
    private boolean isIsolated() {

        if (isBaby()) return false;
        if (hurtTime > 0) return false;
        if (this.ticksAlive < 20) return false;
        World entityWorld=this.getEntityWorld();
        if (entityWorld==null) return false;
        if (entityWorld.loadedEntityList.size()!=1) return false;

        Entity other=entityWorld.loadedEntityList.get(0);
        // Horizontal gap beyond 16 units on each axis, floored at 0; the mob counts as isolated
        // when isInRangeSq rejects the squared gap.
        double dx=Math.max(Math.abs(this.posX-other.posX)-16, 0);
        double dz=Math.max(Math.abs(this.posZ-other.posZ)-16, 0);
        return !isInRangeSq(dx*dx+dz*dz);
    }

    /**
     * Stands in for the full living tick: the despawn counter advances by 1, or by 3 for a
     * HostileMob in brightness above 0.5, so such mobs reach the random despawn threshold of 600
     * sooner.
     */
    private void updateIsolated() {
        lastDamageCooldown++;
        if (this instanceof HostileMob) {
            if (this.getLightBrightness() > 0.5F) {
                lastDamageCooldown += 2;
            }
        }
        checkDespawn();
    }

    public enum SurfaceState {
        ON_GROUND,
        IN_WATER;
    }

    public int uuidHash=0;
    public Biome extraData=null;
    public BlockPos homePosition=null;

    /**
     * Caches the UUID's string form; it is recomputed only when getUniqueId returns a different
     * object than the one last seen.
     */
    private UUID cachedUuid=null;
    private String cachedUuidString=null;
    @Override
    public ScorePlayerTeam getOwnerInfo() {
        UUID u=this.getUniqueId();
        if (cachedUuid!=u) {
            cachedUuid=u;
            cachedUuidString=u.toString();
        }
        // Team lookup is keyed by the UUID string, not by a player name.
        return world.getScoreboard().getPlayersTeam(cachedUuidString);
    }
}
