// Stand-in for the game's NameTagRenderer (host class missing from the first commit): draws a name tag facing the camera.
package app.render;

public class NameTagRenderer {
    public static void render(ColorFontRenderer font, String text, float x, float y, float z, int verticalShift, float yaw, float pitch, boolean thirdPersonFront, boolean sneaking) {
        GlState.pushMatrix();
        GlState.translate(x, y, z);
        GlState.rotate(-yaw, 0.0F, 1.0F, 0.0F);
        GlState.rotate((thirdPersonFront ? -1 : 1) * pitch, 1.0F, 0.0F, 0.0F);
        GlState.scale(-0.025F, -0.025F, 0.025F);
        font.drawString(text, -font.getStringWidth(text) / 2, verticalShift, -1);
        GlState.popMatrix();
    }
}
