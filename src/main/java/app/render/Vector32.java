/*
 * A mutable holder for three public double coordinates x, y and z.
 */
package app.render;

public class Vector32
{
   public double x;
   public double y;
   public double z;
}
