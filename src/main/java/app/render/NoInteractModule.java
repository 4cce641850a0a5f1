package app.render;

@Module.ModuleInfo(
        name = "NoInteract",
        displayName = "No Interact",
        description = "Не открывает блоки при клике",
        categoryType = ModuleCategory.PLAYER
)
public class NoInteractModule extends Module {
}
