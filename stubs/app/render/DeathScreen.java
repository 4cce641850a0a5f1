// Stand-in for the game's death screen (host class missing from the first commit).
package app.render;

import java.io.IOException;

public class DeathScreen extends BaseScreen {
    /** Whether the pause menu offers a respawn button. */
    public static boolean showRespawn;

    /** A respawn button. */
    @Override
    public void initGui() {
        this.buttonList.clear();
        this.addButton(new Button2(0, this.width / 2 - 100, this.height / 4 + 72, "Respawn"));
    }

    @Override
    protected void actionPerformed(Button2 button) throws IOException {
        if (button.id == 0) {
            this.mc.player.performRespawn();
        }
    }

    /** Escape leaves the dead player at the pause menu, which then offers the respawn. */
    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            showRespawn = true;
            this.mc.displayGuiScreen(new IngameMenuScreen());
        }
    }
}
