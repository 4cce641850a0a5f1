package app.render;

@Module.ModuleInfo(
        name = "SwingAnimations",
        description = "Swing Animations",
        category = "Анимирует предмет при ударе",
        categoryType = ModuleCategory.RENDER
)
public class SwingAnimationsModule extends Module {
    public final ModeProperty animationMode = new ModeProperty("Режим","Smooth Translate",
            "Без анимации", "Smooth Translate", "Jump Translate", "Smooth Block",
            "Smooth Old", "Smooth", "Default", "Big","Fap");
    public final SliderProperty smoothness = new SliderProperty("Плавность анимации", 5.0F, 0.0F, 5.0F, 1.0F).setVisible(() -> !animationMode.value.equals("Без анимации"));
    public final SliderProperty strength = new SliderProperty("Сила анимации", 70F, 10F, 100F, 10F).setVisible(() -> !animationMode.value.equals("Без анимации"));
    public final BooleanProperty onlyWithKillAura = new BooleanProperty("Только с киллаурой", false).setVisible(() -> !animationMode.value.equals("Без анимации"));
    public final BooleanProperty item360 = new BooleanProperty("Item 360",false);
    public final ModeProperty handSide = new ModeProperty("Работать на", "Правую руку", "Все руки", "Правую руку", "Левую руку").setVisible(item360::getValue);
    public final SliderProperty speed7 = new SliderProperty("Speed", 2f, 1f, 5f, 1f).setVisible(item360::getValue);
    public final SliderProperty rightX = new SliderProperty("RightX", 0F, -2f, 2f, 0.1f);
    public final SliderProperty rightY = new SliderProperty("RightY", 0F, -2f, 2f, 0.1f);
    public final SliderProperty rightZ = new SliderProperty("RightZ", 0F, -2f, 2f, 0.1f);
    public final SliderProperty leftX = new SliderProperty("LeftX", 0F, -2f, 2f, 0.1f);
    public final SliderProperty leftY = new SliderProperty("LeftY", 0F, -2f, 2f, 0.1f);
    public final SliderProperty leftZ = new SliderProperty("LeftZ", 0F, -2f, 2f, 0.1f);
    public final SliderProperty rotationAngle = new SliderProperty("Угол поворота", 40F, 0.0F, 70F, 1.0F).setVisible(() -> animationMode.value.equals("Smooth Translate"));

    public SwingAnimationsModule() {
        addProperties(animationMode, smoothness, strength, rightX, rightY, rightZ, leftX, leftY, leftZ, rotationAngle, item360, handSide, speed7, onlyWithKillAura);
    }
}
