package app.render;

@Module.ModuleInfo(
        name = "SafeWalk",
        displayName = "Safe Walk",
        description = "Не даёт упасть с края блока",
        categoryType = ModuleCategory.MOVEMENT
)
public class SafeWalkModule extends Module {
}
