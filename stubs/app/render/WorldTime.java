// Stand-in for the game's WorldTime (host class missing from the first commit).
package app.render;

public class WorldTime implements Packet {
    private final long worldAge;
    private final long timeOfDay;
    private final boolean doDaylightCycle;

    public WorldTime(long worldAge, long timeOfDay, boolean doDaylightCycle) {
        this.worldAge = worldAge;
        this.timeOfDay = timeOfDay;
        this.doDaylightCycle = doDaylightCycle;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
