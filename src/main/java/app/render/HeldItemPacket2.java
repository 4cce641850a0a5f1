/*
 * Carries a single slot number, sent as one byte. handle casts the listener to PacketVisitor and
 * dispatches through accept.
 */
package app.render;

import java.io.IOException;

public class HeldItemPacket2 implements Packet {

	private int slot;

	public HeldItemPacket2() {
	}

	public HeldItemPacket2(int slot) {
		this.slot = slot;
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		// Only a single byte is read, so only slot values that fit in one byte round-trip
		// unchanged.
		this.slot = buf.readByte();
	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeByte(this.slot);
	}

	public void accept(PacketVisitor visitor) {
		visitor.accept(this);
	}

	public int getSlot() {
		return this.slot;
	}

	@Override
	public void handle(PacketListener listener) {
		this.accept((PacketVisitor) listener);
	}

}
