package app.render;

public class TerrainLoadingScreen extends BaseScreen
{
    public TerrainLoadingScreen() {}

    /**
     * Sets up the screen; it has no buttons.
     */
    public void initGui()
    {
        // Cleared on each call so that repeated initGui calls leave no buttons behind.
        buttonList.clear();
    }

    /**
     * Draws the screen and all the components in it.
     */
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
    	drawBackground(0);
        // The label is drawn 50 pixels above the vertical middle.
        Minecraft2.getInstance().fontRenderer.drawString(LanguageSetup.translate("multiplayer.downloadingTerrain"), width / 2, height / 2 - 50, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /**
     * This screen does not pause the game.
     */
    public boolean doesGuiPauseGame()
    {
        return false;
    }
}
