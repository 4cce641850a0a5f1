/*
 * Works as a trigger for the menu screen. Enabling it, by default through key 54, opens
 * Client.instance.clickGuiScreen and at once switches the module off again. Its colour, blur and
 * shadow settings are read by other code, and the two colours are static.
 */
package app.render;

@Module.ModuleInfo(
        name = "ClickGUI",
        displayName = "Click GUI",
        description = "Открывает меню чита",
        categoryType = ModuleCategory.RENDER,
        key = 54
)
public class ClickGUI extends Module {

    public static NumberProperty color1;
    public static NumberProperty color2;
    public final BooleanProperty blur;
    public final BooleanProperty shadows;

    public ClickGUI() {
        color1 = new NumberProperty("Первый цвет", -4232961).setAvailable(() -> false);
        color2 = new NumberProperty("Второй цвет", -15662814).setAvailable(() -> false);
        blur = new BooleanProperty("Размытие", true);
        shadows = new BooleanProperty("Тени", true);
        addProperties(color1, color2, blur, shadows);
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof ModuleToggleEvent) {
            final Module module = ((ModuleToggleEvent) event).getModule();
            // Toggle events for every other module pass through untouched.
            if (module != this) {
                return;
            }
            mc.displayGuiScreen(Client.instance.clickGuiScreen);
            // Switching off right away means the next key press enables it again and reopens the
            // screen.
            module.setEnabled(false);
        }

    }
}
