// Stand-in for the game's CommandUsageException (host class missing from the first commit).
package app.render;

public class CommandUsageException extends CommandException {
    public CommandUsageException(String key, Object... args) {
        super(key, args);
    }
}
