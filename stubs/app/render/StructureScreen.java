// Stand-in for the game's StructureScreen, the structure block screen (host class missing from the first commit).
package app.render;

public class StructureScreen extends BaseScreen {
    public StructureScreen(StructureBlockEntity structure) {
    }
}
