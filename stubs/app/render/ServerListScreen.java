// Stand-in for the game's ServerListScreen, the direct connect screen (host class missing from the first commit).
package app.render;

public class ServerListScreen extends BaseScreen {
    public ServerListScreen(BaseScreen parent) {
    }
}
