package app.render;

@Module.ModuleInfo(
        name = "QuickMove",
        displayName = "Quick Move",
        description = "Быстро перекладывает предметы",
        categoryType = ModuleCategory.PLAYER
)
public class QuickMoveModule extends Module {
    public final SliderProperty delaySetting = new SliderProperty("Задержка", 0.0F, 0.0F, 500.0F, 10.0F);

    public QuickMoveModule() {
        this.addProperties(this.delaySetting);
    }
}
