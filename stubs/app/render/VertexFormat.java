// Stand-in for the game's VertexFormat (host class missing from the first commit): the element layout of a vertex.
package app.render;

import java.util.ArrayList;
import java.util.List;

public class VertexFormat {
    private final List<VertexElement> elements = new ArrayList<>();
    private final List<Integer> offsets = new ArrayList<>();
    private int size;

    public VertexFormat addElement(VertexElement element) {
        this.offsets.add(this.size);
        this.elements.add(element);
        this.size += element.getSize();
        return this;
    }

    public void clear() {
        this.elements.clear();
        this.offsets.clear();
        this.size = 0;
    }

    public List<VertexElement> getElements() {
        return this.elements;
    }

    public int getSize() {
        return this.size;
    }

    public int getIntegerSize() {
        return this.size / 4;
    }

    public int getOffset(int index) {
        return this.offsets.get(index);
    }

    public boolean hasNormal() {
        return this.indexOf(VertexElement.VertexFormatElementType.NORMAL, 0) >= 0;
    }

    public int getNormalOffset() {
        int i = this.indexOf(VertexElement.VertexFormatElementType.NORMAL, 0);
        return i < 0 ? -1 : this.offsets.get(i);
    }

    public boolean hasUvOffset(int id) {
        return this.indexOf(VertexElement.VertexFormatElementType.UV, id) >= 0;
    }

    public int getUvOffsetById(int id) {
        int i = this.indexOf(VertexElement.VertexFormatElementType.UV, id);
        return i < 0 ? -1 : this.offsets.get(i);
    }

    private int indexOf(VertexElement.VertexFormatElementType usage, int id) {
        for (int i = 0; i < this.elements.size(); i++) {
            VertexElement element = this.elements.get(i);
            if (element.getUsage() == usage && element.getIndex() == id) {
                return i;
            }
        }
        return -1;
    }
}
