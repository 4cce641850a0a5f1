/*
 * Adds a done flag to the base sound instance, which subclasses set from tick and isDone reports.
 */
package app.render;

public abstract class AbstractTickableSound extends AbstractSoundInstance implements TickableSoundInstance {
    protected boolean done;

    protected AbstractTickableSound(SoundEvent soundEvent, SoundCategory category) {
        super(soundEvent, category);
    }

    public boolean isDone() {
        return this.done;
    }
}
