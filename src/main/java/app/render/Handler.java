/*
 * Callback tied to a VertexFormat, taking an index, facings, resets and indexed float updates.
 */
package app.render;

public interface Handler {

    VertexFormat getOwner();

    void setIndex(int i);

    void accept(EnumFacing facing);

    void reset();

    void update(int index, float ... values);
}
