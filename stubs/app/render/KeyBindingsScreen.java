// Stand-in for the game's controls screen that lists the key bindings (host class missing from the first commit).
package app.render;

public class KeyBindingsScreen extends BaseScreen {
    /** The binding waiting for a new key, or null. */
    public KeyBinding selectedBinding;
}
