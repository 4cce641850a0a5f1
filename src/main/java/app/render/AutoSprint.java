package app.render;

@Module.ModuleInfo(
        name = "AutoSprint",
        displayName = "Auto Sprint",
        description = "Автоматически включает бег",
        categoryType = ModuleCategory.MOVEMENT
)
public class AutoSprint extends Module {
    public final BooleanProperty sprintOnHit = new BooleanProperty("Не сбрасывать при ударе", false);

    public AutoSprint() {
        this.addProperties(this.sprintOnHit);
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof WorldJoinEvent && MotionUtil.isMoving() && !mc.player.isSneaking() && !mc.player.collidedHorizontally) {
            mc.player.setSprinting(true);
        }
    }
}
