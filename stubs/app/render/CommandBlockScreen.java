// Stand-in for the game's CommandBlockScreen, the command block screen (host class missing from the first commit).
package app.render;

public class CommandBlockScreen extends BaseScreen {
    public CommandBlockScreen(CommandLogic logic) {
    }
}
