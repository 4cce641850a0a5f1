/*
 * Moves a ChatComponent as a JSON string. write serialises it with one shared Gson, and read
 * parses the string back through JsonHelper using that same Gson, so both directions use the same
 * adapters. Dispatch goes to a PongAndChatHandler rather than a PacketVisitor.
 */
package app.render;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

public class ChatComponentPacket implements Packet {
    /**
     * Built once and shared by every instance. It registers adapters for the component classes,
     * hierarchy adapters for TextComponent and TextStyle so their subclasses are covered, and the
     * ChatInput adapter factory.
     */
    private static final Gson gson = (new GsonBuilder()).registerTypeAdapter(ChatComponent.ComponentSerializer.class, new ChatComponent.ComponentSerializer.ComponentSerializerAdapter()).registerTypeAdapter(ChatComponent.ComponentType.class, new ChatComponent.ComponentType.ComponentTypeAdapter()).registerTypeAdapter(ChatComponent.class, new ChatComponent.ComponentAdapter()).registerTypeHierarchyAdapter(TextComponent.class, new TextComponent.TextComponentAdapter()).registerTypeHierarchyAdapter(TextStyle.class, new TextStyle.TextStyleAdapter()).registerTypeAdapterFactory(new ChatInput()).create();
    private ChatComponent component;

    public ChatComponentPacket() {
    }

    public ChatComponentPacket(ChatComponent component) {
        this.component = component;
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
        // Reading caps the JSON string at 32767 characters before parsing it into a ChatComponent.
        this.component = JsonHelper.fromJson(gson, buffer.readString(32767), ChatComponent.class);
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeString(gson.toJson(this.component));
    }

    public void accept(PongAndChatHandler handler) {
        handler.handleComponent(this);
    }

    public ChatComponent getComponent() {
        return this.component;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PongAndChatHandler) listener);
    }
}
