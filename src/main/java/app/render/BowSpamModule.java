package app.render;

@Module.ModuleInfo(
        name = "BowSpam",
        displayName = "Bow Spam",
        description = "Быстро стреляет из лука",
        categoryType = ModuleCategory.COMBAT
)
public class BowSpamModule extends Module {
    private final SliderProperty ticks = new SliderProperty("Натяжение", 3.0F, 1.0F, 20.0F, 1.0F);
    private int useTicks;

    public BowSpamModule() {
        this.addProperties(this.ticks);
    }

    @Override
    public void onEvent(Event event) {
        if (!(event instanceof WorldJoinEvent)) {
            return;
        }

        // Letting go of the bow after the set number of ticks shoots the arrow; the held use key
        // draws it again.
        if (mc.player.isActiveItemInUse() && mc.player.getMainHandItem().getItem() instanceof BowItem) {
            if (++this.useTicks >= this.ticks.getValue()) {
                mc.playerController.onStoppedUsingItem(mc.player);
                this.useTicks = 0;
            }
        } else {
            this.useTicks = 0;
        }
    }
}
