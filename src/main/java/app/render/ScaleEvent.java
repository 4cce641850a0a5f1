/*
 * Immutable event carrying one double scale value set at construction.
 */
package app.render;

public class ScaleEvent extends Event
{
    private final double scale;

    public ScaleEvent(double scale)
    {
        this.scale = scale;
    }

    public double getScale()
    {
        return this.scale;
    }
}
