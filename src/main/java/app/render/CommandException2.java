/*
 * Generic command error that carries a message key with optional format arguments and is built
 * without capturing a stack trace.
 */
package app.render;

public class CommandException2 extends CommandException {

	public CommandException2(final String s) {
		super(s);
	}

	public CommandException2(final String s, final Object... aobject) {
		super(s, aobject);
	}

	@Override
	public synchronized Throwable fillInStackTrace() {
		return this;
	}
}
