/*
 * Base sound instance that stores a location, category, position and playback settings, and picks
 * its concrete Sound only when resolve is called against a SoundHandler. Subclasses adjust the
 * protected volume, pitch, position, repeat and attenuation fields, and getVolume and getPitch
 * scale those by the resolved Sound's own values.
 */
package app.render;

import javax.annotation.Nullable;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected Sound sound;
    @Nullable
    private SoundEventAccessor accessor;
    protected SoundCategory category;
    protected ResourceLocation location;
    protected float volume = 1.0F;
    protected float pitch = 1.0F;
    protected float posX;
    protected float posY;
    protected float posZ;
    protected boolean repeat;
    protected int repeatDelay;
    protected SoundInstance.AttenuationType attenuationType = SoundInstance.AttenuationType.LINEAR;

    protected AbstractSoundInstance(SoundEvent soundEvent, SoundCategory categoryIn) {
        this(soundEvent.getLocation(), categoryIn);
    }

    protected AbstractSoundInstance(ResourceLocation locationIn, SoundCategory categoryIn) {
        this.location = locationIn;
        this.category = categoryIn;
    }

    public ResourceLocation getLocation() {
        return this.location;
    }

    /**
     * Looks up the accessor for this location and stores a weighted random Sound drawn from it, or
     * SoundHandler.MISSING_SOUND when the handler returns no accessor; each call may pick a
     * different Sound.
     */
    public SoundEventAccessor resolve(SoundHandler handler) {
        this.accessor = handler.getAccessor(this.location);
        if (this.accessor == null) {
            this.sound = SoundHandler.MISSING_SOUND;
        } else {
            this.sound = this.accessor.getSound();
        }

        return this.accessor;
    }

    public Sound getSound() {
        return this.sound;
    }

    public SoundCategory getCategory() {
        return this.category;
    }

    public boolean isRepeating() {
        return this.repeat;
    }

    public int getRepeatDelay() {
        return this.repeatDelay;
    }

    /**
     * Needs resolve to have run first, since sound is null until then; for example instance volume
     * 0.1 with a Sound volume of 0.5 gives 0.05.
     */
    public float getVolume() {
        return this.volume * this.sound.getVolume();
    }

    public float getPitch() {
        return this.pitch * this.sound.getPitch();
    }

    public float getX() {
        return this.posX;
    }

    public float getY() {
        return this.posY;
    }

    public float getZ() {
        return this.posZ;
    }

    public SoundInstance.AttenuationType getAttenuationType() {
        return this.attenuationType;
    }
}
