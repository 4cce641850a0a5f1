/*
 * Chat input screen with an added button for leaving the bed; that button or key 1 sends a
 * stop-sleeping action packet, while keys 28 and 156 send the typed chat line without closing the
 * screen.
 */
package app.render;

import java.io.IOException;

public class SleepScreen extends ChatInputScreen
{
    @Override
    public void initGui()
    {
        super.initGui();
        this.buttonList.add(new Button2(1, this.width / 2 - 100, this.height - 40, LanguageSetup.translate("multiplayer.stopSleeping")));
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException
    {
        if (keyCode == 1)
        {
            this.stopSleeping();
        }
        else if (keyCode != 28 && keyCode != 156)
        {
            super.keyTyped(typedChar, keyCode);
        }
        else
        {
            // Whitespace-only input sends nothing, but the field is still cleared and the chat
            // scroll reset.
            String s = this.inputField.getText().trim();

            if (!s.isEmpty())
            {
                this.mc.player.sendChatMessage(s);
            }

            this.inputField.setText("");
            this.mc.ingameGUI.getChatGUI().resetScroll();
        }
    }

    @Override
    protected void actionPerformed(Button2 button) throws IOException
    {
        if (button.id == 1)
        {
            this.stopSleeping();
        }
        else
        {
            super.actionPerformed(button);
        }
    }

    private void stopSleeping()
    {
        // Only sends the request; this method does not close the screen.
        this.mc.player.connection.sendPacket(new PlayerActionPacket(this.mc.player, PlayerActionPacket.EntityAction.STOP_SLEEPING));
    }
}
