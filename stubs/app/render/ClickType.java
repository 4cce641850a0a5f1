// Stand-in for the game's ClickType, the kind of a container slot click (host class missing from the first commit).
package app.render;

public enum ClickType {
    PICKUP,
    QUICK_MOVE,
    SWAP,
    CLONE,
    THROW,
    QUICK_CRAFT,
    PICKUP_ALL
}
