package app.render;

/**
 * Expression node that applies a Function to its argument expressions when evaluated.
 */
public class FunctionCall implements Expression {
	private final Function function;
	private final Expression[] arguments;

	public FunctionCall(Function function, Expression[] arguments) {
		this.function = function;
		this.arguments = arguments;
	}

	@Override
	public float evaluate() {
		// The arguments are passed as expressions, not values, so the function itself decides
		// whether and when each is evaluated.
		return this.function.evaluate(this.arguments);
	}

	@Override
	public String toString() {
		// Arguments are not shown; only the function followed by "()".
		return "" + this.function + "()";
	}
}
