// Stand-in for the game's MainMenuScreen, the main menu (host class missing from the first commit).
package app.render;

public class MainMenuScreen extends BaseScreen {
}
