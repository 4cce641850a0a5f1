// Stand-in for the game's CommandException (host class missing from the first commit).
package app.render;

public class CommandException extends Exception {
    private final Object[] args;

    public CommandException(String key, Object... args) {
        super(key);
        this.args = args;
    }
}
