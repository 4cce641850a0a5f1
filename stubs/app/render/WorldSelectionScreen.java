// Stand-in for the game's world selection screen (host class missing from the first commit).
package app.render;

public class WorldSelectionScreen extends BaseScreen {
    private WorldListEntry selected;

    public void selectWorld(WorldListEntry entry) {
        this.selected = entry;
    }
}
