package app.render;

import java.util.ArrayList;
import java.util.List;

/**
 * Trackers of what was seen on the current server; their entries are cleared on leaving it.
 */
public class TrackerManager {
    private final List<Tracker> trackers = new ArrayList<>();

    public List<Tracker> getTrackers() {
        return this.trackers;
    }

    public static class Tracker {
        public final List<String> entries = new ArrayList<>();
    }
}
