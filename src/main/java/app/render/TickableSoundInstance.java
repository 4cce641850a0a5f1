package app.render;

/**
 * A sound updated every tick that reports through isDone when it has finished.
 */
public interface TickableSoundInstance extends Tickable, SoundInstance {
    boolean isDone();
}
