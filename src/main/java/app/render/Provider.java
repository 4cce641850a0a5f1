/*
 * Declares a source getter, a facing transform and a per-facing integer count.
 */
package app.render;

public interface Provider {

    Source getSource();

    EnumFacing transform(EnumFacing facing);

    int count(EnumFacing facing, int value);
}
