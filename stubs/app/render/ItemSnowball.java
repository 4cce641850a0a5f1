// Stand-in for the game's ItemSnowball, a snowball (host class missing from the first commit).
package app.render;

public class ItemSnowball extends Item {
}
