package app.render;

@Module.ModuleInfo(
        name = "GuiFix",
        displayName = "Gui Fix",
        description = "Позволяет ходить в открытых меню",
        categoryType = ModuleCategory.PLAYER
)
public class GuiFixModule extends Module {
}
