// Stand-in for the game's BufferUtils2 (host class missing from the first commit): direct buffers and display lists.
package app.render;

import java.nio.FloatBuffer;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class BufferUtils2 {
    public static FloatBuffer createFloatBuffer(int capacity) {
        return BufferUtils.createFloatBuffer(capacity);
    }

    public static int allocateLists(int range) {
        return GL11.glGenLists(range);
    }

    public static void freeLists(int list, int range) {
        GL11.glDeleteLists(list, range);
    }
}
