package app.render;

/**
 * Looping sound that follows a minecart's position each tick and sets its volume from the cart's
 * horizontal speed, ending only when the cart is removed.
 */
public class MovingEntitySound extends AbstractTickableSound {
    private final EntityMinecart entity;
    private float fadeAmount = 0.0F;

    public MovingEntitySound(EntityMinecart entityIn) {
        super(SoundEvents.ENTITY_MOVING, SoundCategory.NEUTRAL);
        this.entity = entityIn;
        this.repeat = true;
        this.repeatDelay = 0;
    }

    public void tick() {
        if (this.entity.removed) {
            this.done = true;
        } else {
            this.posX = (float) this.entity.posX;
            this.posY = (float) this.entity.posY;
            this.posZ = (float) this.entity.posZ;
            float speed = MathHelper.sqrt(this.entity.motionX * this.entity.motionX + this.entity.motionZ * this.entity.motionZ);
            if (speed >= 0.01D) {
                this.fadeAmount = MathHelper.clamp(this.fadeAmount + 0.0025F, 0.0F, 1.0F);
                // Speed is capped at 0.5, so volume peaks at 0.35; speed 0.3 gives 0.21, and below
                // 0.01 the sound is muted.
                this.volume = 0.0F + MathHelper.clamp(speed, 0.0F, 0.5F) * 0.7F;
            } else {
                this.fadeAmount = 0.0F;
                this.volume = 0.0F;
            }

        }
    }
}
