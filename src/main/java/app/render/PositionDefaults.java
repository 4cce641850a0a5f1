/*
 * Holds shared default coordinates, which stay 0 until resetDefaults sets them.
 */
package app.render;

public class PositionDefaults {

    public static float defaultX;
    public static float defaultY;

    /**
     * Sets the defaults to 226 and 50.
     */
    public static void resetDefaults() {
        defaultX = 226;
        defaultY = 50;
    }
}
