// Stand-in for the game's ChestContainer: a chest's rows above the player's slots (host class missing from the first commit).
package app.render;

public class ChestContainer extends ComparatorLogic {
    public ChestContainer(FurnaceTile playerInventory, FurnaceTile chestInventory, AbstractPlayerEntity player) {
        int rows = chestInventory.getSizeInventory() / 9;
        for (int row = 0; row < rows; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.addSlotToContainer(new LivingEntity3(chestInventory, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }
        this.addPlayerSlots(playerInventory, 8, 103 + (rows - 4) * 18);
    }
}
