// Stand-in for the game's BowItem, a bow (host class missing from the first commit).
package app.render;

public class BowItem extends Item {
}
