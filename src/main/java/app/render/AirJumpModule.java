package app.render;

@Module.ModuleInfo(
        name = "AirJump",
        displayName = "Air Jump",
        description = "Позволяет прыгать в воздухе",
        categoryType = ModuleCategory.MOVEMENT
)
public class AirJumpModule extends Module {

    @Override
    public void onEvent(Event event) {
        // Counting the player as on ground lets the jump key jump again mid-air.
        if (event instanceof WorldJoinEvent && mc.gameSettings.jumpKey.isKeyDown()) {
            mc.player.onGround = true;
        }
    }
}
