/*
 * Quality options screen that builds a two-column grid of controls from eighteen options, with
 * sliders or toggles by option type, and adds a Done button, id 200. A toggle click steps the
 * option and updates its label. Done saves and returns to the parent screen. After most presses
 * the screen also resets itself to the current scaled size. Tooltips are drawn over the controls
 * on each frame.
 */
package app.render;

public class QualityOptionsScreen
        extends BaseScreen {
    /** The previous screen. */
    private final BaseScreen parentScreen;
    protected String title;
    private final Options settings;
    private static final Options.Option[] ENUM_OPTIONS = new Options.Option[]{Options.Option.MIPMAP_LEVELS, Options.Option.MIPMAP_TYPE, Options.Option.AF_LEVEL, Options.Option.AA_LEVEL, Options.Option.CLEAR_WATER, Options.Option.RANDOM_MOBS, Options.Option.BETTER_GRASS, Options.Option.BETTER_SNOW, Options.Option.CUSTOM_FONTS, Options.Option.CUSTOM_COLORS, Options.Option.SWAMP_COLORS, Options.Option.SMOOTH_BIOMES, Options.Option.CONNECTED_TEXTURES, Options.Option.NATURAL_TEXTURES, Options.Option.CUSTOM_SKY, Options.Option.CUSTOM_ITEMS, Options.Option.CUSTOM_ENTITY_MODELS, Options.Option.CUSTOM_GUIS};
    private final TooltipManager tooltipManager = new TooltipManager(this);

    public QualityOptionsScreen(BaseScreen parentScreen, Options settings) {
        this.parentScreen = parentScreen;
        this.settings = settings;
    }

    @Override
    public void initGui() {
        this.title = LanguageSetup.translate("of.options.qualityTitle");
        // Emptied first so a re-init does not leave duplicate controls.
        this.buttonList.clear();
        int n = 0;
        while (n < ENUM_OPTIONS.length) {
            Options.Option option = ENUM_OPTIONS[n];
            // Two options per 21-pixel row. With 18 options the last index, 8 in row terms, puts
            // the bottom row at height/6 + 156, and Done at height/6 + 179 sits 23 pixels below
            // it.
            int x = this.width / 2 - 155 + n % 2 * 160;
            int y = this.height / 6 + 21 * (n / 2) - 12;
            if (!option.isSlider()) {
                // The button id is the option id, and byId relies on that when the label is
                // refreshed.
                this.buttonList.add(new OptionToggleButton(option.getId(), x, y, option, this.settings.getDisplayString(option)));
            } else {
                this.buttonList.add(new OptionSliderButton(option.getId(), x, y, option));
            }
            ++n;
        }
        this.buttonList.add(new Button2(200, this.width / 2 - 100, this.height / 6 + 168 + 11, LanguageSetup.translate("gui.done")));
    }

    /**
     * Called by the controls from the buttonList when activated. (Mouse pressed for buttons)
     */
    @Override
    protected void actionPerformed(Button2 button) {
        if (!button.enabled) {
            return;
        }
        if (button.id < 200 && button instanceof TypedButton) {
            // Steps the toggle's option by 1, then rebuilds the label from the new value.
            this.settings.setOptionValue(((TypedButton) button).getEnumOption(), 1);
            button.displayString = this.settings.getDisplayString(Options.Option.byId(button.id));
        }
        if (button.id == 200) {
            this.mc.gameSettings.saveOptions();
            this.mc.displayGuiScreen(this.parentScreen);
        }
        // The id is compared with AA_LEVEL's ordinal, not its getId value. Every other enabled
        // press, Done included, runs the resize step below.
        if (button.id != Options.Option.AA_LEVEL.ordinal()) {
            // A new Viewport is built from mc to read the current scaled width and height, which
            // are then passed to setWorldAndResolution.
            Viewport resolution = new Viewport(this.mc);
            int scaledWidth = resolution.getWidth();
            int scaledHeight = resolution.getHeight();
            this.setWorldAndResolution(this.mc, scaledWidth, scaledHeight);
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        Minecraft2.getInstance().fontRenderer.drawCenteredString(this.title, this.width / 2, 15.0f, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
        this.tooltipManager.drawTooltips(mouseX, mouseY, this.buttonList);
    }
}
