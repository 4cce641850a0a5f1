package app.render;

@Module.ModuleInfo(
        name = "BackTrack",
        displayName = "Back Track",
        description = "Бьёт по прошлым позициям цели",
        categoryType = ModuleCategory.COMBAT
)
public class BackTrackModule extends Module {
    public final SliderProperty time = new SliderProperty("Время", 200.0F, 50.0F, 1000.0F, 50.0F);

    public BackTrackModule() {
        this.addProperties(this.time);
    }
}
