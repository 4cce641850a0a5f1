package app.render;

public class FramebufferUtils implements Drawable {
    /**
     * Returns the given framebuffer while it matches the display size, else a new one that does.
     */
    public static Framebuffer recreate(Framebuffer framebuffer) {
        if (framebuffer == null || framebuffer.framebufferWidth != mc.displayWidth || framebuffer.framebufferHeight != mc.displayHeight) {
            if (framebuffer != null) {
                framebuffer.deleteFramebuffer();
            }
            return new Framebuffer(mc.displayWidth, mc.displayHeight, true);
        }
        return framebuffer;
    }
}
