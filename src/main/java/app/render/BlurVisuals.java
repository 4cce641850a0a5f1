package app.render;

@Module.ModuleInfo(name = "BlurVisuals", description = "Blur Visuals", category = "Эффект размытия на визуальную 2D часть", categoryType = ModuleCategory.RENDER)
public class BlurVisuals extends Module {

    public final GroupProperty elementsGroup = new GroupProperty("Элементы",
            hotbar = new BooleanProperty("Хотбар", true),
            scoreboard = new BooleanProperty("Скорборд", true)
    );

    public final SliderProperty blurStrength = new SliderProperty("Сила размытия", 5, 1, 8, 1);

    public final BooleanProperty hotbar, scoreboard;

    public BlurVisuals() {
        super();
        addProperties(elementsGroup, blurStrength);
    }

}
