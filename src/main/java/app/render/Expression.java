package app.render;

/**
 * A node of a parsed expression that yields a float value.
 */
public interface Expression {
	float evaluate();
}
