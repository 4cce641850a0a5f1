package app.render;

@Module.ModuleInfo(
        name = "AutoSwap",
        displayName = "Auto Swap",
        description = "Берёт меч в руку при ударе",
        categoryType = ModuleCategory.COMBAT
)
public class AutoSwapModule extends Module {

    @Override
    public void onEvent(Event event) {
        if (event instanceof WorldJoinEvent && AttackAura.target != null && !(mc.player.getMainHandItem().getItem() instanceof SwordItem)) {
            for (int i = 0; i < 9; i++) {
                if (mc.player.inventory.getStackInSlot(i).getItem() instanceof SwordItem) {
                    mc.player.inventory.currentItem = i;
                    return;
                }
            }
        }
    }
}
