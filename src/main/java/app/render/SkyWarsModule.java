package app.render;

@Module.ModuleInfo(
        name = "SkyWars",
        displayName = "SkyWars",
        description = "Помощник для SkyWars",
        categoryType = ModuleCategory.UTIL
)
public class SkyWarsModule extends Module {
}
