package app.render;

@Module.ModuleInfo(
        name = "FullBright",
        displayName = "FullBright",
        description = "Делает мир светлым",
        categoryType = ModuleCategory.RENDER
)
public class FullBrightModule extends Module {
}
