// Stand-in for the game's EquipmentScreen, a mount equipment screen (host class missing from the first commit).
package app.render;

public class EquipmentScreen extends BaseScreen {
    public EquipmentScreen(Inventory playerInventory, EquipmentInventory equipment, World world) {
    }
}
