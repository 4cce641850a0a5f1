// Stand-in for the game's packet that sends a chat line or command typed by the player (host class missing from
// the first commit).
package app.render;

public class ChatMessagePacket implements Packet {
    private final String message;

    public ChatMessagePacket(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
