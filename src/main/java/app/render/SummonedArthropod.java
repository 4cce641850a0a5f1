/*
 * Defines a small hostile mob that is removed after 2400 server ticks of age, counting only ticks
 * when persistence is not required, and that carries a playerSpawned flag CarryingTeleporter uses
 * to choose which of them to attack. Age and flag are written and read through NBT, so both
 * survive a reload. Spawning ignores light level but is refused with a player within 5 blocks.
 */
package app.render;

import javax.annotation.Nullable;

public class SummonedArthropod extends HostileMob {
    /**
     * Server ticks aged so far; reaching 2400 removes the mob.
     */
    private int lifetime;
    /**
     * Set through setPlayerSpawned; only arthropods with this flag are attacked by
     * CarryingTeleporter.
     */
    private boolean playerSpawned;

    public SummonedArthropod(World world) {
        super(world);
        this.experienceValue = 3;
        this.setSize(0.4F, 0.3F);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this,1.0D, false));
        this.goalSelector.addGoal(3, new WanderAvoidWaterGoal(this, 1.0D));
        this.goalSelector.addGoal(7, new LookAtTargetGoal(this, AbstractPlayerEntity.class, 8.0F));
        this.goalSelector.addGoal(8, new RandomFlightGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this, true));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal(this, AbstractPlayerEntity.class, true));
    }

    @Override
    public float getEyeHeight() {
        return 0.1F;
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(8.0D);
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.25D);
        this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(2.0D);
    }

    @Override
    protected boolean isPersistent() {
        return false;
    }

    @Override
    protected SoundEvent getLivingSound() {
        return SoundEvents.ARTHROPOD_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.ARTHROPOD_HURT;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.ARTHROPOD_IDLE;
    }

    @Override
    protected void playStepSound(BlockPos pos, Block block) {
        this.playSound(SoundEvents.ARTHROPOD_STEP, 0.15F, 1.0F);
    }

    @Override
    @Nullable
    protected ResourceLocation getLootTable() {
        return LootTables.SUMMONED_ARTHROPOD;
    }

    public static void registerFixes(DataFixer fixer) {
        MobEntity.registerFixesMob(fixer, SummonedArthropod.class);
    }

    @Override
    public void readEntityFromNBT(CompoundTag compound) {
        super.readEntityFromNBT(compound);
        this.lifetime = compound.getInteger("Lifetime");
        this.playerSpawned = compound.getBoolean("PlayerSpawned");
    }

    @Override
    public void writeEntityToNBT(CompoundTag compound) {
        super.writeEntityToNBT(compound);
        compound.setInteger("Lifetime", this.lifetime);
        compound.setBoolean("PlayerSpawned", this.playerSpawned);
    }

    @Override
    public void onLivingUpdateHostile() {
        // The last value passed to setRenderYawOffset is applied again each tick before the base
        // update runs.
        this.renderYawOffset = this.yawOffset;
        super.onLivingUpdateHostile();
    }

    @Override
    public void setRenderYawOffset(float yawOffset) {
        this.yawOffset = yawOffset;
        super.setRenderYawOffset(yawOffset);
    }

    @Override
    public double getMountedYOffset() {
        return 0.1D;
    }

    public boolean isPlayerSpawned() {
        return this.playerSpawned;
    }

    public void setPlayerSpawned(boolean playerSpawned) {
        this.playerSpawned = playerSpawned;
    }

    @Override
    public void updateMovement() {
        super.updateMovement();
        // Client only: two portal particles per tick spread over the mob's size; ageing happens
        // only on the server.
        if (this.world.isRemote) {
            for(int i = 0; i < 2; ++i) {
                this.world.spawnParticle(EnumParticleTypes.PORTAL, this.posX + (this.rand.nextDouble() - 0.5D) * (double)this.width, this.posY + this.rand.nextDouble() * (double)this.height, this.posZ + (this.rand.nextDouble() - 0.5D) * (double)this.width, (this.rand.nextDouble() - 0.5D) * 2.0D, -this.rand.nextDouble(), (this.rand.nextDouble() - 0.5D) * 2.0D);
            }
        } else {
            // Ages only while not persistent and is removed after 2400 ticks
            if (!this.isPersistenceRequired()) {
                ++this.lifetime;
            }

            // Checked on every server tick, so a mob loaded with a lifetime of 2400 or more is
            // removed even when it no longer ages.
            if (this.lifetime >= 2400) {
                this.setDead();
            }

        }
    }

    @Override
    protected boolean isValidLightLevel() {
        // Light level never blocks spawning here.
        return true;
    }

    @Override
    public boolean getCanSpawnHere() {
        if (super.getCanSpawnHere()) {
            // Even where the base rules allow a spawn, any player within 5 blocks blocks it.
            return this.world.getClosestPlayer(this, 5.0D) == null;
        } else {
            return false;
        }
    }

    @Override
    public MobType getMobType() {
        return MobType.ARTHROPOD;
    }
}
