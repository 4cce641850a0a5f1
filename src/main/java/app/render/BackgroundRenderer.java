/*
 * When the click GUI's blur setting is on, draws the given screen's default background through
 * Drawing.runWithScale, inside a pushed matrix that is scaled by the viewport.
 */
package app.render;

public class BackgroundRenderer implements Drawable {

    public static int backgroundOffsetX;
    public static int backgroundOffsetY;

    public static void drawBackground(BaseScreen screen)
    {
        if (Client.instance.moduleManager.clickGui.blur.getValue())
        {
            Viewport viewPort = new Viewport(mc);
            GlState.pushMatrix();
            // The scale is half the viewport scale factor, so a factor of 4 gives 2x; the z scale
            // of 0 flattens depth until popMatrix restores the matrix.
            GlState.scale(((double)viewPort.getScaleFactor() / 2), ((double)viewPort.getScaleFactor() / 2), 0);
            Drawing.runWithScale(screen::drawDefaultBackground, 15);
            GlState.popMatrix();
        }
    }
}
