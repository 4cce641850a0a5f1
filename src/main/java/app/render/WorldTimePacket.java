package app.render;

import java.io.IOException;

/**
 * Carries one long time value, written and read as a single long. handle casts the listener to
 * PacketVisitor and dispatches through accept.
 */
public class WorldTimePacket implements Packet {

	private long time;

	public WorldTimePacket() {
	}

	public WorldTimePacket(long time) {
		this.time = time;
	}

	public void accept(PacketVisitor visitor) {
		visitor.accept(this);
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		// The whole packet body is this one long, so read must match write exactly.
		this.time = buf.readLong();
	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeLong(this.time);
	}

	public long getTime() {
		return this.time;
	}

	@Override
	public void handle(PacketListener listener) {
		this.accept((PacketVisitor) listener);
	}

}
