package app.render;

/**
 * Lookup of model parts, variables and expressions by the names found in expressions.
 */
public interface SymbolResolver {
	ModelPart resolveObject(String identifier);

	Variable resolveVariable(String identifier);

	Expression resolveExpression(String identifier);
}
