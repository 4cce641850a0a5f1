package app.render;

@Module.ModuleInfo(
        name = "AutoFish",
        displayName = "Auto Fish",
        description = "Автоматически ловит рыбу",
        categoryType = ModuleCategory.PLAYER
)
public class AutoFish extends Module {
    private final ElapsedTimer timer = new ElapsedTimer();
    private boolean recast;

    /** With a rod in hand, a bite is reeled in, and half a second later the rod is cast again. */
    @Override
    public void onEvent(Event event) {
        if (!(event instanceof WorldJoinEvent) || !(mc.player.getMainHandItem().getItem() instanceof ItemFishingRod)) {
            return;
        }

        FishHook hook = mc.player.fishingBobber;
        if (hook != null && hook.isBiting()) {
            mc.playerController.processRightClick(mc.player, mc.world, Hand2.MAIN_HAND);
            this.recast = true;
            this.timer.reset();
        } else if (hook == null && this.recast && this.timer.hasElapsed(500.0F)) {
            mc.playerController.processRightClick(mc.player, mc.world, Hand2.MAIN_HAND);
            this.recast = false;
        }
    }
}
