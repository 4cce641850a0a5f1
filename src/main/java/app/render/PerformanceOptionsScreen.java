/*
 * Performance options screen that builds its controls from a fixed list of six options, with
 * sliders where an option is a slider and toggles elsewhere. It places them two per row and adds a
 * Done button, id 200, underneath. A toggle click steps the option and refreshes its label. Done
 * saves the settings and returns to the previous screen. Tooltips are drawn after the controls.
 */
package app.render;

public class PerformanceOptionsScreen
        extends BaseScreen {
    /** The previous screen. */
    private final BaseScreen parentScreen;
    protected String title;
    private final Options settings;
    private static final Options.Option[] ENUM_OPTIONS = new Options.Option[]{Options.Option.SMOOTH_FPS, Options.Option.SMOOTH_WORLD, Options.Option.FAST_MATH, Options.Option.CHUNK_UPDATES, Options.Option.CHUNK_UPDATES_DYNAMIC, Options.Option.LAZY_CHUNK_LOADING};
    private final TooltipManager tooltipManager = new TooltipManager(this);

    public PerformanceOptionsScreen(BaseScreen parentScreen, Options settings) {
        this.parentScreen = parentScreen;
        this.settings = settings;
    }

    @Override
    public void initGui() {
        this.title = LanguageSetup.translate("of.options.performanceTitle");
        // Rebuilt from empty on each init, so repeated inits do not stack buttons.
        this.buttonList.clear();
        int n = 0;
        while (n < ENUM_OPTIONS.length) {
            Options.Option option = ENUM_OPTIONS[n];
            // Column from n % 2 and row from n / 2. For n = 3, x = width/2 + 5 and y = height/6 +
            // 9. Six options fill three rows.
            int x = this.width / 2 - 155 + n % 2 * 160;
            int y = this.height / 6 + 21 * (n / 2) - 12;
            if (!option.isSlider()) {
                // Using option.getId() as the button id lets actionPerformed recover the option
                // through byId.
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
        // Only toggle-type buttons below 200 change a value here, in steps of 1.
        if (button.id < 200 && button instanceof TypedButton) {
            this.settings.setOptionValue(((TypedButton) button).getEnumOption(), 1);
            button.displayString = this.settings.getDisplayString(Options.Option.byId(button.id));
        }
        if (button.id == 200) {
            this.mc.gameSettings.saveOptions();
            this.mc.displayGuiScreen(this.parentScreen);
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
        // Drawn after the superclass so tooltips cover the controls.
        this.tooltipManager.drawTooltips(mouseX, mouseY, this.buttonList);
    }
}
