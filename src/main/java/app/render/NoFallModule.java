package app.render;

@Module.ModuleInfo(
        name = "NoFall",
        displayName = "No Fall",
        description = "Убирает урон от падения",
        categoryType = ModuleCategory.PLAYER
)
public class NoFallModule extends Module {

    @Override
    public void onEvent(Event event) {
        // The server is told the player stands on the ground, so the fall is never counted.
        if (event instanceof RotationEvent && ((RotationEvent)event).getPhase() == RotationEvent.RotationPhase.PRE && mc.player.fallDistance > 2.5F) {
            ((RotationEvent)event).setOnGround(true);
        }
    }
}
