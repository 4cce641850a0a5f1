// Stand-in for the game's MultiplayerScreen, the multiplayer server list (host class missing from the first commit).
package app.render;

public class MultiplayerScreen extends BaseScreen {
}
