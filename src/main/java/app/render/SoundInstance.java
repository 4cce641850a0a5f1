/*
 * Contract for a playable sound: resolve binds it to a Sound through a SoundHandler, and the
 * getters then report category, looping, volume, pitch, position and attenuation.
 */
package app.render;

import javax.annotation.Nullable;

public interface SoundInstance {
    ResourceLocation getLocation();

    @Nullable
    SoundEventAccessor resolve(SoundHandler manager);

    Sound getSound();

    SoundCategory getCategory();

    boolean isRepeating();

    int getRepeatDelay();

    float getVolume();

    float getPitch();

    float getX();

    float getY();

    float getZ();

    SoundInstance.AttenuationType getAttenuationType();

    /**
     * NONE carries value 0 and LINEAR value 2, exposed through getValue.
     */
    public static enum AttenuationType {
        NONE(0),
        LINEAR(2);

        private final int value;

        private AttenuationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
}
