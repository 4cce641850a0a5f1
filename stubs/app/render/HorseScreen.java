// Stand-in for the game's HorseScreen, a horse inventory screen (host class missing from the first commit).
package app.render;

public class HorseScreen extends BaseScreen {
    public HorseScreen(Inventory playerInventory, FurnaceTile horseInventory, AbstractHorse horse) {
    }
}
