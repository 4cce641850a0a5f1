/*
 * Serializable double-precision 2D point whose constructors all forward to Vec2. It adds squared
 * Euclidean, Euclidean, Manhattan and Chebyshev distances.
 */
package app.render;

import java.io.Serializable;

public class Vec2D extends Vec2 implements Serializable {

	static final long serialVersionUID = 1133748791492571954L;
	public Vec2D(final double xIn, final double yIn) {
		super(xIn, yIn);
	}

	public Vec2D(final double[] coords) {
		super(coords);
	}

	public Vec2D(final Vec2D other) {
		super(other);
	}

	public Vec2D(final Vector2f other) {
		super(other);
	}

	public Vec2D(final Vec2 other) {
		super(other);
	}

	public Vec2D(final IntVec2 other) {
		super(other);
	}

	public Vec2D() {
	}

	/**
	 * Skips the square root, which is enough for comparisons. From (0,0) to (3,4) it gives 25,
	 * where distanceTo gives 5.
	 */
	public final double distanceSqTo(final Vec2D other) {
		final double d0 = this.x - other.x;
		final double d2 = this.y - other.y;
		return d0 * d0 + d2 * d2;
	}

	public final double distanceTo(final Vec2D other) {
		final double d0 = this.x - other.x;
		final double d2 = this.y - other.y;
		return Math.sqrt(d0 * d0 + d2 * d2);
	}

	/**
	 * From (0,0) to (3,4), Manhattan distance is 7 and Chebyshev distance is 4.
	 */
	public final double manhattanDistanceTo(final Vec2D other) {
		return Math.abs(this.x - other.x) + Math.abs(this.y - other.y);
	}

	public final double chebyshevDistanceTo(final Vec2D other) {
		return Math.max(Math.abs(this.x - other.x), Math.abs(this.y - other.y));
	}
}
