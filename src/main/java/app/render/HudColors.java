package app.render;

@Module.ModuleInfo(
        name = "HudColors",
        displayName = "Hud Colors",
        description = "Цвета элементов HUD",
        categoryType = ModuleCategory.RENDER
)
public class HudColors extends Module {
    public final ModeProperty colorMode = new ModeProperty("Режим", "Fade", "Fade", "Rainbow", "Astolfo", "Static");
    public final SliderProperty speed = new SliderProperty("Скорость", 10.0F, 1.0F, 20.0F, 1.0F);
    public final NumberProperty fadeStart = new NumberProperty("Первый цвет", -4232961);
    public final NumberProperty fadeEnd = new NumberProperty("Второй цвет", -15662814);
    public final NumberProperty primaryColor = new NumberProperty("Цвет", -4232961);

    public HudColors() {
        this.fadeStart.setVisible(() -> this.colorMode.getValue().equals("Fade"));
        this.fadeEnd.setVisible(() -> this.colorMode.getValue().equals("Fade"));
        this.primaryColor.setVisible(() -> this.colorMode.getValue().equals("Static"));
        this.addProperties(this.colorMode, this.speed, this.fadeStart, this.fadeEnd, this.primaryColor);
    }
}
