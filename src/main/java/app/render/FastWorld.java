package app.render;

@Module.ModuleInfo(
        name = "FastWorld",
        displayName = "Fast World",
        description = "Быстро прогружает мир",
        categoryType = ModuleCategory.UTIL
)
public class FastWorld
        extends Module {
}
