/*
 * Describes the game state sent on join: entity id, game type, hardcore flag, dimension,
 * difficulty, player cap, world type and the reduced-debug flag. The hardcore flag is packed into
 * the same unsigned byte as the game type id, bit value 8. handle casts the listener to
 * PacketVisitor.
 */
package app.render;

import java.io.IOException;

public class JoinGamePacket implements Packet {

	private int entityId;
	private boolean hardcore;
	private GameType gameType;
	private int dimension;
	private Difficulty difficulty;
	private int maxPlayers;
	private WorldType worldType;
	private boolean reducedDebugInfo;

	public JoinGamePacket() {
	}

	/**
	 * The parameter order differs from the field order, so callers must follow this signature
	 * rather than the field list.
	 */
	public JoinGamePacket(int entityId, GameType gameType, boolean hardcore, int dimension, Difficulty difficulty,
			int maxPlayers, WorldType worldType, boolean reducedDebugInfo) {
		this.entityId = entityId;
		this.dimension = dimension;
		this.difficulty = difficulty;
		this.gameType = gameType;
		this.maxPlayers = maxPlayers;
		this.hardcore = hardcore;
		this.worldType = worldType;
		this.reducedDebugInfo = reducedDebugInfo;
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		this.entityId = buf.readInt();
		int id = buf.readUnsignedByte();
		// Bit value 8 marks hardcore. For example, a byte of 8 gives hardcore true and game type
		// id 0.
		this.hardcore = (id & 8) == 8;
		// -9 is all bits except 8, so this clears the hardcore bit before the id is looked up.
		id = id & -9;
		this.gameType = GameType.byId(id);
		this.dimension = buf.readInt();
		this.difficulty = Difficulty.byId(buf.readUnsignedByte());
		this.maxPlayers = buf.readUnsignedByte();
		this.worldType = WorldType.byName(buf.readString(16));

		// An unrecognized world type name yields null from byName, so DEFAULT is used instead.
		if (this.worldType == null) {
			this.worldType = WorldType.DEFAULT;
		}

		this.reducedDebugInfo = buf.readBoolean();
	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeInt(this.entityId);
		int id = this.gameType.getId();
		// Game type ids must not themselves use bit 8, or the reader would take them as hardcore.
		if (this.hardcore) {
			id |= 8;
		}

		buf.writeByte(id);
		buf.writeInt(this.dimension);
		buf.writeByte(this.difficulty.getId());
		// maxPlayers is read back as an unsigned byte, so only 0 to 255 round-trips.
		buf.writeByte(this.maxPlayers);
		buf.writeString(this.worldType.getName());
		buf.writeBoolean(this.reducedDebugInfo);
	}

	public void accept(PacketVisitor visitor) {
		visitor.accept(this);
	}

	public int getEntityId() {
		return this.entityId;
	}

	public boolean isHardcore() {
		return this.hardcore;
	}

	public GameType getGameType() {
		return this.gameType;
	}

	public int getDimension() {
		return this.dimension;
	}

	public Difficulty getDifficulty() {
		return this.difficulty;
	}

	public int getMaxPlayers() {
		return this.maxPlayers;
	}

	public WorldType getWorldType() {
		return this.worldType;
	}

	public boolean isReducedDebugInfo() {
		return this.reducedDebugInfo;
	}

	@Override
	public void handle(PacketListener listener) {
		this.accept((PacketVisitor) listener);
	}

}
