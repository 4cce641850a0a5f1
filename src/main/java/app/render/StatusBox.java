/*
 * Mutable holder for an enabled flag, a last value and a count.
 */
package app.render;

public class StatusBox {
    public boolean enabled;
    public int lastValue;
    public int count;
}
