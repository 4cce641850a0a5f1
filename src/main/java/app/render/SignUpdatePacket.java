/*
 * Carries a block position and exactly four text lines. The constructor flattens text components
 * to unformatted strings, so formatting is not sent. handle casts the listener to
 * ServerPacketHandler.
 */
package app.render;

import java.io.IOException;

public class SignUpdatePacket implements Packet {

	private BlockPos pos;
	private String[] lines;

	public SignUpdatePacket() {
	}

	/**
	 * Reads indexes 0 to 3 only: extra components are ignored, and fewer than four throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public SignUpdatePacket(BlockPos pos, TextComponent[] lines) {
		this.pos = pos;
		this.lines = new String[]{lines[0].getUnformattedText(), lines[1].getUnformattedText(),
				lines[2].getUnformattedText(), lines[3].getUnformattedText()};
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		this.pos = buf.readBlockPos();
		this.lines = new String[4];

		for (int i = 0; i < 4; ++i) {
			// Each line is read with a 384-character limit.
			this.lines[i] = buf.readString(384);
		}

	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeBlockPos(this.pos);

		for (int i = 0; i < 4; ++i) {
			buf.writeString(this.lines[i]);
		}

	}

	public void accept(ServerPacketHandler handler) {
		handler.accept(this);
	}

	public BlockPos getPos() {
		return this.pos;
	}

	public String[] getLines() {
		return this.lines;
	}

	@Override
	public void handle(PacketListener listener) {
		this.accept((ServerPacketHandler) listener);
	}

}
