// Stand-in for the game's AnvilScreen, an anvil screen (host class missing from the first commit).
package app.render;

public class AnvilScreen extends BaseScreen {
    public AnvilScreen(Inventory playerInventory, World world) {
    }
}
