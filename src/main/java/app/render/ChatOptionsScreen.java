/*
 * Builds a chat settings screen that lays a fixed option list out as a two-column grid of sliders
 * and cycling buttons, with a done button below. Clicking a cycling button advances its option
 * through gameSettings and rewrites the button's label from the new value, while sliders handle
 * their own input. The done button and key code 1 both save mc.gameSettings first, and only the
 * done button switches to the parent screen itself.
 */
package app.render;

import java.io.IOException;

public class ChatOptionsScreen extends BaseScreen
{
    /**
     * An option's index in this array fixes its grid cell, so the ten entries fill five rows of
     * two.
     */
    private static final Options.Option[] OPTIONS = new Options.Option[] {Options.Option.CHAT_VISIBILITY, Options.Option.CHAT_COLOR, Options.Option.CHAT_LINKS, Options.Option.CHAT_OPACITY, Options.Option.CHAT_LINKS_PROMPT, Options.Option.CHAT_SCALE, Options.Option.CHAT_HEIGHT_FOCUSED, Options.Option.CHAT_HEIGHT_UNFOCUSED, Options.Option.CHAT_WIDTH, Options.Option.REDUCED_DEBUG_INFO};
    private final BaseScreen parentScreen;
    private final Options gameSettings;
    private String title;
    private TypedButton selectedButton;

    public ChatOptionsScreen(BaseScreen parentScreenIn, Options gameSettingsIn)
    {
        this.parentScreen = parentScreenIn;
        this.gameSettings = gameSettingsIn;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void initGui()
    {
        this.title = LanguageSetup.translate("options.chat.title");
        int i = 0;

        // Index i places each control: column i % 2 is offset by 160 and row i >> 1 by 24, so for
        // i = 3 the control sits at width / 2 + 5, height / 6 + 24.
        for (Options.Option option : OPTIONS)
        {
            if (option.isSlider())
            {
                this.buttonList.add(new OptionSlider(option.getId(), this.width / 2 - 155 + i % 2 * 160, this.height / 6 + 24 * (i >> 1), option));
            }
            else
            {
                TypedButton guiOptionButton = new TypedButton(option.getId(), this.width / 2 - 155 + i % 2 * 160, this.height / 6 + 24 * (i >> 1), option, this.gameSettings.getDisplayString(option));
                this.buttonList.add(guiOptionButton);
            }

            ++i;
        }

        // Id 200 is the value actionPerformed checks for. Its y of height / 6 + 144 sits two rows
        // below the last grid row, which is at 24 * 4 = 96.
        this.buttonList.add(new Button2(200, this.width / 2 - 100, this.height / 6 + 144, LanguageSetup.translate("gui.done")));
    }

    /**
     * Called when a key is typed.
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException
    {
        if (keyCode == 1)
        {
            this.mc.gameSettings.saveOptions();
        }

        super.keyTyped(typedChar, keyCode);
    }

    /**
     * Called by the controls from the buttonList when activated.
     */
    @Override
    protected void actionPerformed(Button2 button) throws IOException
    {
        if (button.enabled)
        {
            if (button.id < 100 && button instanceof TypedButton)
            {
                // Option controls take their option's id, and only ids below 100 that are
                // TypedButtons reach this branch. The value advances by one step, and the label is
                // rebuilt from the settings by looking the option up again by id.
                this.gameSettings.setOptionValue(((TypedButton) button).getEnumOption(), 1);
                button.displayString = this.gameSettings.getDisplayString(Options.Option.byId(button.id));
            }

            if (button.id == 200)
            {
                this.mc.gameSettings.saveOptions();
                this.mc.displayGuiScreen(this.parentScreen);
            }
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        Minecraft2.getInstance().fontRenderer.drawCenteredString(this.title, this.width / 2, 20.0F, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    public void refreshSelectedButton(){
        ((TypedButton) selectedButton).displayString = gameSettings.getDisplayString(Options.Option.byId(((TypedButton) selectedButton).id));
    }
}
