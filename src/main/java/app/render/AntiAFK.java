package app.render;

@Module.ModuleInfo(
        name = "AntiAFK",
        displayName = "Anti AFK",
        description = "Не даёт серверу кикнуть за бездействие",
        categoryType = ModuleCategory.PLAYER
)
public class AntiAFK extends Module {
    private final SliderProperty delay = new SliderProperty("Задержка", 30.0F, 5.0F, 120.0F, 5.0F);
    private final ElapsedTimer timer = new ElapsedTimer();

    public AntiAFK() {
        this.addProperties(this.delay);
    }

    @Override
    public void onEvent(Event event) {
        // A jump every few seconds counts as activity.
        if (event instanceof WorldJoinEvent && this.timer.hasElapsed(this.delay.getValue() * 1000.0F) && mc.player.onGround) {
            mc.player.jump();
            this.timer.reset();
        }
    }
}
