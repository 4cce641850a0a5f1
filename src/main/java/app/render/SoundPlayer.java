/*
 * Plays a sound from the classpath under the sounds folder through a javax.sound Clip at a given
 * gain. The clip is opened from a buffered audio stream and started. A listener closes the clip
 * when playback stops, while an error before the start closes it directly.
 */
package app.render;

import java.io.BufferedInputStream;
import java.io.InputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineEvent;

public class SoundPlayer {
    /**
     * synchronized lets only one call at a time set up a clip, although playback itself continues
     * after the call returns.
     */
    public static synchronized void playSound(final String url, float vol) {
        Clip clip = null;
        boolean started = false;
        try {
            clip = AudioSystem.getClip();
            // url is appended directly to the folder path with no separator, so it has to start
            // with "/".
            InputStream audioSrc = SoundPlayer.class.getResourceAsStream("/assets/minecraft/celestial/sounds" + url);
            if (audioSrc == null) {
                System.out.println("Sound not found!");
                // The clip was already acquired, so it is closed on this early return to release
                // the line.
                clip.close();
                return;
            }
            // AudioSystem.getAudioInputStream needs a stream that supports mark and reset, which
            // the BufferedInputStream supplies. Both streams are closed once the clip has loaded
            // the data.
            try (InputStream bufferedIn = new BufferedInputStream(audioSrc);
                 AudioInputStream audioIn = AudioSystem.getAudioInputStream(bufferedIn)) {
                clip.open(audioIn);
            }
            // Closes the line once playback stops, so each clip frees its resources without the
            // caller holding onto it.
            clip.addLineListener(event -> {
                if (event.getType() == LineEvent.Type.STOP) {
                    event.getLine().close();
                }
            });
            clip.start();
            started = true;
            // The gain is set after start. The MASTER_GAIN control takes decibels, and a value
            // outside its range throws an exception that the catch block below handles.
            FloatControl gainControl = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
            gainControl.setValue(vol);
        } catch (Exception e) {
            e.printStackTrace();
            // Once started is true, the STOP listener owns closing the clip, so the catch block
            // closes it only if it never started.
            if (clip != null && !started) {
                clip.close();
            }
        }
    }
}
