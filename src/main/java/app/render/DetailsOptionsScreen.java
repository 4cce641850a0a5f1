/*
 * Options screen that lays the listed options out as a two-column grid of controls. Sliders get a
 * slider control and all other options get a toggle that shows the current display string.
 * Clicking a toggle steps its option by one and relabels it. The Done button, id 200, saves the
 * settings and returns to the parent screen. Tooltips are drawn over the controls each frame.
 */
package app.render;

public class DetailsOptionsScreen
        extends BaseScreen {
    private final BaseScreen parentScreen;
    protected String title;
    private final Options settings;
    private static final Options.Option[] ENUM_OPTIONS = new Options.Option[]{Options.Option.CLOUDS, Options.Option.CLOUD_HEIGHT, Options.Option.TREES, Options.Option.RAIN, Options.Option.SKY, Options.Option.STARS, Options.Option.SUN_MOON, Options.Option.SHOW_CAPES, Options.Option.FOG_FANCY, Options.Option.FOG_START, Options.Option.TRANSLUCENT_BLOCKS, Options.Option.HELD_ITEM_TOOLTIPS, Options.Option.DROPPED_ITEMS, Options.Option.ENTITY_SHADOWS, Options.Option.VIGNETTE, Options.Option.ALTERNATE_BLOCKS};
    private final TooltipManager tooltipManager = new TooltipManager(this);

    public DetailsOptionsScreen(BaseScreen parentScreen, Options settings) {
        this.parentScreen = parentScreen;
        this.settings = settings;
    }

    @Override
    public void initGui() {
        this.title = LanguageSetup.translate("of.options.detailsTitle");
        // Clearing first means calling init again, for example after a resize, rebuilds the grid
        // instead of adding duplicate controls.
        this.buttonList.clear();
        int n = 0;
        while (n < ENUM_OPTIONS.length) {
            Options.Option option = ENUM_OPTIONS[n];
            // Even indices go in the left column and odd indices in the right; each pair shares a
            // row 21 pixels tall. For n = 5 this gives x = width/2 + 5 and y = height/6 + 30.
            int x = this.width / 2 - 155 + n % 2 * 160;
            int y = this.height / 6 + 21 * (n / 2) - 12;
            if (!option.isSlider()) {
                // The control id is the option's id, which is how actionPerformed maps the button
                // back to its option with byId.
                this.buttonList.add(new OptionToggleButton(option.getId(), x, y, option, this.settings.getDisplayString(option)));
            } else {
                this.buttonList.add(new OptionSliderButton(option.getId(), x, y, option));
            }
            ++n;
        }
        // Id 200 keeps Done clear of the option branch, which only handles ids below 200. With 16
        // options the last row sits at height/6 + 135, so Done at height/6 + 179 falls below the
        // grid.
        this.buttonList.add(new Button2(200, this.width / 2 - 100, this.height / 6 + 168 + 11, LanguageSetup.translate("gui.done")));
    }

    @Override
    protected void actionPerformed(Button2 button) {
        if (!button.enabled) {
            return;
        }
        if (button.id < 200 && button instanceof TypedButton) {
            this.settings.setOptionValue(((TypedButton) button).getEnumOption(), 1);
            // The label is rebuilt from the updated value, so it only stays correct while button
            // ids equal option ids.
            button.displayString = this.settings.getDisplayString(Options.Option.byId(button.id));
        }
        if (button.id == 200) {
            // Saves the settings object held by mc before the parent screen is shown again.
            this.mc.gameSettings.saveOptions();
            this.mc.displayGuiScreen(this.parentScreen);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        Minecraft2.getInstance().fontRenderer.drawCenteredString(this.title, this.width / 2, 15.0f, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
        // Tooltips are drawn last so they appear on top of the controls drawn by the superclass.
        this.tooltipManager.drawTooltips(mouseX, mouseY, this.buttonList);
    }
}
