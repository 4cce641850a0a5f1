// Stand-in for the game's BeaconScreen, a beacon screen (host class missing from the first commit).
package app.render;

public class BeaconScreen extends BaseScreen {
    public BeaconScreen(Inventory playerInventory, FurnaceTile beacon) {
    }
}
