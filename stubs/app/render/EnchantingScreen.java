// Stand-in for the game's EnchantingScreen, an enchanting table screen (host class missing from the first commit).
package app.render;

public class EnchantingScreen extends BaseScreen {
    public EnchantingScreen(Inventory playerInventory, World world, Nameable table) {
    }
}
