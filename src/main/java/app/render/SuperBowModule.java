package app.render;

@Module.ModuleInfo(
        name = "SuperBow",
        displayName = "Super Bow",
        description = "Увеличивает силу выстрела из лука",
        categoryType = ModuleCategory.COMBAT
)
public class SuperBowModule extends Module {
    public final SliderProperty power = new SliderProperty("Сила", 50.0F, 10.0F, 100.0F, 5.0F);

    public SuperBowModule() {
        this.addProperties(this.power);
    }
}
