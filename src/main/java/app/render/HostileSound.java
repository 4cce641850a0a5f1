package app.render;

/**
 * Looping, non-attenuated ambient sound that tracks a hostile entity's position and ends once the
 * entity is removed or its ambient state turns off.
 */
public class HostileSound extends AbstractTickableSound {
    private final HostileEntity entity;

    public HostileSound(HostileEntity entityIn) {
        super(SoundEvents.HOSTILE_AMBIENT, SoundCategory.HOSTILE);
        this.entity = entityIn;
        this.attenuationType = SoundInstance.AttenuationType.NONE;
        this.repeat = true;
        this.repeatDelay = 0;
    }

    public void tick() {
        if (!this.entity.removed && this.entity.isAmbientActive()) {
            this.posX = (float) this.entity.posX;
            this.posY = (float) this.entity.posY;
            this.posZ = (float) this.entity.posZ;
            // Brightness drives both values, so brighter light is louder and higher: 0.5 gives
            // volume 0.25 and pitch 0.95.
            float brightness = this.entity.getLightBrightness();
            this.volume = 0.0F + 1.0F * brightness * brightness;
            this.pitch = 0.7F + 0.5F * brightness;
        } else {
            this.done = true;
        }

    }
}
