package app.render;

@Module.ModuleInfo(
        name = "AutoSteal",
        displayName = "Auto Steal",
        description = "Забирает предметы из сундука сразу",
        categoryType = ModuleCategory.PLAYER
)
public class AutoStealModule extends Module {

    @Override
    public void onEvent(Event event) {
        // Every stack is moved out of the chest on the tick it is seen.
        if (event instanceof WorldJoinEvent && mc.currentScreen instanceof StashScreen screen) {
            int chestSlots = screen.container.inventorySlots.size() - 36;
            for (int i = 0; i < chestSlots; i++) {
                if (!screen.container.inventorySlots.get(i).getStack().isEmpty()) {
                    mc.playerController.windowClick(screen.container.windowId, i, 0, ClickType.QUICK_MOVE, mc.player);
                }
            }
        }
    }
}
