/*
 * Sound instance that is also ticked and reports through isDone when finished.
 */
package app.render;

public interface TickableSoundInstance extends Tickable2, SoundInstance {
    boolean isDone();
}
