// Stand-in for the game's ShareToLanScreen, the open-to-LAN screen (host class missing from the first commit).
package app.render;

public class ShareToLanScreen extends BaseScreen {
    public ShareToLanScreen(BaseScreen parent) {
    }
}
