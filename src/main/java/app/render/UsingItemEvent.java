package app.render;

/**
 * Posted each tick the local player uses an item; cancelling it keeps the player from slowing down.
 */
public class UsingItemEvent extends Event {
}
