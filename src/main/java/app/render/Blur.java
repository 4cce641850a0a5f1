package app.render;

/**
 * Two-pass blur of what is already on screen: across into a spare framebuffer, then down back
 * onto the game's framebuffer. Meant to run inside a stencil mask.
 */
public class Blur implements Drawable {
    private static final ShaderProgram shader = new ShaderProgram("blur");
    private static Framebuffer buffer;

    public static void render(float radius) {
        buffer = FramebufferUtils.recreate(buffer);
        buffer.clear();
        buffer.bind(true);
        pass(mc.getFramebuffer().framebufferTexture, radius, 1.0F, 0.0F);
        buffer.unbind();
        mc.getFramebuffer().bind(true);
        pass(buffer.framebufferTexture, radius, 0.0F, 1.0F);
    }

    static void pass(int texture, float radius, float directionX, float directionY) {
        Viewport sr = new Viewport(mc);
        shader.init();
        shader.setUniform("textureIn", new int[]{0});
        shader.setUniform("texelSize", 1.0F / mc.displayWidth, 1.0F / mc.displayHeight);
        shader.setUniform("direction", directionX, directionY);
        shader.setUniform("radius", radius);
        Drawing.bindTexture(texture);
        ShaderProgram.drawScreenQuad(0.0F, 0.0F, (float) sr.getScaledWidth(), (float) sr.getScaledHeight());
        shader.unload();
    }
}
