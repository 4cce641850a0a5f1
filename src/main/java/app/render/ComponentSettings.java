package app.render;

@Module.ModuleInfo(
        name = "Components",
        displayName = "Components",
        description = "Включает элементы HUD",
        categoryType = ModuleCategory.RENDER
)
public class ComponentSettings extends Module {
    public final BooleanProperty showKeyBinds = new BooleanProperty("Кейбинды", true);
    public final BooleanProperty showKillFeed = new BooleanProperty("Лента убийств", true);
    public final BooleanProperty showLogo = new BooleanProperty("Логотип", true);

    public ComponentSettings() {
        this.addProperties(this.showKeyBinds, this.showKillFeed, this.showLogo);
    }
}
