// Stand-in for the game's crafting table container (host class missing from the first commit; also written CraftingTableContainer).
package app.render;

public class WorkbenchContainer extends ComparatorLogic {
    public final RecipeBookHost craftMatrix = new RecipeBookHost(this, 3, 3);
    public final CraftResultInventory craftResult = new CraftResultInventory();

    public WorkbenchContainer(Inventory inventory, World world, BlockPos pos) {
        this.addSlotToContainer(new LivingEntity3(this.craftResult, 0, 124, 35));
        for (int i = 0; i < 9; ++i) {
            this.addSlotToContainer(new LivingEntity3(this.craftMatrix, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        }
        this.addPlayerSlots(inventory, 8, 84);
    }
}
