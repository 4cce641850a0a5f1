package app.render;

/**
 * Character classes for the expression tokenizer: a token's first character must be in symbols,
 * and later characters may be in symbols or extraSymbols.
 */
public enum TokenType {
	/**
	 * Identifiers must start with a letter; digits, '_', ':' and '.' are allowed only after it, as
	 * in "body:arm.rx".
	 */
	IDENTIFIER("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz", "0123456789_:."),
	/**
	 * A constant starts with a digit and may contain '.', so "2.5" is one token.
	 */
	CONSTANT("0123456789", "."),
	OPERATOR("+-*/%", 1),
	COMMA(",", 1),
	BRACKET_OPEN("(", 1),
	BRACKET_CLOSE(")", 1);

	private final String symbols;
	private final String extraSymbols;
	// maximum token length, 0 means unlimited
	private int arity;

	public static final TokenType[] VALUES;

	static {
		// The values() array is built once so fromChar does not create a fresh copy for every
		// character.
		VALUES = values();
	}

	private TokenType(String symbols) {
		this.symbols = symbols;
		this.extraSymbols = "";
	}

	private TokenType(String symbols, int arity) {
		this.symbols = symbols;
		this.extraSymbols = "";
		this.arity = arity;
	}

	private TokenType(String symbols, String extraSymbols) {
		this.symbols = symbols;
		this.extraSymbols = extraSymbols;
	}

	public String getSymbols() {
		return this.symbols;
	}

	public String getExtraSymbols() {
		return this.extraSymbols;
	}

	/**
	 * Checks only the starting symbols, in declaration order, and returns null for characters no
	 * type can begin with.
	 */
	public static TokenType fromChar(char c) {
		for (int i = 0; i < VALUES.length; ++i) {
			TokenType tt = VALUES[i];
			if (tt.getSymbols().indexOf(c) >= 0) {
				return tt;
			}
		}

		return null;
	}

	public boolean acceptsChar(char c) {
		if (this.getSymbols().indexOf(c) >= 0) {
			return true;
		}
		return this.getExtraSymbols().indexOf(c) >= 0;
	}

	public int getArity() {
		return this.arity;
	}
}
