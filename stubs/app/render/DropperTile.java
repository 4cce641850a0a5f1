// Stand-in for the game's DropperTile, the dropper's block entity (host class missing from the first commit).
package app.render;

public class DropperTile extends LockableTile {
}
