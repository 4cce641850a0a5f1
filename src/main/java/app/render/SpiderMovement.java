package app.render;

@Module.ModuleInfo(
        name = "Spider",
        displayName = "Spider",
        description = "Позволяет взбираться по стенам",
        categoryType = ModuleCategory.MOVEMENT
)
public class SpiderMovement extends Module {
    private final SliderProperty speed = new SliderProperty("Скорость", 0.2F, 0.1F, 1.0F, 0.05F);

    public SpiderMovement() {
        this.addProperties(this.speed);
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof WorldJoinEvent && mc.player.collidedHorizontally) {
            mc.player.motionY = this.speed.getValue();
        }
    }
}
