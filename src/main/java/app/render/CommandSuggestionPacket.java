/*
 * Carries command text, a hints flag and an optional block position. The position's presence is
 * sent as a boolean right before it, so the reader knows whether position bytes follow. handle
 * casts the listener to ServerPacketHandler.
 */
package app.render;

import java.io.IOException;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

public class CommandSuggestionPacket implements Packet {

	private String message;
	private boolean showHints;
	@Nullable
	private BlockPos pos;

	public CommandSuggestionPacket() {
	}

	public CommandSuggestionPacket(String message, @Nullable BlockPos pos, boolean showHints) {
		this.message = message;
		this.pos = pos;
		this.showHints = showHints;
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		// The same 32767 limit is applied by write's truncation, so a packet this class wrote
		// never exceeds it.
		this.message = buf.readString(32767);
		this.showHints = buf.readBoolean();
		// When the flag is false, pos keeps its prior value, which is null on a fresh instance.
		if (buf.readBoolean()) {
			this.pos = buf.readBlockPos();
		}

	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		// StringUtils.substring cuts longer messages to 32767 characters instead of failing.
		buf.writeString(StringUtils.substring(this.message, 0, 32767));
		buf.writeBoolean(this.showHints);
		boolean hasPos = this.pos != null;
		buf.writeBoolean(hasPos);
		if (hasPos) {
			buf.writeBlockPos(this.pos);
		}

	}

	public void accept(ServerPacketHandler handler) {
		handler.accept(this);
	}

	public String getMessage() {
		return this.message;
	}

	@Nullable
	public BlockPos getPos() {
		return this.pos;
	}

	public boolean isShowHints() {
		return this.showHints;
	}

	@Override
	public void handle(PacketListener listener) {
		this.accept((ServerPacketHandler) listener);
	}

}
