package app.render;

@Module.ModuleInfo(
        name = "ToggleSounds",
        displayName = "Toggle Sounds",
        description = "Звук при включении модулей",
        categoryType = ModuleCategory.UTIL
)
public class ToggleNotifier extends Module {
    private final SliderProperty volume = new SliderProperty("Громкость", 0.5F, 0.1F, 1.0F, 0.1F);

    public ToggleNotifier() {
        this.addProperties(this.volume);
    }

    /**
     * A chime that is higher when a module was switched on.
     */
    public void announce(boolean enabled) {
        mc.player.playSound(SoundEvents.PLAYER_LEVELUP, this.volume.getValue(), enabled ? 1.5F : 1.0F);
    }
}
