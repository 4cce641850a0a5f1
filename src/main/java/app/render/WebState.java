package app.render;

/**
 * Set while a web holds the player; WebLeave's boost fires on the first world tick after it is free.
 */
public class WebState {
    public static boolean pending;
}
