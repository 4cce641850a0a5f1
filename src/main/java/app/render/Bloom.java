package app.render;

import org.lwjgl.opengl.GL11;

/**
 * Blurs the screen like Blur and adds the result on top, so bright areas spread their light. The
 * blur is drawn into a spare framebuffer first: the game's framebuffer cannot be read while it is
 * drawn to.
 */
public class Bloom implements Drawable {
    private static Framebuffer buffer;

    public static void render(int radius, int maxRadius) {
        buffer = FramebufferUtils.recreate(buffer);
        buffer.clear();
        buffer.bind(true);
        Blur.pass(mc.getFramebuffer().framebufferTexture, Math.min(radius, maxRadius), 1.0F, 1.0F);
        buffer.unbind();
        mc.getFramebuffer().bind(true);
        Viewport sr = new Viewport(mc);
        GlState.enableBlend();
        GlState.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        Drawing.bindTexture(buffer.framebufferTexture);
        ShaderProgram.drawScreenQuad(0.0F, 0.0F, (float) sr.getScaledWidth(), (float) sr.getScaledHeight());
        GlState.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    }
}
