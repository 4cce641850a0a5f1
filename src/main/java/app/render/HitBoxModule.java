package app.render;

@Module.ModuleInfo(
        name = "HitBox",
        displayName = "Hit Box",
        description = "Увеличивает хитбоксы игроков",
        categoryType = ModuleCategory.COMBAT
)
public class HitBoxModule extends Module {
    public final SliderProperty size = new SliderProperty("Размер", 0.2F, 0.0F, 1.0F, 0.05F);

    public HitBoxModule() {
        this.addProperties(this.size);
    }
}
