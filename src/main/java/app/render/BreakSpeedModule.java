package app.render;

@Module.ModuleInfo(
        name = "BreakSpeed",
        displayName = "Break Speed",
        description = "Ускоряет ломание блоков",
        categoryType = ModuleCategory.PLAYER
)
public class BreakSpeedModule extends Module {
    public final SliderProperty speed = new SliderProperty("Скорость", 1.3F, 1.0F, 3.0F, 0.1F);

    public BreakSpeedModule() {
        this.addProperties(this.speed);
    }
}
