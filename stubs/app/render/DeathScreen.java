// Stand-in for the game's death screen (host class missing from the first commit).
package app.render;

public class DeathScreen extends BaseScreen {
    /** Whether the pause menu offers a respawn button. */
    public static boolean showRespawn;
}
