package app.render;

@Module.ModuleInfo(
        name = "Timer",
        displayName = "Timer",
        description = "Ускоряет игру",
        categoryType = ModuleCategory.MOVEMENT
)
public class TimerMovement extends Module {
    private final SliderProperty speed = new SliderProperty("Скорость", 1.5F, 0.1F, 5.0F, 0.1F);

    public TimerMovement() {
        this.addProperties(this.speed);
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof WorldJoinEvent) {
            mc.timer.speed = this.speed.getValue();
        }
    }

    @Override
    public void onDisable(Module module) {
        if (module == this) {
            mc.timer.speed = 1.0F;
        }
        super.onDisable(module);
    }
}
