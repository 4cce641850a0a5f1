// Stand-in for the game's HandSide (host class missing from the first commit).
package app.render;

public enum HandSide {
    LEFT,
    RIGHT
}
