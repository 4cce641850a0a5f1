// Stand-in for the game's ErrorScreen, an error message screen (host class missing from the first commit).
package app.render;

public class ErrorScreen extends BaseScreen {
    public ErrorScreen(String title, String message) {
    }
}
