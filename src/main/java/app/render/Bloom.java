package app.render;

import org.lwjgl.opengl.GL11;

/**
 * Blurs the screen like Blur and adds the result on top, so bright areas spread their light.
 */
public class Bloom implements Drawable {
    public static void render(int radius, int maxRadius) {
        GlState.enableBlend();
        GlState.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        Blur.pass(mc.getFramebuffer().framebufferTexture, Math.min(radius, maxRadius), 1.0F, 1.0F);
        GlState.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
    }
}
