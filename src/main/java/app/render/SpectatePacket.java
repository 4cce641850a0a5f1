/*
 * Carries a single UUID naming an entity. findEntity resolves it against a given ServerWorld.
 * handle casts the listener to ServerPacketHandler.
 */
package app.render;

import java.io.IOException;
import java.util.UUID;

import javax.annotation.Nullable;

public class SpectatePacket implements Packet {

	private UUID uuid;

	public SpectatePacket() {
	}

	public SpectatePacket(UUID uuid) {
		this.uuid = uuid;
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		this.uuid = buf.readUniqueId();
	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeUniqueId(this.uuid);
	}

	public void accept(ServerPacketHandler handler) {
		handler.accept(this);
	}

	/**
	 * Looks up the entity by UUID in the given world; the result is nullable, so callers must
	 * check for null.
	 */
	@Nullable
	public Entity findEntity(ServerWorld world) {
		return world.getEntityByUuid(this.uuid);
	}

	@Override
	public void handle(PacketListener listener) {
		this.accept((ServerPacketHandler) listener);
	}

}
