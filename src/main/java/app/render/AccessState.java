package app.render;

/**
 * Whether restricted modules may be used.
 */
public class AccessState {
    public static boolean bypassed;
}
