package app.render;

/**
 * Marks client screens; the game instance comes from the screen's own mc.
 */
public interface ClientAccess {
}
