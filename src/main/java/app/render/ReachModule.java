package app.render;

@Module.ModuleInfo(
        name = "Reach",
        displayName = "Reach",
        description = "Увеличивает дистанцию удара",
        categoryType = ModuleCategory.COMBAT
)
public class ReachModule extends Module {
    public final SliderProperty distance = new SliderProperty("Дистанция", 3.5F, 3.0F, 6.0F, 0.1F);

    public ReachModule() {
        this.addProperties(this.distance);
    }
}
