package app.render;

@Module.ModuleInfo(
        name = "DamageSpeed",
        displayName = "Damage Speed",
        description = "Ускоряет после получения урона",
        categoryType = ModuleCategory.MOVEMENT
)
public class DamageSpeed extends Module {
    private final SliderProperty boost = new SliderProperty("Ускорение", 1.5F, 1.0F, 3.0F, 0.1F);

    public DamageSpeed() {
        this.addProperties(this.boost);
    }

    @Override
    public void onEvent(Event event) {
        // hurtTime is 9 on the first tick after a hit.
        if (event instanceof WorldJoinEvent && mc.player.hurtTime == 9 && MotionUtil.isMoving()) {
            MotionUtil.applyStrafe(MotionUtil.getHorizontalSpeed() * this.boost.getValue());
        }
    }
}
