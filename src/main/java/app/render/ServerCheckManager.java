package app.render;

import java.util.ArrayList;
import java.util.List;

public class ServerCheckManager {
    private final List<ServerCheck> checks = new ArrayList<>();

    public List<ServerCheck> getChecks() {
        return this.checks;
    }
}
