package app.render;

/**
 * Set while a web boost is waiting for the next world tick.
 */
public class WebState {
    public static boolean pending;
}
