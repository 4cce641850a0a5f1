/*
 * Fixed-position sound instance built through a chain of constructors that all end in the
 * ResourceLocation one, which sets every playback field directly. Static factories supply presets:
 * master and music sounds are non-repeating, unattenuated and placed at the origin, while records
 * are louder and attenuate linearly from a given point.
 */
package app.render;

public class PositionedSound extends AbstractSoundInstance {
    public PositionedSound(SoundEvent soundEvent, SoundCategory categoryIn, float volumeIn, float pitchIn, BlockPos pos) {
        // Centres the sound in the block, so block (3, 64, -2) plays at (3.5, 64.5, -1.5).
        this(soundEvent, categoryIn, volumeIn, pitchIn, (float) pos.getX() + 0.5F, (float) pos.getY() + 0.5F, (float) pos.getZ() + 0.5F);
    }

    public static PositionedSound createMasterVolume(SoundEvent soundEvent, float pitchIn) {
        // Fixed volume 0.25 in the MASTER category with the given pitch.
        return createMaster(soundEvent, pitchIn, 0.25F);
    }

    public static PositionedSound createMaster(SoundEvent soundEvent, float pitchIn, float volumeIn) {
        return new PositionedSound(soundEvent, SoundCategory.MASTER, volumeIn, pitchIn, false, 0, SoundInstance.AttenuationType.NONE, 0.0F, 0.0F, 0.0F);
    }

    public static PositionedSound createMusic(SoundEvent soundEvent) {
        return new PositionedSound(soundEvent, SoundCategory.MUSIC, 1.0F, 1.0F, false, 0, SoundInstance.AttenuationType.NONE, 0.0F, 0.0F, 0.0F);
    }

    public static PositionedSound createRecord(SoundEvent soundEvent, float x, float y, float z) {
        // Volume 4.0 is multiplied by the resolved Sound's own volume in getVolume, giving 4.0 for
        // a Sound at 1.0.
        return new PositionedSound(soundEvent, SoundCategory.RECORDS, 4.0F, 1.0F, false, 0, SoundInstance.AttenuationType.LINEAR, x, y, z);
    }

    public PositionedSound(SoundEvent soundEvent, SoundCategory categoryIn, float volumeIn, float pitchIn, float x, float y, float z) {
        // Defaults to no repeat, zero repeat delay and linear attenuation.
        this(soundEvent, categoryIn, volumeIn, pitchIn, false, 0, SoundInstance.AttenuationType.LINEAR, x, y, z);
    }

    private PositionedSound(SoundEvent soundEvent, SoundCategory categoryIn, float volumeIn, float pitchIn, boolean repeatIn, int repeatDelayIn, SoundInstance.AttenuationType attenuationTypeIn, float x, float y, float z) {
        this(soundEvent.getLocation(), categoryIn, volumeIn, pitchIn, repeatIn, repeatDelayIn, attenuationTypeIn, x, y, z);
    }

    public PositionedSound(ResourceLocation locationIn, SoundCategory categoryIn, float volumeIn, float pitchIn, boolean repeatIn, int repeatDelayIn, SoundInstance.AttenuationType attenuationTypeIn, float x, float y, float z) {
        super(locationIn, categoryIn);
        this.volume = volumeIn;
        this.pitch = pitchIn;
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.repeat = repeatIn;
        this.repeatDelay = repeatDelayIn;
        this.attenuationType = attenuationTypeIn;
    }
}
