// Stand-in for the game's HopperScreen, a hopper screen (host class missing from the first commit).
package app.render;

public class HopperScreen extends BaseScreen {
    public HopperScreen(Inventory playerInventory, FurnaceTile hopper) {
    }
}
