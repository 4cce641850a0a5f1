package app.render;

@Module.ModuleInfo(
        name = "NoSlow",
        displayName = "No Slow",
        description = "Убирает замедление при использовании предметов",
        categoryType = ModuleCategory.MOVEMENT
)
public class NoSlowModule extends Module {
    public final SliderProperty slowdownPercent = new SliderProperty("Скорость", 100.0F, 20.0F, 100.0F, 5.0F);
    private final BooleanProperty onlyOnGround = new BooleanProperty("Только на земле", false);

    public NoSlowModule() {
        this.addProperties(this.slowdownPercent, this.onlyOnGround);
    }

    /**
     * Whether the player's slowdown is lifted now; the player applies slowdownPercent itself.
     */
    public boolean isActive() {
        return !this.onlyOnGround.getValue() || mc.player.onGround;
    }
}
