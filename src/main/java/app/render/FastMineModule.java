package app.render;

@Module.ModuleInfo(
        name = "FastMine",
        displayName = "Fast Mine",
        description = "Убирает задержку между ломанием блоков",
        categoryType = ModuleCategory.PLAYER
)
public class FastMineModule extends Module {
}
