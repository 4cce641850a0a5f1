// Stand-in for the game's PlayerContainer, the player's own inventory screen container (host class missing from the first commit).
package app.render;

public class PlayerContainer extends ComparatorLogic {
    public final RecipeBookHost craftMatrix = new RecipeBookHost(this, 2, 2);
    public final CraftResultInventory craftResult = new CraftResultInventory();
    public final boolean isLocalWorld;
    private final AbstractPlayerEntity player;

    /** Slot 0 is the output, 1-4 the grid, 5-8 the armour (head first), 9-35 the main slots, 36-44 the hotbar, 45 the off hand. */
    public PlayerContainer(Inventory inventory, boolean localWorld, AbstractPlayerEntity player) {
        this.isLocalWorld = localWorld;
        this.player = player;
        this.addSlotToContainer(new LivingEntity3(this.craftResult, 0, 154, 28));
        for (int i = 0; i < 4; ++i) {
            this.addSlotToContainer(new LivingEntity3(this.craftMatrix, i, 98 + i % 2 * 18, 18 + i / 2 * 18));
        }
        for (int i = 0; i < 4; ++i) {
            this.addSlotToContainer(new LivingEntity3(inventory, 39 - i, 8, 8 + i * 18));
        }
        this.addPlayerSlots(inventory, 8, 84);
        this.addSlotToContainer(new LivingEntity3(inventory, 40, 77, 62));
    }
}
