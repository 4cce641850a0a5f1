package app.render;

/**
 * Function resolver that never finds a function; ContextResolver uses it for tile entity models.
 */
public class NullFunctionResolver implements FunctionResolver {
	@Override
	public Expression resolveFunction(String var) {
		return null;
	}
}
