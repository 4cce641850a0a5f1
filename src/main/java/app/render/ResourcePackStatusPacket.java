/*
 * Carries a single Status value through the buffer's enum methods. handle casts the listener to
 * ServerPacketHandler and dispatches through accept.
 */
package app.render;

import java.io.IOException;

public class ResourcePackStatusPacket implements Packet {

	private Status status;

	public ResourcePackStatusPacket() {
	}

	public ResourcePackStatusPacket(Status status) {
		this.status = status;
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		// read and write use the same enum methods on both sides, so this value must match
		// write's.
		this.status = buf.readEnumValue(ResourcePackStatusPacket.Status.class);
	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeEnumValue(this.status);
	}

	public void accept(ServerPacketHandler handler) {
		handler.accept(this);
	}

	@Override
	public void handle(PacketListener listener) {
		this.accept((ServerPacketHandler) listener);
	}

	/**
	 * The four states of a status report; each packet holds exactly one of them.
	 */
	public enum Status {
		SUCCESSFULLY_LOADED, DECLINED, FAILED_DOWNLOAD, ACCEPTED;
	}

}
