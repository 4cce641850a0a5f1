package app.render;

import java.io.BufferedInputStream;
import java.io.InputStream;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

public class SoundPlayer {
    public static synchronized void playSound(final String url, float vol) {
        try {
            Clip clip = AudioSystem.getClip();
            InputStream audioSrc = SoundPlayer.class.getResourceAsStream("/assets/minecraft/celestial/sounds" + url);
            if (audioSrc == null) {
                System.out.println("Sound not found!");
                return;
            }
            InputStream bufferedIn = new BufferedInputStream(audioSrc);
            clip.open(AudioSystem.getAudioInputStream(bufferedIn));
            clip.start();
            FloatControl gainControl = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
            gainControl.setValue(vol);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
