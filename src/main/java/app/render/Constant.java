/*
 * Expression that always evaluates to the fixed float it was built with.
 */
package app.render;

public class Constant implements Expression {
	private final float value;

	public Constant(float value) {
		this.value = value;
	}

	@Override
	public float evaluate() {
		return this.value;
	}

	@Override
	public String toString() {
		// Uses Java's float formatting, so a value of 2 prints as "2.0".
		return "" + this.value;
	}
}
