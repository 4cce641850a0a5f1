/*
 * Adds distance measures between two vectors to a Vector3d subclass, using the inherited x, y and
 * z, and converts a homogeneous 4D point into a 3D one.
 */
package app.render;

import java.io.Serializable;

public class Vector3d2 extends Vector3d implements Serializable
{
	static final long serialVersionUID2 = 5718062286069042927L;

	public Vector3d2(double x, double y, double z)
	{
		super(x, y, z);
	}

	public Vector3d2(double[] p)
	{
		super(p);
	}

	public Vector3d2(Vector3d2 v)
	{
		super(v);
	}

	public Vector3d2(Vector3f3 v1)
	{
		super(v1);
	}

	public Vector3d2(Vector3Base v)
	{
		super(v);
	}

	public Vector3d2(Vector3d v1)
	{
		super(v1);
	}

	public Vector3d2()
	{
		super();
	}

	public final double distanceSquared(Vector3d2 v1)
	{
		double dx, dy, dz;

		dx = x - v1.x;
		dy = y - v1.y;
		dz = z - v1.z;
		// From (0,0,0) to (1,2,2) this gives 9, while distance gives 3, manhattanDistance 5 and
		// chebyshevDistance 2.
		return dx * dx + dy * dy + dz * dz;
	}

	public final double distance(Vector3d2 v1)
	{
		double dx, dy, dz;

		dx = x - v1.x;
		dy = y - v1.y;
		dz = z - v1.z;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public final double manhattanDistance(Vector3d2 v1)
	{
		return (Math.abs(x - v1.x) + Math.abs(y - v1.y) + Math.abs(z - v1.z));
	}

	public final double chebyshevDistance(Vector3d2 v1)
	{
		return Math.max(Math.max(Math.abs(x - v1.x),
				Math.abs(y - v1.y)), Math.abs(z - v1.z));
	}

	// Projects a homogeneous 4D point back to 3D by dividing by w.
	public final void assignDivided(Vector4d2 v)
	{
		// The reciprocal is computed once; w = 2 maps (4,6,8) to (2,3,4), and w = 0 yields
		// infinite or NaN components without throwing.
		double d = 1.0d / v.w;
		x = d * v.x;
		y = d * v.y;
		z = d * v.z;
	}
}
