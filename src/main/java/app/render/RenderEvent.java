/*
 * Data-free event that handlers recognise by its type alone.
 */
package app.render;

public class RenderEvent extends Event
{
}
