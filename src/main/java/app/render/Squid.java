/*
 * Swimming mob whose movement comes from a tentacle stroke cycle. Each living update copies the
 * current angles into the prev fields, advances tentacleAngle by tentacleSpeed, and in water uses
 * the stroke position to set jetPower, which scales the thrust vector that the nested AIMoveRandom
 * goal picks through setThrust. The non-remote side wraps the cycle at 2π and sends entity state
 * 19, which handleStatusUpdate turns into a tentacle reset. Out of water, horizontal motion is
 * zeroed and gravity or levitation sets vertical motion; travel moves by the motion fields alone.
 */
package app.render;

import javax.annotation.Nullable;

public class Squid extends FlyingMob {

    public float  tiltAngle;
    public float  prevTiltAngle;
    public float  rollAngle;
    public float  prevRollAngle;
    public float  tentacleAngle;
    public float  prevTentacleAngle;
    public float  tentacleSwing;
    public float  prevTentacleSwing;
    /**
     * Set to 1 once a stroke passes 0.75π and multiplied by 0.9 each update in the second half of
     * the cycle; it scales thrust into motion.
     */
    private float jetPower;
    private float tentacleSpeed;
    /**
     * Added to rollAngle each in-water update; reset to 1 along with jetPower and otherwise
     * decayed by 0.8 or 0.99 per update.
     */
    private float spinSpeed;
    private float thrustX;
    private float thrustY;
    private float thrustZ;

    public Squid(final World worldIn) {
        super(worldIn);
        this.setSize(0.8F, 0.8F);
        this.rand.setSeed(1 + this.getEntityId());
        // nextFloat in [0,1) gives a speed in (0.1, 0.2] radians per update; for example 0.5 gives
        // 0.2 / 1.5 ≈ 0.133.
        this.tentacleSpeed = 1.0F / (this.rand.nextFloat() + 1.0F) * 0.2F;
    }

    public static void registerFixes(final DataFixer fixer) {
        MobEntity.registerFixes(fixer, Squid.class);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new Squid.AIMoveRandom(this));
    }

    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(10.0D);
    }

    @Override
    public float getEyeHeight() {
        return this.height * 0.5F;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.SQUID_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(final DamageSource damageSourceIn) {
        return SoundEvents.SQUID_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.SQUID_DEATH;
    }

    @Override
    protected float getSoundVolume() {
        return 0.4F;
    }

    @Override
    protected boolean isAttackable() {
        return false;
    }

    @Override
    @Nullable
    protected ResourceLocation getDeathLootTable() {
        return LootTables.SQUID;
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        this.prevTiltAngle = this.tiltAngle;
        this.prevRollAngle = this.rollAngle;
        this.prevTentacleAngle = this.tentacleAngle;
        this.prevTentacleSwing = this.tentacleSwing;
        this.tentacleAngle += this.tentacleSpeed;

        // Past a full turn the remote side clamps at 2π and waits for state 19 to zero the angle,
        // while the other side subtracts 2π, re-rolls the speed one time in ten and sends 19.
        if (this.tentacleAngle > (Math.PI * 2D))
            if (this.world.isRemote)
                this.tentacleAngle = ((float) Math.PI * 2F);
            else {
                this.tentacleAngle -= Math.PI * 2D;

                if (this.rand.nextInt(10) == 0)
                    this.tentacleSpeed = 1.0F / (this.rand.nextFloat() + 1.0F) * 0.2F;

                this.world.setEntityState(this, (byte) 19);
            }

        if (this.inWater) {
            if (this.tentacleAngle < (float) Math.PI) {
                // f is progress through the first half-turn, 0 to 1; the swing follows
                // sin(f²π)·π/4, so f = 0.5 gives about 0.555.
                final float f = this.tentacleAngle / (float) Math.PI;
                this.tentacleSwing = MathHelper.sin(f * f * (float) Math.PI) * (float) Math.PI * 0.25F;

                if (f > 0.75D) {
                    this.jetPower = 1.0F;
                    this.spinSpeed = 1.0F;
                } else
                    this.spinSpeed *= 0.8F;
            } else {
                this.tentacleSwing = 0.0F;
                this.jetPower *= 0.9F;
                this.spinSpeed *= 0.99F;
            }

            // Only the non-remote side turns thrust into motion; thrust (0.2, 0, 0) at jetPower
            // 0.9 gives motionX 0.18.
            if (!this.world.isRemote) {
                this.motionX = this.thrustX * this.jetPower;
                this.motionY = this.thrustY * this.jetPower;
                this.motionZ = this.thrustZ * this.jetPower;
            }

            final float f4 = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
            // Body yaw eases 10% per update toward the negated degrees of atan2(motionX, motionZ),
            // and yaw copies it.
            this.renderYawOffset += (-((float) MathHelper.atan2(this.motionX, this.motionZ)) * (180F / (float) Math.PI) - this.renderYawOffset) * 0.1F;
            this.yaw = this.renderYawOffset;
            this.rollAngle = (float) (this.rollAngle + Math.PI * this.spinSpeed * 1.5D);
            // Tilt eases 10% toward the negated angle from vertical: rising straight up aims at 0,
            // and moving flat aims at -90.
            this.tiltAngle += (-((float) MathHelper.atan2(f4, this.motionY)) * (180F / (float) Math.PI) - this.tiltAngle) * 0.1F;
        } else {
            this.tentacleSwing = MathHelper.abs(MathHelper.cos(this.tentacleAngle)) * (float) Math.PI * 0.25F;

            if (!this.world.isRemote) {
                this.motionX = 0.0D;
                this.motionZ = 0.0D;

                // Adding the target minus motionY sets motionY to 0.05·(amplifier+1); amplifier 0
                // gives 0.05, then 0.049 after the 0.98 damping.
                if (this.hasEffect(PotionEffect2.LEVITATION))
                    this.motionY += 0.05D * (this.getEffect(PotionEffect2.LEVITATION).getAmplifier() + 1) - this.motionY;
                else {
                    if (!this.hasNoGravity())
                        this.motionY -= 0.08D;
                }

                this.motionY *= 0.98F;
            }

            this.tiltAngle += (-90.0F - this.tiltAngle) * 0.02D;
        }
    }

    @Override
    public void travel(final float strafe, final float vertical, final float forward) {
        this.move(EntityType.SELF, this.motionX, this.motionY, this.motionZ);
    }

    @Override
    public boolean getCanSpawnHere() {
        // Spawning needs y strictly above 45 and below sea level; the FlyingMob check it adds
        // always returns true.
        return this.posY > 45.0D && this.posY < this.world.getSeaLevel() && super.getCanSpawnHere();
    }

    @Override
    public void handleStatusUpdate(final byte id) {
        if (id == 19)
            this.tentacleAngle = 0.0F;
        else
            super.handleStatusUpdate(id);
    }

    public void setThrust(final float strafe, final float vertical, final float forward) {
        this.thrustX = strafe;
        this.thrustY = vertical;
        this.thrustZ = forward;
    }

    public boolean hasThrust() {
        return this.thrustX != 0.0F || this.thrustY != 0.0F || this.thrustZ != 0.0F;
    }

    static class AIMoveRandom extends AIBase {
        private final Squid squid;

        public AIMoveRandom(final Squid squid) {
            this.squid = squid;
        }

        @Override
        public boolean shouldExecute() {
            return true;
        }

        @Override
        public void updateTask() {
            // While getDamageCooldown exceeds 100, thrust stops; otherwise a new direction is
            // drawn one update in fifty, or at once when out of water or with no thrust.
            final int i = this.squid.getDamageCooldown();

            if (i > 100)
                this.squid.setThrust(0.0F, 0.0F, 0.0F);
            else if (this.squid.getRandom().nextInt(50) == 0 || !this.squid.inWater || !this.squid.hasThrust()) {
                // Horizontal thrust lies on a circle of radius 0.2 at a random heading and
                // vertical thrust in [-0.1, 0.1); heading 0 gives (0.2, v, 0).
                final float f = this.squid.getRandom().nextFloat() * ((float) Math.PI * 2F);
                final float f1 = MathHelper.cos(f) * 0.2F;
                final float f2 = -0.1F + this.squid.getRandom().nextFloat() * 0.2F;
                final float f3 = MathHelper.sin(f) * 0.2F;
                this.squid.setThrust(f1, f2, f3);
            }
        }
    }
}
