// Stand-in for the game's SoundCategory, the volume group of a sound (host class missing from the first commit).
package app.render;

public enum SoundCategory {
    MASTER,
    MUSIC,
    RECORDS,
    WEATHER,
    BLOCKS,
    HOSTILE,
    NEUTRAL,
    PLAYERS
}
