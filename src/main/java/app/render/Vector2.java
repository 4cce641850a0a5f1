/*
 * Double-precision 2D vector built on Vec2, adding dot product, length, normalization and the
 * angle between two vectors; the constructors only forward to Vec2.
 */
package app.render;

import java.io.Serializable;

public class Vector2 extends Vec2 implements Serializable
{
    /**
     * An explicit serialVersionUID stops Java serialization from computing one from the class
     * shape.
     */
    static final long serialVersionUID = 8572646365302599857L;

    public Vector2(double x, double y)
    {
        super(x, y);
    }

    public Vector2(double[] array)
    {
        super(array);
    }

    public Vector2(Vector2 vector)
    {
        super(vector);
    }

    public Vector2(Vec22 vector)
    {
        super(vector);
    }

    public Vector2(Vec2 tuple)
    {
        super(tuple);
    }

    public Vector2(IntVec2 tuple)
    {
        super(tuple);
    }

    public Vector2()
    {
    }

    public final double dot(Vector2 other)
    {
        double d = this.x * other.x + this.y * other.y;
        return d;
    }

    public final double length()
    {
        double d = Math.sqrt(this.x * this.x + this.y * this.y);
        return d;
    }

    public final double lengthSquared()
    {
        double d = this.x * this.x + this.y * this.y;
        return d;
    }

    public final void setToNormalized(Vector2 other)
    {
        // Example: (3, 4) has length 5, so this becomes (0.6, 0.8). A zero vector gives 1 / 0 =
        // infinity and NaN components.
        double d = 1.0D / Math.sqrt(other.x * other.x + other.y * other.y);
        this.x = (other.x * d);
        this.y = (other.y * d);
    }

    public final void normalize()
    {
        // Same computation as setToNormalized but in place, so a zero vector likewise ends up with
        // NaN components.
        double d = 1.0D / Math.sqrt(this.x * this.x + this.y * this.y);
        this.x *= d;
        this.y *= d;
    }

    public final double angleTo(Vector2 other)
    {
        // This is the cosine of the angle. Rounding can push it just past ±1, where acos would
        // return NaN, hence the clamps. Example: (1, 0) and (0, 1) give 0, so the result is π/2
        // radians.
        double d = dot(other) / (length() * other.length());

        if (d < -1.0D)
        {
            d = -1.0D;
        }

        if (d > 1.0D)
        {
            d = 1.0D;
        }

        return Math.acos(d);
    }
}
