package app.render;

/**
 * One animation line of a custom entity model, {@code part.var=expression}. Checking it evaluates
 * the expression and sets the part's variable to the value; the names are resolved on the first
 * check, and a line that can't be resolved is reported once and skipped until reset: it passes, so
 * that the lines after it in its part's list are still checked.
 */
public class ModelAnimation implements Condition {
    private final String target;
    private final String expressionText;
    private Variable variable;
    private Expression expression;
    private boolean failed;

    public ModelAnimation(String target, String expressionText) {
        this.target = target;
        this.expressionText = expressionText;
    }

    @Override
    public void reset() {
        this.variable = null;
        this.expression = null;
        this.failed = false;
    }

    @Override
    public boolean check(SymbolResolver context) {
        if (this.failed) {
            return true;
        }
        if (this.variable == null) {
            try {
                Variable v = context.resolveVariable(this.target);
                if (v == null) {
                    throw new ExpressionException("Unknown variable: " + this.target);
                }
                this.expression = new ExpressionParser(context).parse(this.expressionText);
                this.variable = v;
            } catch (ExpressionException e) {
                this.failed = true;
                GlCapabilities.warn("Invalid animation: " + this.target + "=" + this.expressionText + ": " + e.getMessage());
                return true;
            }
        }
        this.variable.setValue(this.expression.evaluate());
        return true;
    }
}
