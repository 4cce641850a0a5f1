// Stand-in for the game's ChatMessage, the chat packet a server sends (host class missing from the first commit).
package app.render;

public class ChatMessage implements Packet {
    private final TextComponent message;
    private final ChatType type;

    public ChatMessage(TextComponent message, ChatType type) {
        this.message = message;
        this.type = type;
    }

    public TextComponent getMessage() {
        return this.message;
    }

    public ChatType getType() {
        return this.type;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
        ((PacketVisitor) listener).handleChat(this);
    }
}
