/*
 * Holds the world settings for night mode, fog and snow. Other code reads them through the public
 * fields and the two query methods, and each dependent slider or colour is shown only while its
 * toggle is on.
 */
package app.render;

@Module.ModuleInfo(name = "CustomWorld", displayName = "Custom World", description = "Кастомная настройка мира", categoryType = ModuleCategory.RENDER)
public class CustomWorld extends Module {

    public final BooleanProperty nightMode;
    public final SliderProperty brightness;
    public final BooleanProperty fog;
    public final NumberProperty fogColor;
    public final SliderProperty fogDistance;
    public final BooleanProperty snow;

    public CustomWorld() {
        this.nightMode = new BooleanProperty("Ночной режим", false);
        // The slider runs from 0 to 0.9 in steps of 0.1 and is shown only in night mode.
        this.brightness = new SliderProperty("Яркость", 0.5f, 0f, 0.9f, 0.1f).setVisible(this.nightMode::getValue);
        this.fog = new BooleanProperty("Туман", true);
        this.fogColor = new NumberProperty("Цвет", -4299265).setAvailable(() -> false).setVisible(this.fog::getValue);
        this.fogDistance = new SliderProperty("Дистанция тумана", 1.0f, 0.2f, 1.5f, 0.1f).setVisible(this.fog::getValue);
        this.snow = new BooleanProperty("Снег", false);
        addProperties(nightMode, brightness, fog, fogColor, fogDistance, snow);

    }

    /**
     * Returns the slider value while the module and night mode are both on. Otherwise it returns
     * the world's own sun brightness, with a partial tick of 1.0.
     */
    public float getBrightness(World world) {
        return this.isEnabled() && this.nightMode.getValue() ? this.brightness.getValue() : world.getSunBrightness(1.0f);
    }

    public boolean isNightModeActive() {
        return this.isEnabled() && this.nightMode.getValue();
    }
}
