// Stand-in for the game's WorldSummary, the summary of one saved world (host class missing from the first commit).
package app.render;

public class WorldSummary implements Comparable<WorldSummary> {
    private final String fileName;
    private final long lastTimePlayed;

    public WorldSummary(String fileName, long lastTimePlayed) {
        this.fileName = fileName;
        this.lastTimePlayed = lastTimePlayed;
    }

    @Override
    public int compareTo(WorldSummary other) {
        if (this.lastTimePlayed != other.lastTimePlayed) {
            return this.lastTimePlayed < other.lastTimePlayed ? 1 : -1;
        }
        return this.fileName.compareTo(other.fileName);
    }
}
