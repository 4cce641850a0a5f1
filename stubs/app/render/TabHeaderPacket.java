// Stand-in for the game's tab-list header packet (host class missing from the first commit).
package app.render;

public class TabHeaderPacket implements Packet {
    private final TextComponent header;

    public TabHeaderPacket(TextComponent header) {
        this.header = header;
    }

    public TextComponent getHeader() {
        return this.header;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
        ((PacketVisitor) listener).handlePlayerListHeader(this);
    }
}
