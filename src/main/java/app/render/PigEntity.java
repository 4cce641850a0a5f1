/*
 * A breeding animal that can be saddled and ridden, and steered when its rider holds the tempt
 * item, with a temporary speed boost. Saddle state and boost length are synced data parameters.
 * tryStartBoost starts the boost locally and publishes its length, and notifyDataManagerChange
 * restarts the same boost on the client when that value arrives. travelWithInput then moves the
 * animal forward along the rider's facing, raising its speed along a sine curve over the boost.
 * The saddle is saved in NBT under "Saddle" and dropped on death on the server; lightning replaces
 * the animal with a zombie pigman that carries a golden sword.
 */
package app.render;

import com.google.common.collect.Sets;

import java.util.Set;

import javax.annotation.Nullable;

public class PigEntity extends BreedingAnimal
{
    private static final DataParameter<Boolean> saddled = AttributeMap.createKey(app.render.PigEntity.class, DataSerializers.BOOLEAN);
    /**
     * Boost length in ticks: written by tryStartBoost and read back on the client in
     * notifyDataManagerChange.
     */
    private static final DataParameter<Integer> boostTime = AttributeMap.createKey(app.render.PigEntity.class, DataSerializers.VARINT);
    private static final Set<Item> breedingItems = Sets.newHashSet(Items.BREEDING_FOOD_A, Items.BREEDING_FOOD_B, Items.BREEDING_FOOD_C);
    /**
     * Local boost state: boostTicks counts ridden ticks up toward boostTotal, and boosting ends
     * once it passes that total.
     */
    private boolean boosting;
    private int boostTicks;
    private int boostTotal;

    public PigEntity(World world)
    {
        super(world);
        this.setSize(0.9F, 0.9F);
    }

    protected void registerGoals()
    {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new MoveToBlockGoal2(this, 1.25D));
        this.goalSelector.addGoal(3, new BreedGoal(this, 1.0D));
        this.goalSelector.addGoal(4, new TemptGoal(this, 1.2D, Items.TEMPT_ITEM, false));
        this.goalSelector.addGoal(4, new TemptGoal(this, 1.2D, false, breedingItems));
        this.goalSelector.addGoal(5, new FollowPeerGoal(this, 1.1D));
        this.goalSelector.addGoal(6, new WanderAvoidWaterGoal(this, 1.0D));
        this.goalSelector.addGoal(7, new LookAtTargetGoal(this, AbstractPlayerEntity.class, 6.0F));
        this.goalSelector.addGoal(8, new RandomFlightGoal(this));
    }

    protected void registerAttributes()
    {
        super.registerAttributes();
        this.getAttribute(Attributes.ATTRIBUTE_A).setBaseValue(10.0D);
        this.getAttribute(Attributes.ATTRIBUTE_C).setBaseValue(0.25D);
    }

    @Nullable
    public Entity getControllingPassenger()
    {
        // The first passenger controls the animal; the result is null when nothing rides it.
        return this.getPassengers().isEmpty() ? null : (Entity)this.getPassengers().get(0);
    }

    public boolean canBeControlledByRider()
    {
        Entity entity = this.getControllingPassenger();

        if (!(entity instanceof AbstractPlayerEntity))
        {
            return false;
        }
        else
        {
            AbstractPlayerEntity entityplayer = (AbstractPlayerEntity)entity;
            // Either hand holding TEMPT_ITEM gives the rider control.
            return entityplayer.getMainHandItem().getItem() == Items.TEMPT_ITEM || entityplayer.getOffHandItem().getItem() == Items.TEMPT_ITEM;
        }
    }

    public void notifyDataManagerChange(DataParameter<?> key)
    {
        // Client side only. Each change of the synced length resets the counters, copying on the
        // client what tryStartBoost already did on the server.
        if (boostTime.equals(key) && this.world.isRemote)
        {
            this.boosting = true;
            this.boostTicks = 0;
            this.boostTotal = ((Integer)this.dataManager.get(boostTime)).intValue();
        }

        super.notifyDataManagerChange(key);
    }

    protected void registerDataTracker()
    {
        super.registerDataTracker();
        // Both keys must be registered before use; they start unsaddled with a boost length of 0.
        this.dataManager.register(saddled, Boolean.valueOf(false));
        this.dataManager.register(boostTime, Integer.valueOf(0));
    }

    public static void registerEntity(DataFixer fixer)
    {
        MobEntity.registerFixes(fixer, app.render.PigEntity.class);
    }

    public void writeEntityToNBT(CompoundTag compound)
    {
        super.writeEntityToNBT(compound);
        compound.setBoolean("Saddle", this.isSaddled());
    }

    public void readEntityFromNBT(CompoundTag compound)
    {
        super.readEntityFromNBT(compound);
        this.setSaddled(compound.getBoolean("Saddle"));
    }

    protected SoundEvent getAmbientSound2()
    {
        return SoundEvents.SOUND_PIG_AMBIENT;
    }

    protected SoundEvent getHurtSound(DamageSource source)
    {
        return SoundEvents.SOUND_PIG_HURT;
    }

    protected SoundEvent getAmbientSound()
    {
        return SoundEvents.SOUND_PIG_SECONDARY;
    }

    protected void playStepSound(BlockPos pos, Block blockIn)
    {
        this.playSound(SoundEvents.SOUND_STEP_PIG, 0.15F, 1.0F);
    }

    public boolean tryInteract(AbstractPlayerEntity player, Hand2 hand)
    {
        // The parent handler runs first; only if it declines are the name tag, mounting and saddle
        // checked, in that order. A saddled, unridden animal is therefore mounted even when the
        // player holds a saddle.
        if (super.tryInteract(player, hand))
        {
            return true;
        }
        else
        {
            ItemStack itemstack = player.getHeldItem(hand);

            if (itemstack.getItem() == Items.NAME_TAG)
            {
                itemstack.interactWithEntity(player, this, hand);
                return true;
            }
            else if (this.isSaddled() && !this.isBeingRidden())
            {
                // Only the server starts the ride, but both sides return true, so the interaction
                // counts as handled.
                if (!this.world.isRemote)
                {
                    player.startRiding(this);
                }

                return true;
            }
            else if (itemstack.getItem() == Items.SADDLE)
            {
                itemstack.interactWithEntity(player, this, hand);
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    public void onDeath(DamageSource source)
    {
        super.onDeath(source);

        // Server only, and in addition to whatever the loot table drops.
        if (!this.world.isRemote && this.isSaddled())
        {
            this.entityDropItem(Items.SADDLE, 1);
        }
    }

    @Nullable
    protected ResourceLocation getLootTable()
    {
        return LootTables.PIG;
    }

    public boolean isSaddled()
    {
        return ((Boolean)this.dataManager.get(saddled)).booleanValue();
    }

    public void setSaddled(boolean saddle)
    {
        if (saddle)
        {
            this.dataManager.set(saddled, Boolean.valueOf(true));
        }
        else
        {
            this.dataManager.set(saddled, Boolean.valueOf(false));
        }
    }

    public void onStruckByLightning(LightningBoltEntity lightningBolt)
    {
        // Server only, and skipped once the animal is dead. Position, rotation, the no-AI flag and
        // any custom name carry over before this entity is removed.
        if (!this.world.isRemote && !this.dead)
        {
            ZombiePigmanEntity entitypigzombie = new ZombiePigmanEntity(this.world);
            entitypigzombie.setItemBySlot(EquipmentSlot.MAINHAND, new ItemStack(Items.GOLDEN_SWORD));
            entitypigzombie.setLocationAndRotation(this.posX, this.posY, this.posZ, this.yaw, this.pitch);
            entitypigzombie.setNoAi(this.isNoAi());

            if (this.hasCustomName())
            {
                entitypigzombie.setCustomName(this.getCustomName());
                entitypigzombie.setCustomNameVisible(this.isCustomNameVisible());
            }

            this.world.spawnEntity(entitypigzombie);
            this.setDead();
        }
    }

    public void travelWithInput(float strafe, float vertical, float forward)
    {
        // May be null here, but the branch below needs canBeControlledByRider, which is true only
        // for a player passenger.
        Entity entity = this.getPassengers().isEmpty() ? null : (Entity)this.getPassengers().get(0);

        if (this.isBeingRidden() && this.canBeControlledByRider())
        {
            this.yaw = entity.yaw;
            this.rotationYawHead = this.yaw;
            // The animal takes the rider's yaw and half the rider's pitch.
            this.pitch = entity.pitch * 0.5F;
            this.setRotation(this.yaw, this.pitch);
            this.renderYawOffset = this.yaw;
            this.prevRotationYawHead = this.yaw;
            // Step height is 1 while steered and 0.5 otherwise.
            this.stepHeight = 1.0F;
            this.aiSpeed = this.getJumpMovementFactor() * 0.1F;

            // The post-increment compares the old count, so the boost stays active through the
            // tick where boostTicks equals boostTotal.
            if (this.boosting && this.boostTicks++ > this.boostTotal)
            {
                this.boosting = false;
            }

            if (this.isSteerable())
            {
                // Base speed is attribute C × 0.225; with its base value of 0.25 that is 0.05625.
                float f = (float)this.getAttribute(Attributes.ATTRIBUTE_C).getValue() * 0.225F;

                if (this.boosting)
                {
                    // sin(π × ticks / total) peaks at the boost's midpoint, adding up to 1.15 × f;
                    // with f = 0.05625 the top speed is about 0.121.
                    f += f * 1.15F * MathHelper.sin((float)this.boostTicks / (float)this.boostTotal * (float)Math.PI);
                }

                this.setSpeed(f);
                // The rider's strafe and forward input are replaced by a fixed forward input of 1,
                // so the animal walks along the facing copied above.
                super.travelWithInput(0.0F, 0.0F, 1.0F);
            }
            else
            {
                // When isSteerable is false the animal stops entirely while ridden.
                this.motionX = 0.0D;
                this.motionY = 0.0D;
                this.motionZ = 0.0D;
            }

            this.prevLimbSwingAmount = this.limbSwingAmount;
            double d1 = this.posX - this.prevPosX;
            double d0 = this.posZ - this.prevPosZ;
            // Horizontal movement times 4, capped at 1; limbSwingAmount moves 40% of the way
            // toward it each tick.
            float f1 = MathHelper.sqrt(d1 * d1 + d0 * d0) * 4.0F;

            if (f1 > 1.0F)
            {
                f1 = 1.0F;
            }

            this.limbSwingAmount += (f1 - this.limbSwingAmount) * 0.4F;
            this.limbSwing += this.limbSwingAmount;
        }
        else
        {
            this.stepHeight = 0.5F;
            this.aiSpeed = 0.02F;
            super.travelWithInput(strafe, vertical, forward);
        }
    }

    public boolean tryStartBoost()
    {
        // Returns false and leaves the current boost running if one is already active.
        if (this.boosting)
        {
            return false;
        }
        else
        {
            this.boosting = true;
            this.boostTicks = 0;
            // nextInt(841) + 140 gives a length of 140 to 980 ticks; publishing it syncs the boost
            // to clients.
            this.boostTotal = this.getRandom().nextInt(841) + 140;
            this.getDataManager().set(boostTime, Integer.valueOf(this.boostTotal));
            return true;
        }
    }

    public app.render.PigEntity newOffspring(AgeableMob entity)
    {
        // The partner passed in is ignored; the child is a new instance in this animal's world.
        return new app.render.PigEntity(this.world);
    }

    public boolean isBreedingItem(ItemStack stack)
    {
        return breedingItems.contains(stack.getItem());
    }

    public AgeableMob createChild(AgeableMob entity)
    {
        return this.newOffspring(entity);
    }
}
