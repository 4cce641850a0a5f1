package app.render;

@Module.ModuleInfo(
        name = "FastPlace",
        displayName = "Fast Place",
        description = "Убирает задержку установки блоков",
        categoryType = ModuleCategory.PLAYER
)
public class FastPlaceModule extends Module {
}
