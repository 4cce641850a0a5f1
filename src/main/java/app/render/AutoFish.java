package app.render;

@Module.ModuleInfo(
        name = "AutoFish",
        displayName = "Auto Fish",
        description = "Автоматически ловит рыбу",
        categoryType = ModuleCategory.PLAYER
)
public class AutoFish extends Module {
}
