/*
 * Command error for an invalid block state that defaults to a fixed message key and records no
 * stack trace when thrown.
 */
package app.render;

public class BlockStateInvalidException extends CommandException {

	public BlockStateInvalidException() {
		this("commands.generic.blockstate.invalid");
	}

	public BlockStateInvalidException(final String s, final Object... aobject) {
		super(s, aobject);
	}

	@Override
	public synchronized Throwable fillInStackTrace() {
		return this;
	}
}
