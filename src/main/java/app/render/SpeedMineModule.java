package app.render;

@Module.ModuleInfo(
        name = "SpeedMine",
        displayName = "Speed Mine",
        description = "Даёт эффект спешки",
        categoryType = ModuleCategory.PLAYER
)
public class SpeedMineModule extends Module {
}
