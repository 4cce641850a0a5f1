/*
 * Carries a single Hand2 enum value, written and read through the buffer's enum methods. handle
 * casts the listener to ServerPacketHandler and dispatches through accept.
 */
package app.render;

import java.io.IOException;

public class ChatPacket implements Packet {

	private Hand2 component;

	public ChatPacket() {
	}

	public ChatPacket(Hand2 component) {
		this.component = component;
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		// Must mirror write exactly, since the value is the packet's only content.
		this.component = buf.readEnumValue(Hand2.class);
	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeEnumValue(this.component);
	}

	public void accept(ServerPacketHandler handler) {
		handler.accept(this);
	}

	public Hand2 getComponent() {
		return this.component;
	}

	@Override
	public void handle(PacketListener listener) {
		// A listener that is not a ServerPacketHandler makes this cast throw ClassCastException.
		this.accept((ServerPacketHandler) listener);
	}

}
