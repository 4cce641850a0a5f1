// Stand-in for the game's VertexBuffer (host class missing from the first commit): a GL vertex buffer object.
package app.render;

import java.nio.ByteBuffer;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL15;

public class VertexBuffer {
    private int glBufferId;
    private final VertexFormat vertexFormat;
    private int count;

    public VertexBuffer(VertexFormat vertexFormat) {
        this.vertexFormat = vertexFormat;
        this.glBufferId = GL15.glGenBuffers();
    }

    public void bindBuffer() {
        GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, this.glBufferId);
    }

    public void bufferData(ByteBuffer data) {
        this.bindBuffer();
        GL15.glBufferData(GL15.GL_ARRAY_BUFFER, data, GL15.GL_STATIC_DRAW);
        GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, 0);
        this.count = data.limit() / this.vertexFormat.getSize();
    }

    public void drawArrays(int mode) {
        GL11.glDrawArrays(mode, 0, this.count);
    }

    public void deleteGlBuffers() {
        if (this.glBufferId >= 0) {
            GL15.glDeleteBuffers(this.glBufferId);
            this.glBufferId = -1;
        }
    }
}
