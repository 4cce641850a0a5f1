/*
 * Shows a disconnect message: a translated title above the reason, which is wrapped to the screen
 * width and centred, with one button that opens the screen given to the constructor. initGui wraps
 * the reason and stores the lines and their total height. drawScreen uses that height to centre
 * the block vertically, and it draws no lines until initGui has run.
 */
package app.render;

import java.io.IOException;
import java.util.List;

public class DisconnectScreen extends BaseScreen
{
    /** The reason for disconnection. */
    private final TextComponent reason;
    private List<String> lines;

    /** The screen to return to when the button is pressed. */
    private final BaseScreen parentScreen;
    private int textHeight;
    private final String title;

    public DisconnectScreen(BaseScreen screen, String messageTitle, TextComponent messageDetails)
    {
    	parentScreen = screen;
        title = LanguageSetup.translate(messageTitle);
        reason = messageDetails;
    }

    /**
     * Empty body, so key presses do nothing on this screen.
     */
    protected void keyTyped(char typedChar, int keyCode) throws IOException {}

    public void initGui()
    {
        buttonList.clear();
        // Wrapping to width minus 50 leaves 25 pixels of margin on each side.
        lines = fontRendererObj.wrapText(reason.getFormattedText(), width - 50);
        textHeight = lines.size() * fontRendererObj.FONT_HEIGHT;
        // The button goes one line below the text block but never lower than 30 pixels above the
        // bottom edge; with height 240, 4 lines and a font height of 9, it gets min(120 + 18 + 9,
        // 210) = 147.
        buttonList.add(new Button2(0, width / 2 - 100, Math.min(height / 2 + textHeight / 2 + fontRendererObj.FONT_HEIGHT, height - 30), LanguageSetup.translate("gui.toMenu")));
        ModUtils.reset();
    }

    protected void actionPerformed(Button2 button) throws IOException
    {
        if (button.id == 0)
        {
            mc.displayGuiScreen(parentScreen);
        }
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        drawDefaultBackground();
        // The title sits two font heights above the top of the text block.
        Minecraft2.getInstance().fontRenderer.drawCenteredString(title, width / 2, height / 2 - textHeight / 2 - fontRendererObj.FONT_HEIGHT * 2, 0xAAAAAA);
        int i = height / 2 - textHeight / 2;

        if (lines != null)
        {
            for (String s : lines)
            {
                Minecraft2.getInstance().fontRenderer.drawCenteredString(s, width / 2, i, 0xFFFFFF);
                i += fontRendererObj.FONT_HEIGHT;
            }
        }

        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
