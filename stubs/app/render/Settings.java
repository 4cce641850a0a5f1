// Stand-in for the game's Settings, the screen the pause menu returns to after disconnecting (host class missing from the first commit).
package app.render;

public class Settings extends BaseScreen {
}
