/*
 * Interface with one boolean query, isDirty, for implementers to answer.
 */
package app.render;

public interface Savable
{
    boolean isDirty();
}
