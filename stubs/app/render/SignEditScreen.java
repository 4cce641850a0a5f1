// Stand-in for the game's SignEditScreen, the sign editing screen (host class missing from the first commit).
package app.render;

public class SignEditScreen extends BaseScreen {
    public SignEditScreen(SignBlockEntity sign) {
    }
}
