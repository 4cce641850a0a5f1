// Stand-in for the game's OptionsScreen, the options screen (host class missing from the first commit).
package app.render;

public class OptionsScreen extends BaseScreen {
    public OptionsScreen(BaseScreen parent, Options options) {
    }
}
