package app.render;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL30;

/**
 * Draws a framebuffer's contents through the glow shader, offset by x and y. The given texture
 * is bound on unit 1 for the shader to check against.
 */
public class Glow implements Drawable {
    private static final ShaderProgram shader = new ShaderProgram("glow");

    public static void render(int texture, int framebufferTexture, int x, int y, boolean mipmap) {
        Viewport sr = new Viewport(mc);
        GlState.enableBlend();
        GlState.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        shader.init();
        shader.setUniform("textureIn", new int[]{0});
        shader.setUniform("textureToCheck", new int[]{1});
        shader.setUniform("texelSize", 1.0F / mc.displayWidth, 1.0F / mc.displayHeight);
        GL13.glActiveTexture(GL13.GL_TEXTURE1);
        Drawing.bindTexture(texture);
        GL13.glActiveTexture(GL13.GL_TEXTURE0);
        Drawing.bindTexture(framebufferTexture);
        if (mipmap) {
            GL30.glGenerateMipmap(GL11.GL_TEXTURE_2D);
        }
        ShaderProgram.drawScreenQuad(x, y, (float) sr.getScaledWidth(), (float) sr.getScaledHeight());
        shader.unload();
        GlState.disableBlend();
    }
}
