package app.render;

/**
 * Looping, unattenuated sound for a player riding a minecart, with its volume set each tick from
 * the cart's horizontal speed.
 */
public class RidingSound extends AbstractTickableSound {
    private final AbstractPlayerEntity player;
    private final EntityMinecart entity;

    /**
     * Keeps both the player and the cart because tick compares the player's vehicle with this
     * exact cart by reference.
     */
    public RidingSound(AbstractPlayerEntity playerIn, EntityMinecart entityIn) {
        super(SoundEvents.ENTITY_RIDING, SoundCategory.NEUTRAL);
        this.player = playerIn;
        this.entity = entityIn;
        this.attenuationType = SoundInstance.AttenuationType.NONE;
        this.repeat = true;
        this.repeatDelay = 0;
    }

    public void tick() {
        // Ends when the player dismounts this entity, or the entity is removed.
        // Position is never updated, and attenuation is NONE.
        if (!this.entity.removed && this.player.getVehicle() == this.entity) {
            float speed = MathHelper.sqrt(this.entity.motionX * this.entity.motionX + this.entity.motionZ * this.entity.motionZ);
            if (speed >= 0.01D) {
                // Speed is capped at 1.0, so volume peaks at 0.75; speed 0.4 gives 0.3, and below
                // 0.01 it is muted.
                this.volume = 0.0F + MathHelper.clamp(speed, 0.0F, 1.0F) * 0.75F;
            } else {
                this.volume = 0.0F;
            }

        } else {
            this.done = true;
        }
    }
}
