/*
 * Base for ownable breeding animals that stores tamed and sitting as bits 4 and 1 of the synced
 * FLAGS byte and keeps the owner as an optional UUID in the data manager. Saving writes OwnerUUID
 * as a string, empty when unowned, plus Sitting. Loading parses that string, marks the animal tame
 * only if parsing succeeds, then passes Sitting to the sit goal and to the flag. The owner
 * resolves through the world's player lookup; while tamed with a resolved owner, the animal takes
 * the owner's team and counts the owner as a teammate.
 */
package app.render;

import com.google.common.base.Optional;

import java.util.UUID;

import javax.annotation.Nullable;

public abstract class Tameable extends BreedingAnimal implements OwnableEntity {

    protected static final DataParameter<Byte> FLAGS = AttributeMap.createKey(Tameable.class, DataSerializers.BYTE);
    protected static final DataParameter<Optional<UUID>> OWNER_UNIQUE_ID = AttributeMap.createKey(Tameable.class,
            DataSerializers.OPTIONAL_UUID);
    /**
     * Assigned by subclasses; readEntityFromNBT skips it when null.
     */
    protected AggressiveGoal sitGoal;

    public Tameable(final World worldIn) {
        super(worldIn);
        // Runs the hook once during construction, so an override runs before the subclass's own
        // field initializers.
        this.onTamingChanged();
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataManager.register(Tameable.FLAGS, Byte.valueOf((byte) 0));
        this.dataManager.register(Tameable.OWNER_UNIQUE_ID, Optional.absent());
    }

    @Override
    public void writeEntityToNBT(final CompoundTag compound) {
        super.writeEntityToNBT(compound);

        // A missing owner is written as an empty string, which readEntityFromNBT treats as no
        // owner.
        if (this.getOwnerId() == null)
            compound.putString("OwnerUUID", "");
        else
            compound.putString("OwnerUUID", this.getOwnerId().toString());

        compound.setBoolean("Sitting", this.isSitting());
    }

    @Override
    public void readEntityFromNBT(final CompoundTag compound) {
        super.readEntityFromNBT(compound);
        String s;

        // Without a string OwnerUUID, the Owner string is converted through OwnerConverter with
        // the server.
        if (compound.hasKey("OwnerUUID", 8))
            s = compound.getString("OwnerUUID");
        else {
            final String s1 = compound.getString("Owner");
            s = OwnerConverter.convertOwner(this.getServer(), s1);
        }

        // An empty string leaves owner and tame state unchanged; a string that UUID.fromString
        // rejects leaves the owner unchanged and clears tame.
        if (!s.isEmpty())
            try {
                this.setOwnerId(UUID.fromString(s));
                this.setTame(true);
            } catch (final Throwable e) {
                this.setTame(false);
            }

        if (this.sitGoal != null)
            this.sitGoal.setWantsToAttack(compound.getBoolean("Sitting"));

        this.setSitting(compound.getBoolean("Sitting"));
    }

    @Override
    public boolean canBeLeashedBy(final AbstractPlayerEntity player) {
        return !this.isLeashed();
    }

    /**
     * Seven particles, hearts on success and smoke otherwise, placed within ±width horizontally
     * and 0.5 to 0.5+height above posY, with Gaussian velocities of spread 0.02.
     */
    protected void spawnTameParticles(final boolean success) {
        EnumParticleTypes enumparticletypes = EnumParticleTypes.HEART;

        if (!success)
            enumparticletypes = EnumParticleTypes.SMOKE_NORMAL;

        for (int i = 0; i < 7; ++i) {
            final double d0 = this.rand.nextGaussian() * 0.02D;
            final double d1 = this.rand.nextGaussian() * 0.02D;
            final double d2 = this.rand.nextGaussian() * 0.02D;
            this.world.spawnParticle(enumparticletypes,
                    this.posX + this.rand.nextFloat() * this.width * 2.0F - this.width,
                    this.posY + 0.5D + this.rand.nextFloat() * this.height,
                    this.posZ + this.rand.nextFloat() * this.width * 2.0F - this.width, d0, d1, d2, new int[0]);
        }
    }

    @Override
    public void handleStatusUpdate(final byte id) {
        // States 7 and 6 replay the success and failure particles that Wolf sends after a bone
        // roll.
        if (id == 7)
            this.spawnTameParticles(true);
        else if (id == 6)
            this.spawnTameParticles(false);
        else
            super.handleStatusUpdate(id);
    }

    public boolean isTamed() {
        return (this.dataManager.get(Tameable.FLAGS).byteValue() & 4) != 0;
    }

    public void setTame(final boolean tamed) {
        final byte b0 = this.dataManager.get(Tameable.FLAGS).byteValue();

        // -5 masks out only bit 4, and -2 in setSitting masks out only bit 1, so other flag bits
        // survive; 0b0111 & -5 is 0b0011.
        if (tamed)
            this.dataManager.set(Tameable.FLAGS, Byte.valueOf((byte) (b0 | 4)));
        else
            this.dataManager.set(Tameable.FLAGS, Byte.valueOf((byte) (b0 & -5)));

        this.onTamingChanged();
    }

    protected void onTamingChanged() {
    }

    public boolean isSitting() {
        return (this.dataManager.get(Tameable.FLAGS).byteValue() & 1) != 0;
    }

    public void setSitting(final boolean sitting) {
        final byte b0 = this.dataManager.get(Tameable.FLAGS).byteValue();

        if (sitting)
            this.dataManager.set(Tameable.FLAGS, Byte.valueOf((byte) (b0 | 1)));
        else
            this.dataManager.set(Tameable.FLAGS, Byte.valueOf((byte) (b0 & -2)));
    }

    @Override
    @Nullable
    public UUID getOwnerId() {
        return (UUID) this.dataManager.get(Tameable.OWNER_UNIQUE_ID).orNull();
    }

    public void setOwnerId(@Nullable final UUID ownerId) {
        this.dataManager.set(Tameable.OWNER_UNIQUE_ID, Optional.fromNullable(ownerId));
    }

    /**
     * Tame is set before the owner, and the TAME_ANIMAL criterion fires only for a
     * ServerPlayerEntity.
     */
    public void setTamedBy(final AbstractPlayerEntity player) {
        this.setTame(true);
        this.setOwnerId(player.getUniqueId());

        if (player instanceof ServerPlayerEntity)
            CriteriaTriggers.TAME_ANIMAL.trigger((ServerPlayerEntity) player, this);
    }

    @Nullable
    public LivingEntity getOwner() {
        // Null when there is no owner id or the lookup throws IllegalArgumentException; otherwise
        // whatever the world's player lookup returns.
        try {
            final UUID uuid = this.getOwnerId();
            return uuid == null ? null : this.world.getPlayerEntityByUUID(uuid);
        } catch (final IllegalArgumentException e) {
            return null;
        }
    }

    public boolean isOwner(final LivingEntity entityIn) {
        // Compares by reference, so null matches when no owner resolves.
        return entityIn == this.getOwner();
    }

    public AggressiveGoal getSitGoal() {
        return this.sitGoal;
    }

    /**
     * Allows every target by default; Wolf narrows it.
     */
    public boolean canAttackEntity(final LivingEntity target, final LivingEntity owner) {
        return true;
    }

    @Override
    public ScorePlayerTeam getTeam() {
        if (this.isTamed()) {
            final LivingEntity owner = this.getOwner();

            if (owner != null)
                return owner.getTeam();
        }

        return super.getTeam();
    }

    @Override
    public boolean isOnSameTeam(final Entity otherEntity) {
        // The owner itself is a teammate; other entities are judged by the owner's own team check.
        if (this.isTamed()) {
            final LivingEntity owner = this.getOwner();

            if (otherEntity == owner)
                return true;

            if (owner != null)
                return owner.isOnSameTeam(otherEntity);
        }

        return super.isOnSameTeam(otherEntity);
    }

    @Override
    public void onDeath(final DamageSource cause) {
        // The death message goes to the owner only on the non-remote side, with showDeathMessages
        // on and a ServerPlayerEntity owner, before the parent death handling runs.
        if (!this.world.isRemote && this.world.getGameRules().getBoolean("showDeathMessages") && this.getOwner() instanceof ServerPlayerEntity)
            this.getOwner().sendMessage(this.getCombatTracker().getDeathMessage());

        super.onDeath(cause);
    }

    @Override
    @Nullable
    public Entity getOwnerEntity() {
        return this.getOwner();
    }
}
