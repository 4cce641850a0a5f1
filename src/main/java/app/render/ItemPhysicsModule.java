package app.render;

@Module.ModuleInfo(
        name = "ItemPhysics",
        displayName = "ItemPhysics",
        description = "Реалистичное падение предметов",
        categoryType = ModuleCategory.RENDER
)
public class ItemPhysicsModule extends Module {
}
