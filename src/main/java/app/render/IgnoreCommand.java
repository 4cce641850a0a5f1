package app.render;

import java.util.Set;
import java.util.TreeSet;

public class IgnoreCommand extends NameListCommand {
    /**
     * Players the client ignores.
     */
    public static final Set<String> ignored = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);

    public IgnoreCommand() {
        super("ignore", "Управляет списком игнорируемых игроков", ignored);
    }
}
