package app.render;

@Module.ModuleInfo(
        name = "Chams",
        displayName = "Chams",
        description = "Подсвечивает игроков сквозь стены",
        categoryType = ModuleCategory.RENDER
)
public class ChamsModule extends Module {
}
