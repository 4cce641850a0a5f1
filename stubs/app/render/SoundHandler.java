// Stand-in for the game's SoundHandler; sounds are the game's business, so it keeps track of what plays and makes no noise:
// each sound played is printed on standard output (name, volume, pitch).
package app.render;

import java.util.HashSet;
import java.util.Set;

public class SoundHandler {
    public static final Sound MISSING_SOUND = new Sound("meta:missing_sound", 1.0F, 1.0F, 1, Sound.Type2.FILE, false);
    private final Set<SoundInstance> playing = new HashSet<>();

    public SoundEventAccessor getAccessor(ResourceLocation location) {
        return null;
    }

    public void play(SoundInstance sound) {
        sound.resolve(this);
        System.out.println("Sound " + sound.getLocation() + " volume " + sound.getVolume() + " pitch " + sound.getPitch());
        this.playing.add(sound);
    }

    public void stop(SoundInstance sound) {
        this.playing.remove(sound);
    }

    public boolean isPlaying(SoundInstance sound) {
        return this.playing.contains(sound);
    }
}
