package app.render;

import java.io.Serializable;

/**
 * A mutable Vec4 with full set of utility methods.
 */
public abstract class MutableVec4 implements Serializable, Cloneable
{
    static final long serialVersion = -4748953690425311052L;

    /**
     * The x component of this vector.
     */
    public double x;

    /**
     * The y component of this vector.
     */
    public double y;

    /**
     * The z component of this vector.
     */
    public double z;

    /**
     * The w component of this vector.
     */
    public double w;

    /**
     * Creates a new mutable vector with the given components.
     *
     * @param x The x component
     * @param y The y component
     * @param z The z component
     * @param w The w component
     */
    public MutableVec4(double x, double y, double z, double w)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    /**
     * Creates a new mutable vector from the given array of doubles.
     * <p>
     * The expected order is [x, y, z, w].
     *
     * @param ds The array to read the values from
     */
    public MutableVec4(double[] ds)
    {
        // The array needs at least four elements or this throws ArrayIndexOutOfBoundsException;
        // any extra elements are ignored.
        x = ds[0];
        y = ds[1];
        z = ds[2];
        w = ds[3];
    }

    /**
     * Creates a new mutable vector from the one given.
     *
     * @param q The {@link MutableVec4} to copy values from
     */
    public MutableVec4(MutableVec4 q)
    {
        x = q.x;
        y = q.y;
        z = q.z;
        w = q.w;
    }

    /**
     * Creates a new mutable vector from the {@link FloatTuple4} given.
     *
     * @param r The {@link FloatTuple4} to copy values from
     */
    public MutableVec4(FloatTuple4 r)
    {
        x = r.x;
        y = r.y;
        z = r.z;
        w = r.w;
    }

    /**
     * Creates a new mutable vector. Values are set to 0 by default.
     */
    public MutableVec4()
    {
        x = 0.0D;
        y = 0.0D;
        z = 0.0D;
        w = 0.0D;
    }

    /**
     * Sets the components to the given values.
     *
     * @param x The new x component
     * @param y The new y component
     * @param z The new z component
     * @param w The new w component
     */
    public final void set(double x, double y, double z, double w)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    /**
     * Sets the components from the given array.
     *
     * @param ds New array to read the x, y, z, w in
     * <p>
     * The expected order is [x, y, z, w].
     */
    public final void setFromArray(double[] ds)
    {
        // Same rule as the array constructor: at least four elements, and any extras are ignored.
        x = ds[0];
        y = ds[1];
        z = ds[2];
        w = ds[3];
    }

    /**
     * Sets the components from the given vector.
     *
     * @param q The new values for the {@link MutableVec4}
     */
    public final void set(MutableVec4 q)
    {
        x = q.x;
        y = q.y;
        z = q.z;
        w = q.w;
    }

    /**
     * Sets the components from the given {@link FloatTuple4}.
     *
     * @param r The new values for the {@link MutableVec4} from a {@link FloatTuple4}
     */
    public final void setFrom(FloatTuple4 r)
    {
        x = r.x;
        y = r.y;
        z = r.z;
        w = r.w;
    }

    /**
     * Writes the values of this mutable vector in the given array. The array
     * can then be used elsewhere. Note that the order is the following :
     * [x, y, z, w].
     *
     * @param ds The array to write the values in
     */
    public final void toArray(double[] ds)
    {
        // The array needs at least four slots; slots past index 3 are left untouched.
        ds[0] = x;
        ds[1] = y;
        ds[2] = z;
        ds[3] = w;
    }

    /**
     * Writes this mutable vector into the given vector instance.
     *
     * @param q The vector to write into
     */
    public final void copyTo(MutableVec4 q)
    {
        q.x = x;
        q.y = y;
        q.z = z;
        q.w = w;
    }

    /**
     * Sets the values to be the sum of <code>MutableVec4</code> a and b.
     *
     * @param q a
     * @param q1 b
     */
    public final void add(MutableVec4 q, MutableVec4 q1)
    {
        // Each component reads both inputs before it is written, so this may be passed as either
        // argument.
        x = q.x + q1.x;
        y = q.y + q1.y;
        z = q.z + q1.z;
        w = q.w + q1.w;
    }

    /**
     * Add the other mutable vector to this one by mutation to it. This applies
     * to all coordinates.
     *
     * @param q The other vector to add to this one
     */
    public final void addInPlace(MutableVec4 q)
    {
        this.x += q.x;
        this.y += q.y;
        this.z += q.z;
        this.w += q.w;
    }

    /**
     * Sets this to a - b, coordinate by coordinate.
     *
     * @param q a
     * @param q1 b
     */
    public final void subtract(MutableVec4 q, MutableVec4 q1)
    {
        // Each component reads both inputs before it is written, so this may be passed as either
        // argument.
        x = q.x - q1.x;
        y = q.y - q1.y;
        z = q.z - q1.z;
        w = q.w - q1.w;
    }

    /**
     * Mutates this vector, subtracting the other vector to it, coordinate by
     * coordinate.
     *
     * @param q The other vector to subtract by
     */
    public final void subtractInPlace(MutableVec4 q)
    {
        this.x -= q.x;
        this.y -= q.y;
        this.z -= q.z;
        this.w -= q.w;
    }

    /**
     * Sets this to the negation of the given vector.
     *
     * @param q a
     */
    public final void negate(MutableVec4 q)
    {
        x = -q.x;
        y = -q.y;
        z = -q.z;
        w = -q.w;
    }

    /**
     * Negates every component of this vector.
     */
    public final void negateInPlace()
    {
        this.x = -this.x;
        this.y = -this.y;
        this.z = -this.z;
        this.w = -this.w;
    }

    /**
     * Sets this with coordinates that are i scaled. The result is hence :
     * (d * i.x, d * i.y, d * i.z, d * i.w).
     *
     * @param d The scaling factor to use
     * @param q i
     */
    public final void scale(double d, MutableVec4 q)
    {
        x = d * q.x;
        y = d * q.y;
        z = d * q.z;
        w = d * q.w;
    }

    /**
     * Multiplies this mutable vector by d, which represents the multiplication
     * factor.
     *
     * @param d The multiplication factor
     */
    public final void scaleInPlace(double d)
    {
        this.x *= d;
        this.y *= d;
        this.z *= d;
        this.w *= d;
    }

    /**
     * Sets this with coordinates. The result is: d * a + b.
     *
     * @param d The scale factor
     * @param q The vector to scale
     * @param q1 The vector to add after scaling
     */
    public final void scaleAdd(double d, MutableVec4 q, MutableVec4 q1)
    {
        // Example: d = 2, q.x = 3, q1.x = 1 gives x = 7. This may also be passed as q or q1.
        x = d * q.x + q1.x;
        y = d * q.y + q1.y;
        z = d * q.z + q1.z;
        w = d * q.w + q1.w;
    }

    /**
     * Scales this and adds the other mutable vector given to it. The other one
     * is not mutated.
     *
     * @param f The scaling factor to use
     * @param q The other vector to add to the scaled result
     */
    public final void scale(float f, MutableVec4 q)
    {
        multiplyAdd(f, q);
    }

    /**
     * Scales this and adds the other mutable vector given to it. The other one
     * is not mutated.
     *
     * @param d The scaling factor to use
     * @param q The other vector to add to the scaled result
     */
    public final void multiplyAdd(double d, MutableVec4 q)
    {
        // Example: d = 2, x = 1, q.x = 3 gives x = 5.
        x = d * this.x + q.x;
        y = d * this.y + q.y;
        z = d * this.z + q.z;
        w = d * this.w + q.w;
    }

    @Override
    public String toString()
    {
        return "(" + x + ", " + y + ", " + z + ", " + w + ")";
    }

    /**
     * Verifies that vector <code>Object</code> o has the same coordinates that
     * the current instance.
     *
     * @param q The vector to consider
     * @return True when the coordinates are the same, false in any other case
     */
    public boolean sameAs(MutableVec4 q)
    {
        try
        {
            // A null argument throws on field access and is reported as not equal. The comparison
            // is exact, so 0.0 matches -0.0 and a NaN component never matches, not even itself.
            return x == q.x && y == q.y && z == q.z && w == q.w;
        }
        catch (NullPointerException npe)
        {
            return false;
        }
    }

    /**
     * Verifies that vector <code>Object</code> o has the same coordinates that
     * the current instance.
     *
     * @param o The vector to consider
     * @return True when the coordinates are the same, false in any other case
     */
    @Override
    public boolean equals(Object o)
    {
        try
        {
            // A null o passes the cast and then fails on field access, and any other type fails
            // the cast; both cases return false. As in sameAs, the comparison is exact.
            MutableVec4 q = (MutableVec4) o;
            return x == q.x && y == q.y && z == q.z
                    && w == q.w;
        }
        catch (NullPointerException npe)
        {
            return false;
        }
        catch (ClassCastException cce)
        {
            return false;
        }
    }

    /**
     * Verifies that vector <code>Object</code> o has the same coordinates that
     * the current instance. This method is weaker than the classical
     * {@link MutableVec4#equals(Object)} method, and will consider two mutable vectors
     * equal if the absolute value of the differences between x, y, z and w are all
     * not above d.
     *
     * @param q The vector to consider
     * @param d The maximal deviation margin
     * @return True when the coordinates are the same, false in any other case
     */
    public boolean nearlyEquals(MutableVec4 q, double d)
    {
        // A NaN difference, including infinity minus infinity, returns false, and a negative d
        // rejects every vector. A null q throws NullPointerException. Example: x = 1.0, q.x =
        // 1.05, d = 0.1 passes.
        double d1 = x - q.x;
        if (Double.isNaN(d1)) return false;
        if ((d1 < 0 ? -d1 : d1) > d) return false;

        // Next check y
        d1 = y - q.y;
        if (Double.isNaN(d1)) return false;
        if ((d1 < 0 ? -d1 : d1) > d) return false;

        // Next check z
        d1 = z - q.z;
        if (Double.isNaN(d1)) return false;
        if ((d1 < 0 ? -d1 : d1) > d) return false;

        // Next check w
        d1 = w - q.w;
        if (Double.isNaN(d1)) return false;
        if ((d1 < 0 ? -d1 : d1) > d) return false;

        return true;
    }
    
    @Override
    public int hashCode() {
       // Must agree with equals, since vectors that are equal there need equal hashes. Components
       // are fed in the order x, y, z, w.
       return Hashing.finish(
          Hashing.hash(
             Hashing.hash(
                Hashing.hash(
                   Hashing.hash((long) 1, this.x), 
                   this.y), 
                this.z), 
             this.w));
    }

    /**
     * Sets this to the given vector with each component clamped to [min, max].
     *
     * @param f The minimal amount
     * @param f1 The maximal amount to cap to
     * @param q The vector to clamp from
     */
    public final void clamp(float f, float f1, MutableVec4 q)
    {
        clamp((double) f, (double) f1, q);
    }

    /**
     * Sets this to the given vector with each component clamped to [min, max].
     *
     * @param f The minimal amount
     * @param f1 The maximal amount to cap to
     * @param q The vector to clamp from
     */
    public final void clamp(double f, double f1, MutableVec4 q)
    {
        // The upper bound is tested first, so when f exceeds f1 a component above f1 ends at f1.
        // NaN components fail both tests and are copied unchanged. Example: f = 0, f1 = 1, q.x =
        // 1.5 gives x = 1.
        if (q.x > f1) this.x = f1;
        else if (q.x < f) this.x = f;
        else this.x = q.x;

        if (q.y > f1) this.y = f1;
        else if (q.y < f) this.y = f;
        else this.y = q.y;

        if (q.z > f1) this.z = f1;
        else if (q.z < f) this.z = f;
        else this.z = q.z;

        if (q.w > f1) this.w = f1;
        else if (q.w < f) this.w = f;
        else this.w = q.w;
    }

    /**
     * Sets this to the given vector with each component raised to at least min.
     *
     * @param f The minimal amount to cap to
     * @param q The vector to clamp from
     */
    public final void clampMin(float f, MutableVec4 q)
    {
        clampMin((double) f, q);
    }

    /**
     * Sets this to the given vector with each component raised to at least min.
     *
     * @param f The minimal amount to cap to
     * @param q The vector to clamp from
     */
    public final void clampMin(double f, MutableVec4 q)
    {
        // NaN components fail the test and are copied as NaN.
        if (q.x < f) this.x = f;
        else this.x = q.x;

        if (q.y < f) this.y = f;
        else this.y = q.y;

        if (q.z < f) this.z = f;
        else this.z = q.z;

        if (q.w < f) this.w = f;
        else this.w = q.w;
    }

    /**
     * Sets this to the given vector with each component lowered to at most max.
     *
     * @param f The maximal amount to cap to
     * @param q The vector to clamp from
     */
    public final void clampMax(float f, MutableVec4 q)
    {
        clampMax((double) f, q);
    }

    /**
     * Sets this to the given vector with each component lowered to at most max.
     *
     * @param f The maximal amount to cap to
     * @param q The vector to clamp from
     */
    public final void clampMax(double f, MutableVec4 q)
    {
        // NaN components fail the test and are copied as NaN.
        if (q.x > f) this.x = f;
        else this.x = q.x;

        if (q.y > f) this.y = f;
        else this.y = q.y;

        if (q.z > f) this.z = f;
        else this.z = q.z;

        if (q.w > f) this.w = f;
        else this.w = q.w;
    }

    /**
     * Sets this to the absolute values of the given vector's components.
     *
     * @param q The vector to read from
     */
    public final void absoluteOf(MutableVec4 q)
    {
        // Math.abs also turns -0.0 into 0.0.
        this.x = Math.abs(q.x);
        this.y = Math.abs(q.y);
        this.z = Math.abs(q.z);
        this.w = Math.abs(q.w);
    }

    /**
     * Clamps each component of this vector to [min, max].
     *
     * @param f The minimal amount
     * @param f1 The maximal amount to cap to
     */
    public final void clampInPlace(float f, float f1)
    {
        clampInPlace((double) f, (double) f1);
    }

    /**
     * Clamps each component of this vector to [min, max].
     *
     * @param f The minimal amount
     * @param f1 The maximal amount to cap to
     */
    public final void clampInPlace(double f, double f1)
    {
        // As in clamp, the upper bound wins when f exceeds f1, and NaN components stay NaN.
        if (this.x > f1) this.x = f1;
        else if (this.x < f) this.x = f;

        if (this.y > f1) this.y = f1;
        else if (this.y < f) this.y = f;

        if (this.z > f1) this.z = f1;
        else if (this.z < f) this.z = f;

        if (this.w > f1) this.w = f1;
        else if (this.w < f) this.w = f;
    }

    /**
     * Raises each component of this vector to at least min.
     *
     * @param f The minimal amount to cap to
     */
    public final void clampMinInPlace(float f)
    {
        clampMinInPlace((double) f);
    }

    /**
     * Raises each component of this vector to at least min.
     *
     * @param f The minimal amount to cap to
     */
    public final void clampMinInPlace(double f)
    {
        // NaN components fail every test and are left as they are.
        if (this.x < f) this.x = f;
        if (this.y < f) this.y = f;
        if (this.z < f) this.z = f;
        if (this.w < f) this.w = f;
    }

    /**
     * Lowers each component of this vector to at most max.
     *
     * @param f The maximal amount to cap to
     */
    public final void clampMaxInPlace(float f)
    {
        clampMaxInPlace((double) f);
    }

    /**
     * Lowers each component of this vector to at most max.
     *
     * @param f The maximal amount to cap to
     */
    public final void clampMaxInPlace(double f)
    {
        if (this.x > f) this.x = f;
        if (this.y > f) this.y = f;
        if (this.z > f) this.z = f;
        if (this.w > f) this.w = f;
    }

    /**
     * Replaces each component of this vector by its absolute value.
     *
     */
    public final void absInPlace()
    {
        this.x = Math.abs(this.x);
        this.y = Math.abs(this.y);
        this.z = Math.abs(this.z);
        this.w = Math.abs(this.w);
    }

    /**
     * Sets this to the linear interpolation between a and b: (1 - f) * a + f * b.
     *
     * @param q a
     * @param q1 b
     * @param f The interpolation factor
     */
    public void lerp(MutableVec4 q, MutableVec4 q1, float f)
    {
        lerp(q, q1, (double)f);
    }

    /**
     * Sets this to the linear interpolation between a and b: (1 - d) * a + d * b.
     *
     * @param q a
     * @param q1 b
     * @param d The interpolation factor
     */
    public void lerp(MutableVec4 q, MutableVec4 q1, double d)
    {
        // d is not clamped. For finite inputs, 0 gives q, 1 gives q1, and values outside [0, 1]
        // extrapolate. Example: q.x = 2, q1.x = 6, d = 0.25 gives x = 3. This may be passed as q
        // or q1.
        x = (1 - d) * q.x + d * q1.x;
        y = (1 - d) * q.y + d * q1.y;
        z = (1 - d) * q.z + d * q1.z;
        w = (1 - d) * q.w + d * q1.w;
    }

    /**
     * Sets this to the linear interpolation between this and the given vector:
     * (1 - f) * this + f * other.
     *
     * @param q The other vector
     * @param f The interpolation factor
     */
    public void lerpTo(MutableVec4 q, float f)
    {
        lerpTo(q, (double)f);
    }

    /**
     * Sets this to the linear interpolation between this and the given vector:
     * (1 - d) * this + d * other.
     *
     * @param q The other vector
     * @param d The interpolation factor
     */
    public void lerpTo(MutableVec4 q, double d)
    {
        // Each component uses only its own old value. Example: x = 4, q.x = 8, d = 0.5 gives x =
        // 6.
        x = (1 - d) * x + d * q.x;
        y = (1 - d) * y + d * q.y;
        z = (1 - d) * z + d * q.z;
        w = (1 - d) * w + d * q.w;
    }

    @Override
    public Object clone()
    {
        try
        {
            // Object.clone copies the four double fields, so later changes to the clone's
            // components do not reach this vector.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError(); //should never happen since we are cloneable
        }
    }

    /**
     * Returns the x.
     *
     * @return double
     */
    public final double getX()
    {
        return x;
    }

    /**
     * Sets the x.
     *
     * @param x The x to set
     */
    public final void setX(double x)
    {
        this.x = x;
    }

    /**
     * Returns the y.
     *
     * @return double
     */
    public final double getY()
    {
        return y;
    }

    /**
     * Sets the y.
     *
     * @param y The y to set
     */
    public final void setY(double y)
    {
        this.y = y;
    }

    /**
     * Returns the z.
     *
     * @return double
     */
    public final double getZ()
    {
        return z;
    }

    /**
     * Sets the z.
     *
     * @param z The z to set
     */
    public final void setZ(double z)
    {
        this.z = z;
    }

    /**
     * Returns the w.
     *
     * @return double
     */
    public final double getW()
    {
        return w;
    }

    /**
     * Sets the w.
     *
     * @param w The w to set
     */
    public final void setW(double w)
    {
        this.w = w;
    }

}
