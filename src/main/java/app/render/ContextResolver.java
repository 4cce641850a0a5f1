/*
 * Resolves names in model expressions to model parts, variables and functions for one entity type
 * and model. Object names are looked up as "this"/"part" references, through the adapter, then
 * through the module parts; variables take the form object.accessor, and any other name goes to
 * the function resolver. setThisRef and setPartRef must be called before "this" or "part" can
 * resolve.
 */
package app.render;

public class ContextResolver implements SymbolResolver {
	private final ModelAdapter entityType;
	private final ModelBase context;
	private final ModelPartSpec[] modules;
	private ModelPart thisRef;
	private ModelPart partRef;
	private final FunctionResolver functionResolver;

	public ContextResolver(ModelAdapter entityType, ModelBase context, ModelPartSpec[] modules) {
		this.entityType = entityType;
		this.context = context;
		this.modules = modules;
		Class<?> ec = entityType.getEntityClass();
		// Entity classes that are tile entities get a resolver that returns no functions, so only
		// variables resolve for them.
		if (TileEntity.class.isAssignableFrom(ec)) {
			this.functionResolver = new NullFunctionResolver();
		} else {
			this.functionResolver = new DefaultFunctionResolver();
		}

	}

	@Override
	public Expression resolveExpression(String identifier) {
		// Variables take priority: a name that parses as a variable never reaches the function
		// resolver.
		Variable v = this.resolveVariable(identifier);
		if (v != null) {
			return v;
		} else {
			return this.functionResolver.resolveFunction(identifier);
		}
	}

	@Override
	public ModelPart resolveObject(String var) {
		if (var == null) {
			return null;
		} else {
			// path of nested parts separated by ':'
			if (var.indexOf(":") >= 0) {
				String[] parts = GlCapabilities.split(var, ":");
				// The first segment has no ':' and is resolved by the lookups below; each later
				// segment is found among the descendants of the previous part, e.g. "body:arm"
				// finds "arm" under "body".
				ModelPart mp = this.resolveObject(parts[0]);
				if (mp == null) {
					return null;
				}

				for (int j = 1; j < parts.length; ++j) {
					ModelPart mp2 = mp.getDescendant(parts[j]);
					if (mp2 == null) {
						return null;
					}

					mp = mp2;
				}

				return mp;
			}

			// When a reference is unset, "this" or "part" is not special and falls through to the
			// ordinary name lookup.
			if (this.thisRef != null && var.equals("this")) {
				return this.thisRef;
			} else if (this.partRef != null && var.equals("part")) {
				return this.partRef;
			} else {
				ModelPart mp = this.entityType.getModelPart(this.context, var);
				if (mp != null) {
					return mp;
				} else {
					// Modules are searched in order; each module's own part is matched by id
					// before its descendants, and the first hit wins.
					for (int i = 0; i < this.modules.length; ++i) {
						ModelPart mp2 = this.modules[i].getPart();
						if (var.equals(mp2.getId())) {
							return mp2;
						}

						mp2 = mp2.getDescendant(var);
						if (mp2 != null) {
							return mp2;
						}
					}

					return null;
				}
			}
		}
	}

	@Override
	public Variable resolveVariable(String var) {
		// Exactly one '.' split is accepted: "head.rx" resolves object "head" with accessor "rx",
		// while "a.b.c" or "head" returns null.
		String[] parts = GlCapabilities.split(var, ".");
		if (parts.length != 2) {
			return null;
		} else {
			String objectName = parts[0];
			String varName = parts[1];
			ModelPart mp = this.resolveObject(objectName);
			if (mp == null) {
				return null;
			} else {
				VariableAccessor va = VariableAccessor.fromName(varName);
				if (va == null) {
					return null;
				} else {
					// A new Variable is built on each call; it reads the part live, so it reflects
					// later changes to that part.
					Variable v = new Variable(var, mp, va);
					return v;
				}
			}
		}
	}

	public void setPartRef(ModelPart partRef) {
		this.partRef = partRef;
	}

	public void setThisRef(ModelPart thisRef) {
		this.thisRef = thisRef;
	}

}
