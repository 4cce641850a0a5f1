// Stand-in for the game's BufferBuilder (host class missing from the first commit): the vertex buffer builder; each value goes where the format it was begun with puts it.
package app.render;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.List;
import org.lwjgl.BufferUtils;

public class BufferBuilder {
    public PickStack pickStack;
    public IntBuffer rawIntBuffer;
    public FloatBuffer rawFloatBuffer;
    public int vertexCount;
    public int drawMode;
    private ByteBuffer byteBuffer;
    private VertexFormat vertexFormat;
    private int elementOffset;
    private double xOffset;
    private double yOffset;
    private double zOffset;
    private BlockRenderLayer layer;

    public BufferBuilder(int bufferSize) {
        this.allocate(bufferSize);
    }

    private void allocate(int size) {
        ByteBuffer buffer = BufferUtils.createByteBuffer(size);
        if (this.byteBuffer != null) {
            this.byteBuffer.position(0).limit(Math.min(this.byteBuffer.capacity(), size));
            buffer.put(this.byteBuffer);
            buffer.clear();
        }
        this.byteBuffer = buffer.order(ByteOrder.nativeOrder());
        this.rawIntBuffer = this.byteBuffer.asIntBuffer();
        this.rawFloatBuffer = this.byteBuffer.asFloatBuffer();
    }

    public void begin(int mode, VertexFormat format) {
        this.drawMode = mode;
        this.vertexFormat = format;
        this.reset();
    }

    public void reset() {
        this.vertexCount = 0;
        this.elementOffset = 0;
        this.byteBuffer.clear();
    }

    /**
     * Where this vertex's element of that usage goes, by the format the buffer was begun with;
     * -1 when the format has no such element, and the value is left out.
     */
    private int nextIndex(VertexElement.VertexFormatElementType usage, int id, int bytes) {
        List<VertexElement> elements = this.vertexFormat.getElements();
        for (int e = 0; e < elements.size(); e++) {
            if (elements.get(e).getUsage() == usage && elements.get(e).getIndex() == id) {
                int offset = this.vertexFormat.getOffset(e);
                int index = this.vertexCount * this.vertexFormat.getSize() + offset;
                if (index + bytes > this.byteBuffer.capacity()) {
                    this.allocate(Math.max(this.byteBuffer.capacity() * 2, index + bytes));
                }
                this.elementOffset = Math.max(this.elementOffset, offset + bytes);
                return index;
            }
        }
        return -1;
    }

    public BufferBuilder pos(double x, double y, double z) {
        int i = this.nextIndex(VertexElement.VertexFormatElementType.POSITION, 0, 12);
        if (i < 0) {
            return this;
        }
        this.byteBuffer.putFloat(i, (float)(x + this.xOffset));
        this.byteBuffer.putFloat(i + 4, (float)(y + this.yOffset));
        this.byteBuffer.putFloat(i + 8, (float)(z + this.zOffset));
        return this;
    }

    public BufferBuilder tex(double u, double v) {
        int i = this.nextIndex(VertexElement.VertexFormatElementType.UV, 0, 8);
        if (i < 0) {
            return this;
        }
        this.byteBuffer.putFloat(i, (float)u);
        this.byteBuffer.putFloat(i + 4, (float)v);
        return this;
    }

    public BufferBuilder lightmap(int skyLight, int blockLight) {
        int i = this.nextIndex(VertexElement.VertexFormatElementType.UV, 1, 4);
        if (i < 0) {
            return this;
        }
        this.byteBuffer.putShort(i, (short)blockLight);
        this.byteBuffer.putShort(i + 2, (short)skyLight);
        return this;
    }

    public BufferBuilder color(float red, float green, float blue, float alpha) {
        return this.color((int)(red * 255.0F), (int)(green * 255.0F), (int)(blue * 255.0F), (int)(alpha * 255.0F));
    }

    public BufferBuilder color(int argb) {
        return this.color(argb >> 16 & 255, argb >> 8 & 255, argb & 255, argb >>> 24);
    }

    public BufferBuilder color(int rgb, int alpha) {
        return this.color(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255, alpha);
    }

    public BufferBuilder color(int red, int green, int blue, int alpha) {
        int i = this.nextIndex(VertexElement.VertexFormatElementType.COLOR, 0, 4);
        if (i < 0) {
            return this;
        }
        this.byteBuffer.put(i, (byte)red);
        this.byteBuffer.put(i + 1, (byte)green);
        this.byteBuffer.put(i + 2, (byte)blue);
        this.byteBuffer.put(i + 3, (byte)alpha);
        return this;
    }

    public BufferBuilder normal(float x, float y, float z) {
        int i = this.nextIndex(VertexElement.VertexFormatElementType.NORMAL, 0, 4);
        if (i < 0) {
            return this;
        }
        this.byteBuffer.put(i, (byte)((int)(x * 127.0F)));
        this.byteBuffer.put(i + 1, (byte)((int)(y * 127.0F)));
        this.byteBuffer.put(i + 2, (byte)((int)(z * 127.0F)));
        return this;
    }

    public void endVertex() {
        ++this.vertexCount;
        this.elementOffset = 0;
        int end = this.vertexCount * this.vertexFormat.getSize();
        if (end > this.byteBuffer.capacity()) {
            this.allocate(end * 2);
        }
    }

    public void finishDrawing() {
        this.byteBuffer.position(0);
        this.byteBuffer.limit(this.vertexCount * this.vertexFormat.getSize());
    }

    public void setTranslation(double x, double y, double z) {
        this.xOffset = x;
        this.yOffset = y;
        this.zOffset = z;
    }

    public void sortVertexData(float cameraX, float cameraY, float cameraZ) {
    }

    public State getVertexState() {
        int size = this.vertexCount * this.vertexFormat.getSize() / 4;
        int[] data = new int[size];
        this.rawIntBuffer.position(0);
        this.rawIntBuffer.get(data);
        this.rawIntBuffer.clear();
        return new State(data, this.vertexFormat, this.vertexCount);
    }

    public void setVertexState(State state) {
        this.vertexFormat = state.format;
        this.reset();
        if (state.data.length * 4 > this.byteBuffer.capacity()) {
            this.allocate(state.data.length * 4);
        }
        this.rawIntBuffer = this.byteBuffer.asIntBuffer();
        this.rawFloatBuffer = this.byteBuffer.asFloatBuffer();
        this.rawIntBuffer.put(state.data);
        this.rawIntBuffer.clear();
        this.vertexCount = state.vertexCount;
        this.elementOffset = 0;
    }

    public BlockRenderContext beginBlock(CachedWorldView region, BlockState state, CachedBlockPos pos) {
        return new BlockRenderContext();
    }

    public void setLayer(BlockRenderLayer layer) {
        this.layer = layer;
    }

    public boolean isMultiTexture() {
        return false;
    }

    public void drawMultiTexture() {
    }

    public VertexFormat getVertexFormat() {
        return this.vertexFormat;
    }

    public boolean hasVertices() {
        return this.vertexCount > 0;
    }

    public int getVertexCount() {
        return this.vertexCount;
    }

    public int getDrawMode() {
        return this.drawMode;
    }

    public ByteBuffer getByteBuffer() {
        return this.byteBuffer;
    }

    public int getIntBufferPosition() {
        return (this.vertexCount * this.vertexFormat.getSize() + this.elementOffset) / 4;
    }

    public static class State {
        private final int[] data;
        private final VertexFormat format;
        private final int vertexCount;

        public State(int[] data, VertexFormat format, int vertexCount) {
            this.data = data;
            this.format = format;
            this.vertexCount = vertexCount;
        }
    }
}
