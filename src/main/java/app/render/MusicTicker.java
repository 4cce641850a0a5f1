/*
 * Schedules background music. Each tick it reads the wanted MusicType from the manager, stops the
 * current track if that type's music differs, and counts a delay down before starting the next
 * track. While a track plays, the delay is held at the type's maximum so no new track starts; once
 * the track ends, a random wait between the type's minimum and maximum delay begins.
 */
package app.render;

import java.util.Random;

public class MusicTicker implements Tickable2 {
    private final Random random = new Random();
    private final Minecraft2 manager;
    private SoundInstance currentMusic;
    private int delay = 100;

    public MusicTicker(Minecraft2 mcIn) {
        this.manager = mcIn;
    }

    public void tick() {
        MusicTicker.MusicType musicType = this.manager.getMusicType();
        if (this.currentMusic != null) {
            if (!musicType.getMusic().getLocation().equals(this.currentMusic.getLocation())) {
                this.manager.getSoundHandler().stop(this.currentMusic);
                // After a switch, a short wait from 0 to half the new type's minimum delay is
                // drawn, and the min below keeps it whenever it is shorter.
                this.delay = MathHelper.getInt(this.random, 0, musicType.getMinDelay() / 2);
            }

            if (!this.manager.getSoundHandler().isPlaying(this.currentMusic)) {
                this.currentMusic = null;
                this.delay = Math.min(MathHelper.getInt(this.random, musicType.getMinDelay(), musicType.getMaxDelay()), this.delay);
            }
        }

        // Caps any pending wait at the current type's maximum, so the Integer.MAX_VALUE set by
        // playMusic becomes 24000 for GAME, and CREDITS or END_BOSS, with a maximum of 0, start on
        // the same tick the previous track is cleared.
        this.delay = Math.min(this.delay, musicType.getMaxDelay());
        // The countdown only runs while no track is set, because the decrement sits after the null
        // check.
        if (this.currentMusic == null && this.delay-- <= 0) {
            this.playMusic(musicType);
        }

    }

    public void playMusic(MusicTicker.MusicType requestedMusicType) {
        this.currentMusic = PositionedSound.createMusic(requestedMusicType.getMusic());
        this.manager.getSoundHandler().play(this.currentMusic);
        this.delay = Integer.MAX_VALUE;
    }

    public static enum MusicType {
        MENU(SoundEvents.MUSIC_MENU, 20, 600),
        GAME(SoundEvents.MUSIC_GAME, 12000, 24000),
        CREATIVE(SoundEvents.MUSIC_CREATIVE, 1200, 3600),
        CREDITS(SoundEvents.MUSIC_CREDITS, 0, 0),
        NETHER(SoundEvents.MUSIC_NETHER, 1200, 3600),
        END_BOSS(SoundEvents.MUSIC_END_BOSS, 0, 0),
        END(SoundEvents.MUSIC_END, 6000, 24000);

        private final SoundEvent music;
        private final int minDelay;
        private final int maxDelay;

        private MusicType(SoundEvent music, int minDelay, int maxDelay) {
            this.music = music;
            this.minDelay = minDelay;
            this.maxDelay = maxDelay;
        }

        public SoundEvent getMusic() {
            return this.music;
        }

        public int getMinDelay() {
            return this.minDelay;
        }

        public int getMaxDelay() {
            return this.maxDelay;
        }
    }
}
