/*
 * Wraps a single TextComponent, which PacketBuffer's text component methods serialize and parse,
 * and dispatches to handleComponent.
 */
package app.render;

import java.io.IOException;

public class ComponentPacket implements Packet {
    private TextComponent component;

    public ComponentPacket() {
    }

    public ComponentPacket(TextComponent component) {
        this.component = component;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.component = buf.readTextComponent();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeTextComponent(this.component);
    }

    public void accept(PacketVisitor listener) {
        listener.handleComponent(this);
    }

    public TextComponent getComponent() {
        return this.component;
    }

    @Override
    public void handle(PacketListener listener) {
        // handle casts the listener to PacketVisitor, so a listener of any other type fails with
        // ClassCastException before accept runs.
        this.accept((PacketVisitor) listener);
    }
}
