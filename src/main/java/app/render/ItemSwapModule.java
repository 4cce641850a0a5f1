package app.render;

@Module.ModuleInfo(
        name = "ItemSwap",
        displayName = "Item Swap",
        description = "Меняет предметы в руках местами",
        categoryType = ModuleCategory.PLAYER
)
public class ItemSwapModule extends Module {

    @Override
    public void onEnable(Module module) {
        // Swapping is one action: the held stack and the offhand slot (45) trade places, and the
        // module switches itself off again.
        if (module == this && mc.player != null) {
            int slot = mc.player.inventory.currentItem + 36;
            mc.playerController.windowClick(0, slot, 0, ClickType.PICKUP, mc.player);
            mc.playerController.windowClick(0, 45, 0, ClickType.PICKUP, mc.player);
            mc.playerController.windowClick(0, slot, 0, ClickType.PICKUP, mc.player);
            this.setEnabled(false);
        }
        super.onEnable(module);
    }
}
