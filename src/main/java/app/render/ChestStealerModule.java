package app.render;

@Module.ModuleInfo(
        name = "ChestStealer",
        displayName = "Chest Stealer",
        description = "Забирает предметы из сундука",
        categoryType = ModuleCategory.PLAYER
)
public class ChestStealerModule extends Module {
    private final SliderProperty delay = new SliderProperty("Задержка", 100.0F, 0.0F, 500.0F, 10.0F);
    private final ElapsedTimer timer = new ElapsedTimer();

    public ChestStealerModule() {
        this.addProperties(this.delay);
    }

    @Override
    public void onEvent(Event event) {
        if (!(event instanceof WorldJoinEvent) || !(mc.currentScreen instanceof StashScreen screen) || !this.timer.hasElapsed(this.delay.getValue())) {
            return;
        }

        // The chest's slots come before the player's 36; one stack is moved out per delay.
        int chestSlots = screen.container.inventorySlots.size() - 36;
        for (int i = 0; i < chestSlots; i++) {
            if (!screen.container.inventorySlots.get(i).getStack().isEmpty()) {
                mc.playerController.windowClick(screen.container.windowId, i, 0, ClickType.QUICK_MOVE, mc.player);
                this.timer.reset();
                return;
            }
        }
    }
}
