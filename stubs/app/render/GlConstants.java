// Stand-in for the game's GlConstants (host class missing from the first commit): texture-unit and texture-environment constants.
package app.render;

import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL15;

public class GlConstants {
    public static final int MAIN_TEXTURE_UNIT = GL13.GL_TEXTURE0;
    public static final int LIGHTMAP_UNIT = GL13.GL_TEXTURE1;
    public static final int OVERLAY_TEXTURE_UNIT = GL13.GL_TEXTURE2;
    public static final int COMBINE_MODE = GL13.GL_COMBINE;
    public static final int COMBINE_RGB = GL13.GL_COMBINE_RGB;
    public static final int COMBINE_ALPHA = GL13.GL_COMBINE_ALPHA;
    public static final int SOURCE0_RGB = GL13.GL_SOURCE0_RGB;
    public static final int SOURCE1_RGB = GL13.GL_SOURCE1_RGB;
    public static final int SOURCE2_RGB = GL13.GL_SOURCE2_RGB;
    public static final int SOURCE0_ALPHA = GL13.GL_SOURCE0_ALPHA;
    public static final int SOURCE1_ALPHA = GL13.GL_SOURCE1_ALPHA;
    public static final int OPERAND0_RGB = GL13.GL_OPERAND0_RGB;
    public static final int OPERAND1_RGB = GL13.GL_OPERAND1_RGB;
    public static final int OPERAND2_RGB = GL13.GL_OPERAND2_RGB;
    public static final int OPERAND0_ALPHA = GL13.GL_OPERAND0_ALPHA;
    public static final int OPERAND1_ALPHA = GL13.GL_OPERAND1_ALPHA;
    public static final int PREVIOUS_SOURCE = GL13.GL_PREVIOUS;
    public static final int PRIMARY_COLOR_SOURCE = GL13.GL_PRIMARY_COLOR;
    public static final int CONSTANT_SOURCE = GL13.GL_CONSTANT;
    public static final int TEXTURE_SOURCE = GL13.GL_INTERPOLATE;
    public static final int GL_ARRAY_BUFFER = GL15.GL_ARRAY_BUFFER;

    public static void setLightmapCoords(int unit, float u, float v) {
        GL13.glMultiTexCoord2f(unit, u, v);
    }

    public static void setClientActiveTexture(int unit) {
        GL13.glClientActiveTexture(unit);
    }

    public static void bindBuffer(int target, int buffer) {
        GL15.glBindBuffer(target, buffer);
    }

    public static boolean isFramebufferEnabled() {
        return false;
    }
}
