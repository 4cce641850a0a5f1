/*
 * Groups conditions so they can be reset together and tested as one conjunction against a
 * SymbolResolver.
 */
package app.render;

public class ConditionList {
	private final Condition[] conditions;

	public ConditionList(Condition[] conditions) {
		this.conditions = conditions;
	}

	public void reset() {
		for (int i = 0; i < this.conditions.length; ++i) {
			Condition condition = this.conditions[i];
			condition.reset();
		}

	}

	/**
	 * Stops at the first failing condition, so later conditions are not checked; an empty list
	 * yields true.
	 */
	public boolean checkAll(SymbolResolver context) {
		for (int i = 0; i < this.conditions.length; ++i) {
			Condition c = this.conditions[i];
			if (!c.check(context)) {
				return false;
			}
		}

		return true;
	}
}
