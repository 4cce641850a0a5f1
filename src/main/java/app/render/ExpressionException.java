package app.render;

/**
 * Checked exception for invalid expressions, such as characters the tokenizer does not recognise.
 */
public class ExpressionException extends Exception {
	public ExpressionException(String message, Throwable cause) {
		super(message, cause);
	}

	public ExpressionException(String message) {
		super(message);
	}
}
