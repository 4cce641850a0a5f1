/*
 * Immutable event carrying one double delay value set at construction.
 */
package app.render;

public class DelayEvent extends Event
{
    private final double delay;

    public DelayEvent(double delay)
    {
        this.delay = delay;
    }

    public double getDelay()
    {
        return this.delay;
    }
}
