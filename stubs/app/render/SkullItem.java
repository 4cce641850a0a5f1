// Stand-in for the game's SkullItem, a mob head (host class missing from the first commit).
package app.render;

public class SkullItem extends Item {
}
