/*
 * Carries two flags, invulnerable and allowFlying, always written and read in that fixed order.
 * handle casts the listener to ServerPacketHandler and dispatches through accept.
 */
package app.render;

import java.io.IOException;

public class FlagsPacket implements Packet {

	private boolean invulnerable;
	private boolean allowFlying;

	public FlagsPacket() {
	}

	public FlagsPacket(boolean invulnerable, boolean allowFlying) {
		this.invulnerable = invulnerable;
		this.allowFlying = allowFlying;
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		// The order must match write, since both values are bare booleans with no tags.
		this.invulnerable = buf.readBoolean();
		this.allowFlying = buf.readBoolean();
	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeBoolean(this.invulnerable);
		buf.writeBoolean(this.allowFlying);
	}

	public void accept(ServerPacketHandler handler) {
		handler.accept(this);
	}

	public boolean isInvulnerable() {
		return this.invulnerable;
	}

	public boolean isAllowFlying() {
		return this.allowFlying;
	}

	@Override
	public void handle(PacketListener listener) {
		this.accept((ServerPacketHandler) listener);
	}

}
