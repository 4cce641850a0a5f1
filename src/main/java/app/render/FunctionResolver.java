package app.render;

/**
 * Looks up a function expression by name, returning null when none matches.
 */
public interface FunctionResolver {
	Expression resolveFunction(String identifier);
}
