// Stand-in for the game's VertexElement (host class missing from the first commit): one element of a vertex format.
package app.render;

import org.lwjgl.opengl.GL11;

public class VertexElement {
    private final int index;
    private final VertexType type;
    private final VertexFormatElementType usage;
    private final int count;

    public VertexElement(int index, VertexType type, VertexFormatElementType usage, int count) {
        this.index = index;
        this.type = type;
        this.usage = usage;
        this.count = count;
    }

    public int getIndex() {
        return this.index;
    }

    public VertexType getType() {
        return this.type;
    }

    public VertexFormatElementType getUsage() {
        return this.usage;
    }

    public int getElementCount() {
        return this.count;
    }

    public int getSize() {
        return this.type.getSize() * this.count;
    }

    public enum VertexType {
        FLOAT(4, GL11.GL_FLOAT), UBYTE(1, GL11.GL_UNSIGNED_BYTE), BYTE(1, GL11.GL_BYTE), SHORT(2, GL11.GL_SHORT);

        private final int size;
        private final int glConstant;

        VertexType(int size, int glConstant) {
            this.size = size;
            this.glConstant = glConstant;
        }

        public int getSize() {
            return this.size;
        }

        public int getGlConstant() {
            return this.glConstant;
        }
    }

    public enum VertexFormatElementType {
        POSITION, COLOR, UV, NORMAL, PADDING
    }
}
