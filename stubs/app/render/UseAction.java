// Stand-in for the game's UseAction, how an item is used over time (host class missing from the first commit).
package app.render;

public enum UseAction {
    NONE,
    EAT,
    DRINK,
    BLOCK,
    BOW
}
