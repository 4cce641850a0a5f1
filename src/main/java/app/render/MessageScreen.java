package app.render;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

/**
 * Shows a heading, a wrapped message and one button that returns to the parent screen.
 */
public class MessageScreen extends BaseScreen {
    private final BaseScreen parentScreen;
    private final String message1;
    private final String message2;
    private final List theList = Lists.newArrayList();
    protected String buttonText;
    private int delayTicks;

    public MessageScreen(BaseScreen parentScreen, String heading, String message) {
        this.parentScreen = parentScreen;
        this.message1 = heading;
        this.message2 = message;
        this.buttonText = LanguageSetup.translate("gui.done");
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void initGui() {
        this.buttonList.add(new TypedButton(0, this.width / 2 - 74, this.height / 6 + 96, this.buttonText));
        // The wrapped lines are rebuilt on each init because the width may have changed; clearing
        // stops them stacking.
        this.theList.clear();
        // The wrap width leaves 25 px on each side.
        this.theList.addAll(this.fontRendererObj.wrapText(this.message2, this.width - 50));
    }

    /**
     * Called by the controls from the buttonList when activated. (Mouse pressed for buttons)
     */
    @Override
    protected void actionPerformed(Button2 button) throws IOException {
        // Whichever button was pressed, the parent screen is shown.
        GlCapabilities.getMinecraft().displayGuiScreen(this.parentScreen);
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRendererObj, this.message1, this.width / 2, 70, 0xFFFFFF);
        // Message lines start at y 90, below the heading at 70, and each is one font line high.
        int i = 90;
        for (Object string : this.theList) {
            this.drawCenteredString(this.fontRendererObj, (String) string, this.width / 2, i, 0xFFFFFF);
            i += this.fontRendererObj.FONT_HEIGHT;
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /**
     * Only disables buttons already in the list, so a call made before initGui leaves the later
     * buttons enabled.
     */
    public void delayButtons(int n) {
        this.delayTicks = n;
        for (Button2 button : this.buttonList) {
            button.enabled = false;
        }
    }

    /**
     * Called from the main game loop to update the screen.
     */
    @Override
    public void updateScreen() {
        super.updateScreen();
        // Counts down every tick and re-enables only when the count hits exactly zero. With n of
        // zero or less the buttons stay disabled.
        if (--this.delayTicks == 0) {
            for (Button2 button : this.buttonList) {
                button.enabled = true;
            }
        }
    }
}
