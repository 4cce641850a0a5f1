package app.render;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns expression text into an Expression tree: constants, names the resolver knows, calls of its
 * functions with comma-separated arguments, brackets, unary minus and the operators + - * / %
 * with the usual precedence.
 */
public class ExpressionParser {
    private final SymbolResolver resolver;
    private Token[] tokens;
    private int pos;
    private String text;

    public ExpressionParser(SymbolResolver resolver) {
        this.resolver = resolver;
    }

    public Expression parse(String str) throws ExpressionException {
        try {
            this.tokens = Tokenizer.tokenize(str);
        } catch (IOException e) {
            throw new ExpressionException(e.getMessage() + ", in: " + str, e);
        }
        this.text = str;
        this.pos = 0;
        Expression expr = this.parseSum();
        if (this.pos < this.tokens.length) {
            throw this.error("Unexpected token: " + this.tokens[this.pos]);
        }
        return expr;
    }

    private Expression parseSum() throws ExpressionException {
        Expression expr = this.parseProduct();
        while (this.isOperator("+") || this.isOperator("-")) {
            Operator op = this.next().getText().equals("+") ? Operator.PLUS : Operator.MINUS;
            expr = new FunctionCall(op, new Expression[] {expr, this.parseProduct()});
        }
        return expr;
    }

    private Expression parseProduct() throws ExpressionException {
        Expression expr = this.parseUnary();
        while (this.isOperator("*") || this.isOperator("/") || this.isOperator("%")) {
            String symbol = this.next().getText();
            Operator op = symbol.equals("*") ? Operator.MUL : (symbol.equals("/") ? Operator.DIV : Operator.MOD);
            expr = new FunctionCall(op, new Expression[] {expr, this.parseUnary()});
        }
        return expr;
    }

    private Expression parseUnary() throws ExpressionException {
        if (this.isOperator("-")) {
            this.next();
            return new FunctionCall(Operator.NEG, new Expression[] {this.parseUnary()});
        }
        if (this.isOperator("+")) {
            this.next();
            return this.parseUnary();
        }
        return this.parsePrimary();
    }

    private Expression parsePrimary() throws ExpressionException {
        if (this.pos >= this.tokens.length) {
            throw this.error("Missing operand");
        }
        Token token = this.next();
        switch (token.getType()) {
            case CONSTANT:
                try {
                    return new Constant(Float.parseFloat(token.getText()));
                } catch (NumberFormatException e) {
                    throw new ExpressionException("Invalid number: " + token + ", in: " + this.text, e);
                }
            case BRACKET_OPEN:
                Expression inner = this.parseSum();
                this.expect(TokenType.BRACKET_CLOSE, ")");
                return inner;
            case IDENTIFIER:
                return this.parseName(token.getText());
            default:
                throw this.error("Unexpected token: " + token);
        }
    }

    private Expression parseName(String name) throws ExpressionException {
        Expression expr = this.resolver.resolveExpression(name);
        if (expr == null) {
            throw this.error("Unknown name: " + name);
        }
        boolean call = this.pos < this.tokens.length && this.tokens[this.pos].getType() == TokenType.BRACKET_OPEN;
        if (!(expr instanceof Function)) {
            if (call) {
                throw this.error("Not a function: " + name);
            }
            return expr;
        }
        Function function = (Function) expr;
        Expression[] arguments = new Expression[0];
        if (call) {
            this.next();
            List<Expression> list = new ArrayList<>();
            if (this.pos < this.tokens.length && this.tokens[this.pos].getType() == TokenType.BRACKET_CLOSE) {
                this.next();
            } else {
                list.add(this.parseSum());
                while (this.pos < this.tokens.length && this.tokens[this.pos].getType() == TokenType.COMMA) {
                    this.next();
                    list.add(this.parseSum());
                }
                this.expect(TokenType.BRACKET_CLOSE, ")");
            }
            arguments = list.toArray(new Expression[list.size()]);
        }
        if (arguments.length != function.getParameterCount()) {
            throw this.error("Wrong number of arguments: " + name + " takes " + function.getParameterCount());
        }
        return call ? new FunctionCall(function, arguments) : expr;
    }

    private boolean isOperator(String symbol) {
        return this.pos < this.tokens.length && this.tokens[this.pos].getType() == TokenType.OPERATOR
                && this.tokens[this.pos].getText().equals(symbol);
    }

    private Token next() {
        return this.tokens[this.pos++];
    }

    private void expect(TokenType type, String symbol) throws ExpressionException {
        if (this.pos >= this.tokens.length || this.tokens[this.pos].getType() != type) {
            throw this.error("Missing '" + symbol + "'");
        }
        this.next();
    }

    private ExpressionException error(String message) {
        return new ExpressionException(message + ", in: " + this.text);
    }

    /** The operators, as functions of their operands. */
    private enum Operator implements Function {
        PLUS, MINUS, MUL, DIV, MOD, NEG;

        @Override
        public float evaluate(Expression[] arguments) {
            float a = arguments[0].evaluate();
            switch (this) {
                case NEG: return -a;
                case PLUS: return a + arguments[1].evaluate();
                case MINUS: return a - arguments[1].evaluate();
                case MUL: return a * arguments[1].evaluate();
                case DIV: return a / arguments[1].evaluate();
                default: return a % arguments[1].evaluate();
            }
        }

        @Override
        public int getParameterCount() {
            return this == NEG ? 1 : 2;
        }
    }
}
