package app.render;

@Module.ModuleInfo(
        name = "Baritone",
        displayName = "Baritone",
        description = "Искусственный интеллект для Minecraft",
        categoryType = ModuleCategory.UTIL
)
public class InventoryManager
extends Module {
    public final BooleanProperty dropJunk = new BooleanProperty("Выкидывать мусор", false);
    public final BooleanProperty autoRepair = new BooleanProperty("Авто починка", false);

    public InventoryManager() {
        this.addProperties(dropJunk, autoRepair);
    }

    @Override
    public void onEnable(Module module) {
        if (module == this) {
            this.setEnabled(false);
        }
        super.onEnable(module);
    }
}
