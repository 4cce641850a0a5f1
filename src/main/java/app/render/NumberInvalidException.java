/*
 * Command error for an invalid number that defaults to a fixed message key and records no stack
 * trace.
 */
package app.render;

public class NumberInvalidException extends CommandException {

	public NumberInvalidException() {
		this("commands.generic.num.invalid");
	}

	public NumberInvalidException(final String s, final Object... aobject) {
		super(s, aobject);
	}

	@Override
	public synchronized Throwable fillInStackTrace() {
		return this;
	}
}
