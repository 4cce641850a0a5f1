/*
 * Holds the player-model choice ("Finn" or "Mini", default "Finn") and a "me and friends only"
 * flag in static fields, so other modules such as ChinaHat can read them.
 */
package app.render;

@Module.ModuleInfo(name = "CustomModel", displayName = "Custom Model", description = "Изменяет модель персонажа", categoryType = ModuleCategory.RENDER)
public class CustomModel extends Module {

    public static ModeProperty mode;
    public static BooleanProperty onlyMeAndFriends;

    public CustomModel() {
        mode = new ModeProperty("Режим", "Finn", "Finn", "Mini");
        onlyMeAndFriends = new BooleanProperty("Только я и друзья", true);
        addProperties(mode, onlyMeAndFriends);
    }
}
