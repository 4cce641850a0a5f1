package app.render;

@Module.ModuleInfo(
        name = "NoClip",
        displayName = "No Clip",
        description = "Позволяет проходить сквозь блоки",
        categoryType = ModuleCategory.MOVEMENT
)
public class NoClipModule extends Module {
    public static boolean clipping;
    public final BooleanProperty sunriseBypass = new BooleanProperty("Обход Sunrise", false);

    public NoClipModule() {
        this.addProperties(this.sunriseBypass);
    }

    @Override
    public void onEvent(Event event) {
        // clipping is true while the player is inside a block.
        if (event instanceof WorldJoinEvent) {
            clipping = mc.player.isInsideBlockCollision();
        }

        // The player's move skips the blocks' sides, so it walks through walls and still stands on floors.
        if (event instanceof SettingEvent) {
            ((SettingEvent) event).cancel2();
        }
    }

    @Override
    public void onDisable(Module module) {
        if (module == this) {
            clipping = false;
        }
        super.onDisable(module);
    }
}
