/*
 * Carries one of two advancement-screen events: a tab being opened, which also carries that tab's
 * id, or the screen being closed, which carries nothing more. The two static factories build each
 * shape, and read and write use the action to decide whether a tab id follows on the wire. handle
 * casts the listener to ServerPacketHandler and dispatches through accept.
 */
package app.render;

import java.io.IOException;

import javax.annotation.Nullable;

public class AdvancementTabPacket implements Packet {

	private Action action;
	/**
	 * Null for CLOSED_SCREEN; only OPENED_TAB packets set and serialize it.
	 */
	private ResourceLocation tab;

	public AdvancementTabPacket() {
	}

	public AdvancementTabPacket(Action action, @Nullable ResourceLocation tab) {
		this.action = action;
		this.tab = tab;
	}

	/**
	 * Takes the player's current tab at construction time, so later tab changes are not reflected
	 * in this packet.
	 */
	public static AdvancementTabPacket ofOpenedTab(Player player) {
		return new AdvancementTabPacket(AdvancementTabPacket.Action.OPENED_TAB, player.getCurrentTab());
	}

	public static AdvancementTabPacket ofClosedScreen() {
		return new AdvancementTabPacket(AdvancementTabPacket.Action.CLOSED_SCREEN, null);
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		this.action = buf.readEnumValue(AdvancementTabPacket.Action.class);
		// A CLOSED_SCREEN packet has no tab bytes, so tab keeps its prior value, which is null on
		// a fresh instance.
		if (this.action == AdvancementTabPacket.Action.OPENED_TAB) {
			this.tab = buf.readResourceLocation();
		}

	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeEnumValue(this.action);
		if (this.action == AdvancementTabPacket.Action.OPENED_TAB) {
			buf.writeResourceLocation(this.tab);
		}

	}

	public void accept(ServerPacketHandler handler) {
		handler.accept(this);
	}

	public Action getAction() {
		return this.action;
	}

	public ResourceLocation getTab() {
		return this.tab;
	}

	@Override
	public void handle(PacketListener listener) {
		this.accept((ServerPacketHandler) listener);
	}

	public enum Action {
		OPENED_TAB, CLOSED_SCREEN;
	}

}
