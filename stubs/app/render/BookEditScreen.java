// Stand-in for the game's BookEditScreen, the book editing screen (host class missing from the first commit).
package app.render;

public class BookEditScreen extends BaseScreen {
    public BookEditScreen(CommandBlockTile tile) {
    }
}
