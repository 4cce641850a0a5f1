package app.render;

/**
 * Gives client classes the game instance as mc.
 */
public interface Drawable {
    Minecraft2 mc = Minecraft2.getInstance();
}
