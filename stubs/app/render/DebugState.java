// Stand-in for the game's DebugState (host class missing from the first commit): the render debug switch, off.
package app.render;

public class DebugState {
    public static boolean isActive() {
        return false;
    }
}
