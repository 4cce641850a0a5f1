// Stand-in for the game's FurnaceGui, a furnace screen (host class missing from the first commit).
package app.render;

public class FurnaceGui extends BaseScreen {
    public FurnaceGui(Inventory playerInventory, FurnaceTile furnace) {
    }
}
