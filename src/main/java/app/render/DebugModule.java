package app.render;

@Module.ModuleInfo(
        name = "Debug",
        displayName = "Debug",
        description = "Уведомляет о включении модулей",
        categoryType = ModuleCategory.UTIL
)
public class DebugModule extends Module {
    public final BooleanProperty debugSetting = new BooleanProperty("Уведомления модулей", true);

    public DebugModule() {
        this.addProperties(this.debugSetting);
    }
}
