// Stand-in for the game's DispenserScreen, a dispenser screen (host class missing from the first commit).
package app.render;

public class DispenserScreen extends BaseScreen {
    public DispenserScreen(Inventory playerInventory, FurnaceTile dispenser) {
    }
}
