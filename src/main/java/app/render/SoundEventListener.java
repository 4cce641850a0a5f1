/*
 * Callback contract receiving a played sound instance together with its SoundEventAccessor.
 */
package app.render;

public interface SoundEventListener {
    void onPlaySound(SoundInstance sound, SoundEventAccessor accessor);
}
