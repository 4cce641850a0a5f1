/*
 * Base class for hostile creatures. It sets the experience value and the hostile sound category,
 * removes the mob on the server under peaceful difficulty, and allows spawning only off peaceful
 * and in enough darkness. Its melee attack adds held-item modifiers to the attack-damage
 * attribute, then applies knockback, fire and a chance to put a blocking player's shield on
 * cooldown. registerAttributes adds ATTACK_DAMAGE, which attackTarget reads.
 */
package app.render;

public abstract class HostileMob extends Creature implements ZombiePredicates {

    public HostileMob(World worldIn) {
        super(worldIn);
        experienceValue = 5;
    }

    @Override
    public SoundCategory getSoundCategory() {
        return SoundCategory.HOSTILE;
    }

    @Override
    public void updateMovement() {
        updateSwingProgress();
        final float lightBrightness = getLightBrightness();
        // In light brighter than 0.5, lastDamageCooldown rises by 2 per update before the base
        // movement runs.
        if (lightBrightness > 0.5f) {
            lastDamageCooldown += 2;
        }
        super.updateMovement();
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Removal happens only on the server side, where isRemote is false.
        if (!world.isRemote && world.getDifficulty() == Difficulty.PEACEFUL) {
            setDead();
        }
    }

    @Override
    protected SoundEvent getHostileDeathSound() {
        return SoundEvents.HOSTILE_DEATH;
    }

    @Override
    protected SoundEvent getHostileHurtSound() {
        return SoundEvents.HOSTILE_HURT;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        // Invulnerable sources are rejected here before the superclass sees them.
        return !isInvulnerableTo(source) && super.attackEntityFrom(source, amount);
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.GENERIC_HURT;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.GENERIC_IDLE;
    }

    @Override
    protected SoundEvent getFallSound(int size) {
        return size > 4 ? SoundEvents.FALL_BIG : SoundEvents.FALL_SMALL;
    }

    @Override
    public boolean attackTarget(Entity target) {
        float f = (float) getAttribute(Attributes.ATTACK_DAMAGE).getValue();
        int i = 0;
        // The item damage bonus and the knockback modifier apply only to living targets; any other
        // target takes the bare attribute damage.
        if (target instanceof LivingEntity) {
            f += ItemStackUtil.getModifierForCreature(getMainHandItem(),
                    ((LivingEntity) target).getMobType());
            i += ItemStackUtil.getKnockbackModifier(this);
        }
        final boolean attacked = target.attackFrom(DamageSource.causeMobDamage(this), f);
        if (attacked) {
            // Yaw in degrees times 0.017453292 gives radians, and strength is half the modifier,
            // e.g. modifier 2 gives 1.0.
            if (i > 0 && target instanceof LivingEntity) {
                ((LivingEntity) target).knockBack(i * 0.5f,
                        MathHelper.sin(yaw * 0.017453292f),
                        -MathHelper.cos(yaw * 0.017453292f));
                // After knocking the target back, the attacker's own horizontal motion is cut to
                // 60%.
                motionX *= 0.6d;
                motionZ *= 0.6d;
            }
            final int j = ItemStackUtil.getFireAspectModifier(this);
            if (j > 0) {
                // Burns for four seconds per fire-aspect level, e.g. level 2 gives 8 seconds.
                target.setOnFireForSeconds(j * 4);
            }
            if (target instanceof AbstractPlayerEntity) {
                final AbstractPlayerEntity entityplayer = (AbstractPlayerEntity) target;
                final ItemStack itemstack = getMainHandItem();
                final ItemStack itemstack1 = entityplayer.isActiveItemInUse() ? entityplayer.getActiveItemStack()
                        : ItemStack.EMPTY;
                // The shield chance applies only when the mob holds a DiggerItem and the player is
                // actively using a shield.
                if (!itemstack.isEmpty() && !itemstack1.isEmpty()
                        && itemstack.getItem() instanceof DiggerItem
                        && itemstack1.getItem() == Items.SHIELD) {
                    // The chance is 0.25 plus 0.05 per efficiency level, e.g. level 3 gives 0.40.
                    // On success the shield gets a 100-tick cooldown and status 30 is sent for the
                    // player.
                    final float f2 = 0.25f
                            + ItemStackUtil.getEfficiencyModifier(this) * 0.05f;
                    if (rand.nextFloat() < f2) {
                        entityplayer.getCooldownTracker().setCooldown(Items.SHIELD, 100);
                        world.setEntityState(entityplayer, (byte) 30);
                    }
                }
            }
            onDamageAssist(this, target);
        }
        return attacked;
    }

    @Override
    public float getBlockPathWeight(BlockPos pos) {
        // Darker positions weigh more, e.g. brightness 0.2 gives 0.3 and brightness 1.0 gives
        // -0.5.
        return 0.5f - world.getLightBrightness(pos);
    }

    protected boolean isValidLightLevel() {
        final BlockPos blockpos = new BlockPos(posX,
                getBoundingBox().minY, posZ);
        // Fails when sky light beats a random value from 0 to 31, so more sky light means a lower
        // chance to spawn.
        if (world.getLightFor(EnumSkyBlock.SKY, blockpos) > rand.nextInt(32)) {
            return false;
        }
        int i = world.getLight(blockpos);
        // During thunder the light is read again with skylight subtracted set to 10, then the old
        // value is put back so later readers of the world see no change.
        if (world.isThundering()) {
            final int j = world.getSkylightSubtracted();
            world.setSkylightSubtracted(10);
            i = world.getLight(blockpos);
            world.setSkylightSubtracted(j);
        }
        // Passes when light is at most a random value from 0 to 7, so light 0 always passes and
        // light 8 or more never does.
        return i <= rand.nextInt(8);
    }

    @Override
    public boolean getCanSpawnHere() {
        // Evaluation stops at the first false test, so light is only sampled, and random numbers
        // only drawn, off peaceful.
        return world.getDifficulty() != Difficulty.PEACEFUL && isValidLightLevel()
                && super.getCanSpawnHere();
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        // ATTACK_DAMAGE is registered here because attackTarget reads it.
        getAttributes().registerAttribute(Attributes.ATTACK_DAMAGE);
    }

    @Override
    protected boolean canDespawnHostile() {
        return true;
    }

    public boolean canTargetPlayer(AbstractPlayerEntity entityplayer) {
        return true;
    }
}
