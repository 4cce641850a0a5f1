package app.render;

import java.util.Set;
import java.util.TreeSet;

public class StaffCommand extends NameListCommand {
    /**
     * Players known to be staff.
     */
    public static final Set<String> staff = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);

    public StaffCommand() {
        super("staff", "Управляет списком стаффа", staff);
    }
}
