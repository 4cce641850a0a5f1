/*
 * Describes a window to open: an id, a type string, a title, a slot count and, only for the type
 * "EntityHorse", an extra int entity id. The constructors chain so each adds one field to the
 * shorter form. read and write key the optional int on the same exact string comparison, which
 * must stay in step. handle casts the listener to PacketVisitor.
 */
package app.render;

import java.io.IOException;

public class OpenWindowPacket implements Packet {

	private int windowId;
	private String windowType;
	private TextComponent title;
	private int slotCount;
	private int horseId;

	public OpenWindowPacket() {
	}

	/**
	 * Passes a slot count of 0, so hasSlots returns false for packets built this way.
	 */
	public OpenWindowPacket(int windowId, String windowType, TextComponent title) {
		this(windowId, windowType, title, 0);
	}

	public OpenWindowPacket(int windowId, String windowType, TextComponent title, int slotCount) {
		this.windowId = windowId;
		this.windowType = windowType;
		this.title = title;
		this.slotCount = slotCount;
	}

	/**
	 * horseId is written only when windowType equals "EntityHorse"; for other types it is dropped.
	 */
	public OpenWindowPacket(int windowId, String windowType, TextComponent title, int slotCount, int horseId) {
		this(windowId, windowType, title, slotCount);
		this.horseId = horseId;
	}

	public void accept(PacketVisitor visitor) {
		visitor.accept(this);
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		// The id and the slot count are read as unsigned bytes, so only 0 to 255 round-trips.
		this.windowId = buf.readUnsignedByte();
		// Type strings longer than 32 characters cannot be read back.
		this.windowType = buf.readString(32);
		this.title = buf.readTextComponent();
		this.slotCount = buf.readUnsignedByte();
		if (this.windowType.equals("EntityHorse")) {
			this.horseId = buf.readInt();
		}

	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeByte(this.windowId);
		buf.writeString(this.windowType);
		buf.writeTextComponent(this.title);
		buf.writeByte(this.slotCount);
		if (this.windowType.equals("EntityHorse")) {
			buf.writeInt(this.horseId);
		}

	}

	public int getWindowId() {
		return this.windowId;
	}

	public String getWindowType() {
		return this.windowType;
	}

	public TextComponent getTitle() {
		return this.title;
	}

	public int getSlotCount() {
		return this.slotCount;
	}

	public int getHorseId() {
		return this.horseId;
	}

	public boolean hasSlots() {
		return this.slotCount > 0;
	}

	@Override
	public void handle(PacketListener listener) {
		this.accept((PacketVisitor) listener);
	}

}
