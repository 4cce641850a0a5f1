// Stand-in for the game's BrewingStandScreen, a brewing stand screen (host class missing from the first commit).
package app.render;

public class BrewingStandScreen extends BaseScreen {
    public BrewingStandScreen(Inventory playerInventory, FurnaceTile brewingStand) {
    }
}
