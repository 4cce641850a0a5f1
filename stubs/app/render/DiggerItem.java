// Stand-in for the game's DiggerItem, a digging tool (host class missing from the first commit).
package app.render;

public class DiggerItem extends Item {
}
