/*
 * Has two shapes chosen by action. SHOWN carries a Recipe, sent as its integer id from
 * HandMapping.REGISTRY. SETTINGS carries the enabled and visible flags. Each constructor fixes the
 * action, and read and write branch on it to decide which fields follow.
 */
package app.render;

import java.io.IOException;

public class ShowDialogPacket implements Packet {

	private Action action;
	private Recipe hand;
	private boolean enabled;
	private boolean visible;

	public ShowDialogPacket() {
	}

	/**
	 * Leaves enabled and visible false; they are not sent for SHOWN.
	 */
	public ShowDialogPacket(Recipe hand) {
		this.action = ShowDialogPacket.Action.SHOWN;
		this.hand = hand;
	}

	/**
	 * Leaves hand null; it is not sent for SETTINGS.
	 */
	public ShowDialogPacket(boolean enabled, boolean visible) {
		this.action = ShowDialogPacket.Action.SETTINGS;
		this.enabled = enabled;
		this.visible = visible;
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		this.action = buf.readEnumValue(ShowDialogPacket.Action.class);
		if (this.action == ShowDialogPacket.Action.SHOWN) {
			// Resolves the id through the same registry that write used with getId, so both sides
			// must share the same registry contents.
			this.hand = HandMapping.REGISTRY.getByValue(buf.readInt());
		} else if (this.action == ShowDialogPacket.Action.SETTINGS) {
			this.enabled = buf.readBoolean();
			this.visible = buf.readBoolean();
		}

	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeEnumValue(this.action);
		if (this.action == ShowDialogPacket.Action.SHOWN) {
			buf.writeInt(HandMapping.REGISTRY.getId(this.hand));
		} else if (this.action == ShowDialogPacket.Action.SETTINGS) {
			buf.writeBoolean(this.enabled);
			buf.writeBoolean(this.visible);
		}

	}

	public void accept(ServerPacketHandler handler) {
		handler.accept(this);
	}

	public Action getAction() {
		return this.action;
	}

	public Recipe getHand() {
		return this.hand;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public boolean isVisible() {
		return this.visible;
	}

	@Override
	public void handle(PacketListener listener) {
		this.accept((ServerPacketHandler) listener);
	}

	public enum Action {
		SHOWN, SETTINGS;
	}

}
