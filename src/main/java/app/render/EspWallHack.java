package app.render;

@Module.ModuleInfo(
        name = "ESP",
        displayName = "ESP",
        description = "Подсвечивает игроков сквозь стены",
        categoryType = ModuleCategory.RENDER
)
public class EspWallHack extends Module {
    public final BooleanProperty playersSetting = new BooleanProperty("Игроки", true);
    public final BooleanProperty playerInfoSetting = new BooleanProperty("Информация", true);

    public EspWallHack() {
        this.addProperties(this.playersSetting, this.playerInfoSetting);
    }
}
