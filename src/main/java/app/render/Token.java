package app.render;

/**
 * Immutable piece of tokenized expression text, tagged with the TokenType that read it.
 */
public class Token {
	private final TokenType type;
	private final String text;

	public Token(TokenType type, String text) {
		this.type = type;
		this.text = text;
	}

	public TokenType getType() {
		return this.type;
	}

	public String getText() {
		return this.text;
	}

	@Override
	public String toString() {
		// Returns just the raw text, so a token list prints as the source pieces.
		return this.text;
	}
}
