// Stand-in for the game's CraftingScreen, a crafting table screen (host class missing from the first commit).
package app.render;

public class CraftingScreen extends BaseScreen {
    public CraftingScreen(Inventory playerInventory, World world) {
    }
}
