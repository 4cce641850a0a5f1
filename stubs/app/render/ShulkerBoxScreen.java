// Stand-in for the game's ShulkerBoxScreen, a shulker box screen (host class missing from the first commit).
package app.render;

public class ShulkerBoxScreen extends BaseScreen {
    public ShulkerBoxScreen(Inventory playerInventory, FurnaceTile box) {
    }
}
