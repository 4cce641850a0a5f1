package app.render;

import org.lwjgl.opengl.GL11;

/**
 * Stencil masking: what is drawn between beginMask and applyMask becomes the mask, and later
 * drawing shows only where applyMask's ref says (1 inside the mask, 0 outside) until endMask.
 */
public class StencilUtil {
    public static void beginMask() {
        GL11.glStencilMask(0xFF);
        GL11.glClear(GL11.GL_STENCIL_BUFFER_BIT);
        GL11.glEnable(GL11.GL_STENCIL_TEST);
        GL11.glStencilFunc(GL11.GL_ALWAYS, 1, 0xFF);
        GL11.glStencilOp(GL11.GL_KEEP, GL11.GL_KEEP, GL11.GL_REPLACE);
        GL11.glColorMask(false, false, false, false);
    }

    public static void applyMask(int ref) {
        GL11.glColorMask(true, true, true, true);
        GL11.glStencilFunc(GL11.GL_EQUAL, ref, 0xFF);
        GL11.glStencilOp(GL11.GL_KEEP, GL11.GL_KEEP, GL11.GL_KEEP);
    }

    public static void endMask() {
        GL11.glDisable(GL11.GL_STENCIL_TEST);
    }
}
