package app.render;

@Module.ModuleInfo(
        name = "FastClimb",
        displayName = "Fast Climb",
        description = "Быстро поднимает по лестницам",
        categoryType = ModuleCategory.MOVEMENT
)
public class FastClimbModule extends Module {
    private final SliderProperty speed = new SliderProperty("Скорость", 0.3F, 0.1F, 1.0F, 0.05F);

    public FastClimbModule() {
        this.addProperties(this.speed);
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof WorldJoinEvent && mc.player.isOnLadder() && mc.player.collidedHorizontally) {
            mc.player.motionY = this.speed.getValue();
        }
    }
}
