/*
 * Looping player sound whose position, volume and pitch follow the player's flight each tick. It
 * stays alive for the first 20 ticks regardless, then only while the player is fall flying and not
 * removed.
 */
package app.render;

public class ElytraSound extends AbstractTickableSound {
    private final LocalPlayer entity;
    private int ticks;

    public ElytraSound(LocalPlayer player) {
        super(SoundEvents.ELYTRA_FLYING, SoundCategory.PLAYERS);
        this.entity = player;
        this.repeat = true;
        this.repeatDelay = 0;
        this.volume = 0.1F;
    }

    public void tick() {
        ++this.ticks;
        if (!this.entity.removed && (this.ticks <= 20 || this.entity.isFallFlying())) {
            this.posX = (float) this.entity.posX;
            this.posY = (float) this.entity.posY;
            this.posZ = (float) this.entity.posZ;
            // Volume is a quarter of the squared 3D speed, capped at 1: speed 1.0 gives 0.25,
            // speed 2.0 or more gives 1.0, and below 0.01 it is silent.
            float speed = MathHelper.sqrt(this.entity.motionX * this.entity.motionX + this.entity.motionZ * this.entity.motionZ + this.entity.motionY * this.entity.motionY);
            float halfSpeed = speed / 2.0F;
            if (speed >= 0.01D) {
                this.volume = MathHelper.clamp(halfSpeed * halfSpeed, 0.0F, 1.0F);
            } else {
                this.volume = 0.0F;
            }

            // silent for the first 20 ticks, then fade in over the next 20
            if (this.ticks < 20) {
                this.volume = 0.0F;
            } else if (this.ticks < 40) {
                this.volume = (float) ((double) this.volume * ((double) (this.ticks - 20) / 20.0D));
            }

            float pitchThreshold = 0.8F;
            // Volume above 0.8 raises pitch by the excess, so full volume 1.0 gives pitch 1.2.
            if (this.volume > 0.8F) {
                this.pitch = 1.0F + (this.volume - 0.8F);
            } else {
                this.pitch = 1.0F;
            }
        } else {
            this.done = true;
        }

    }
}
