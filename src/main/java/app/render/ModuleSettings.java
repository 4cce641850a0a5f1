package app.render;

@Module.ModuleInfo(
        name = "NameProtect",
        displayName = "Name Protect",
        description = "Скрывает ваш ник",
        categoryType = ModuleCategory.UTIL
)
public class ModuleSettings extends Module {
    public final TextInputProperty replacementName = new TextInputProperty(new TextField(1338), "Ник", "Protected", false);
    public final BooleanProperty allPlayers = new BooleanProperty("Все игроки", false);
    public final BooleanProperty friends = new BooleanProperty("Друзья", false);
    public final BooleanProperty hideOthers = new BooleanProperty("Скрывать других в чате", false);

    public ModuleSettings() {
        this.addProperties(this.replacementName, this.allPlayers, this.friends, this.hideOthers);
    }
}
