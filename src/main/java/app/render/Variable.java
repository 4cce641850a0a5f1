package app.render;

/**
 * Named expression that reads and writes one property of a model part through an accessor.
 */
public class Variable implements Expression {
	private final String name;
	private final ModelPart target;
	private final VariableAccessor accessor;

	public Variable(String name, ModelPart target, VariableAccessor accessor) {
		this.name = name;
		this.target = target;
		this.accessor = accessor;
	}

	@Override
	public float evaluate() {
		// Reads through the accessor on every call, so the result always follows the part's
		// current state.
		return this.getValue();
	}

	public float getValue() {
		return this.accessor.get(this.target);
	}

	/**
	 * Writes through the same accessor, letting an evaluated expression be assigned back to the
	 * part.
	 */
	public void setValue(float value) {
		this.accessor.set(this.target, value);
	}

	@Override
	public String toString() {
		return this.name;
	}
}
