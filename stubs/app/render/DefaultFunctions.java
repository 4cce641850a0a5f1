// Stand-in for the game's DefaultFunctions (host class missing from the first commit): the built-in functions of the model
// expression language, a few plain ones: pi, time (the ticks the game has run), sin, cos, abs, min and max.
package app.render;

public class DefaultFunctions {
    public static Expression getFunction(String name) {
        for (Builtin function : Builtin.values()) {
            if (function.name.equals(name)) {
                return function;
            }
        }
        return null;
    }

    private enum Builtin implements Expression, Function {
        PI("pi", 0),
        TIME("time", 0),
        SIN("sin", 1),
        COS("cos", 1),
        ABS("abs", 1),
        MIN("min", 2),
        MAX("max", 2);

        private final String name;
        private final int parameterCount;

        Builtin(String name, int parameterCount) {
            this.name = name;
            this.parameterCount = parameterCount;
        }

        @Override
        public float evaluate() {
            return this.evaluate(new Expression[0]);
        }

        @Override
        public float evaluate(Expression[] arguments) {
            switch (this) {
                case PI: return (float) Math.PI;
                case TIME: return Minecraft2.getInstance().tickCount;
                case SIN: return (float) Math.sin(arguments[0].evaluate());
                case COS: return (float) Math.cos(arguments[0].evaluate());
                case ABS: return Math.abs(arguments[0].evaluate());
                case MIN: return Math.min(arguments[0].evaluate(), arguments[1].evaluate());
                default: return Math.max(arguments[0].evaluate(), arguments[1].evaluate());
            }
        }

        @Override
        public int getParameterCount() {
            return this.parameterCount;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
