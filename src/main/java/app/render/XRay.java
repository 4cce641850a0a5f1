package app.render;

@Module.ModuleInfo(
        name = "XRay",
        displayName = "XRay",
        description = "Показывает руды сквозь блоки",
        categoryType = ModuleCategory.RENDER
)
public class XRay extends Module {
}
