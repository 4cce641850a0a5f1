package app.render;

/**
 * Finds functions by name through DefaultFunctions; used for non tile entity models.
 */
public class DefaultFunctionResolver implements FunctionResolver {
	@Override
	public Expression resolveFunction(String var) {
		return DefaultFunctions.getFunction(var);
	}
}
