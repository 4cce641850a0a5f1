// Stand-in for the game's Hand2 (host class missing from the first commit).
package app.render;

public enum Hand2 {
    MAIN_HAND,
    OFF_HAND
}
