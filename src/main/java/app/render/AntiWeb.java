package app.render;

@Module.ModuleInfo(
        name = "AntiWeb",
        displayName = "Anti Web",
        description = "Убирает замедление в паутине",
        categoryType = ModuleCategory.MOVEMENT
)
public class AntiWeb extends Module {
    private final SliderProperty speed = new SliderProperty("Скорость", 0.3F, 0.1F, 1.0F, 0.05F);

    public AntiWeb() {
        this.addProperties(this.speed);
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof WorldJoinEvent && mc.player.isInWeb() && MotionUtil.isMoving()) {
            MotionUtil.applyStrafe(this.speed.getValue());
        }
    }
}
